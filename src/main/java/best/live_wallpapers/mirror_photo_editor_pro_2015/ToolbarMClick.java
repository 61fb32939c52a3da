/*
 * Click listener tied to one DisplayMirrorImage: any click calls applyMirrorPreset9 first and
 * setupPreviewLayout5 second, and the clicked view is ignored.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 9 shown in preview layout 5.
 */
class ToolbarMClick implements View.OnClickListener {

    ToolbarMClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset9();
        owner.setupPreviewLayout5();
    }

    final DisplayMirrorImage owner;
}
