package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame8Listener implements View.OnClickListener {

    SetFrame8Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Any frame choice sets frameIndex to 1, and ClearFrameListener resets it to 0.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame8);
    }

    final DisplayMirrorImage owner;
}
