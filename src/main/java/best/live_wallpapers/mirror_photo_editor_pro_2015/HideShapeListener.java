package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class HideShapeListener implements View.OnClickListener
{
    final DisplayMirrorImage mirrorImage;

    HideShapeListener(DisplayMirrorImage displayMirrorImage)
    {
        mirrorImage = displayMirrorImage;
    }

    @Override
    public void onClick(View v)
    {
        mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
        // shapeIndex 0 marks that no shape is chosen, so PanelToggleListener later keeps
        // shapePanel hidden.
        mirrorImage.shapeIndex = 0;
    }
}
