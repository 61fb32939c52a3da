package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame10Listener implements View.OnClickListener {

    SetFrame10Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Setting frameIndex nonzero keeps framePanel visible through TogglePanelsListener's
        // frame-mode and both-mode branches.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame10);
    }

    final DisplayMirrorImage owner;
}
