/*
 * Forwards every click, whatever view fired it, to the owning DisplayMirrorImage as
 * applyMirrorPreset12 followed by setupPreviewLayout2.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 12 shown in preview layout 2.
 */
class ToolbarPClick implements View.OnClickListener {

    ToolbarPClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset12();
        owner.setupPreviewLayout2();
    }

    final DisplayMirrorImage owner;
}
