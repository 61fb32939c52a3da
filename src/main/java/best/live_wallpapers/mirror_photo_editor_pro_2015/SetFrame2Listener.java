package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame2Listener implements View.OnClickListener {

    SetFrame2Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // A nonzero frameIndex tells TogglePanelsListener to keep this frame overlay visible when
        // panels close.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame2);
    }

    final DisplayMirrorImage owner;
}
