package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame13Listener implements View.OnClickListener {

    SetFrame13Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // A nonzero frameIndex tells TogglePanelsListener to leave framePanel showing after the
        // panels close.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame13);
    }

    final DisplayMirrorImage owner;
}
