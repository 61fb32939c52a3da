package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame3Listener implements View.OnClickListener {

    SetFrame3Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Setting frameIndex to 1 keeps framePanel showing once TogglePanelsListener hides the
        // pickers.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame3);
    }

    final DisplayMirrorImage owner;
}
