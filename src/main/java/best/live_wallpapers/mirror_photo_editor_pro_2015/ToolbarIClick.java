/*
 * Click listener tied to one DisplayMirrorImage: any click calls applyMirrorPreset5 first and
 * setupPreviewLayout3 second, and the clicked view is ignored.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 5 shown in preview layout 3.
 */
class ToolbarIClick implements View.OnClickListener {

    ToolbarIClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset5();
        owner.setupPreviewLayout3();
    }

    final DisplayMirrorImage owner;
}
