/*
 * Forwards every click, whatever view fired it, to the owning DisplayMirrorImage as
 * applyMirrorPreset8 followed by setupPreviewLayout5.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 8 shown in preview layout 5.
 */
class ToolbarLClick implements View.OnClickListener {

    ToolbarLClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset8();
        owner.setupPreviewLayout5();
    }

    final DisplayMirrorImage owner;
}
