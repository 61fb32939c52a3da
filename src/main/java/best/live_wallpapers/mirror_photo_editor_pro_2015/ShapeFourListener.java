package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class ShapeFourListener implements View.OnClickListener
{
    final DisplayMirrorImage mirrorImage;

    ShapeFourListener(DisplayMirrorImage displayMirrorImage)
    {
        mirrorImage = displayMirrorImage;
    }

    @Override
    public void onClick(View v)
    {
        // shapeIndex 1 records that a shape is set, so PanelToggleListener keeps shapePanel
        // visible afterwards.
        mirrorImage.shapeIndex = 1;
        mirrorImage.shapePanel.setVisibility(View.VISIBLE);
        mirrorImage.shapePanel.setBackgroundResource(R.mipmap.shape4);
    }
}
