package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame1Listener implements View.OnClickListener {

    SetFrame1Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero frameIndex marks a frame as chosen, so TogglePanelsListener keeps
        // framePanel showing.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame1);
    }

    final DisplayMirrorImage owner;
}
