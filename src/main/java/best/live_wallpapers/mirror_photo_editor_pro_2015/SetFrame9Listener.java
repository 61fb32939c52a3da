package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame9Listener implements View.OnClickListener {

    SetFrame9Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // frameIndex 1 keeps the chosen frame drawn after TogglePanelsListener closes the frame
        // picker.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame9);
    }

    final DisplayMirrorImage owner;
}
