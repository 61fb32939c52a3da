package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame7Listener implements View.OnClickListener {

    SetFrame7Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // frameIndex 1 makes TogglePanelsListener leave framePanel visible while hiding the
        // picker panels.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame7);
    }

    final DisplayMirrorImage owner;
}
