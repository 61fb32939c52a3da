/*
 * Click listener tied to one DisplayMirrorImage: any click calls applyMirrorPreset13 first and
 * setupPreviewLayout2 second, and the clicked view is ignored.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 13 shown in preview layout 2.
 */
class ToolbarQClick implements View.OnClickListener {

    ToolbarQClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset13();
        owner.setupPreviewLayout2();
    }

    final DisplayMirrorImage owner;
}
