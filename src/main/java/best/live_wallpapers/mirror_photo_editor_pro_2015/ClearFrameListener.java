package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class ClearFrameListener implements View.OnClickListener {

    ClearFrameListener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // frameIndex 0 means no frame, which makes TogglePanelsListener keep framePanel hidden.
        owner.frameIndex = 0;
        owner.framePanel.setVisibility(View.INVISIBLE);
    }

    final DisplayMirrorImage owner;
}
