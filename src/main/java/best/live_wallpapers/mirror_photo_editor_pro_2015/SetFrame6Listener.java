package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame6Listener implements View.OnClickListener {

    SetFrame6Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // A nonzero frameIndex keeps this overlay on screen when TogglePanelsListener runs in
        // frame mode.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame6);
    }

    final DisplayMirrorImage owner;
}
