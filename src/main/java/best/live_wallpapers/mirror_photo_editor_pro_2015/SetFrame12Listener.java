package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame12Listener implements View.OnClickListener {

    SetFrame12Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Setting frameIndex to 1 keeps this frame visible when TogglePanelsListener hides the
        // pickers.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame12);
    }

    final DisplayMirrorImage owner;
}
