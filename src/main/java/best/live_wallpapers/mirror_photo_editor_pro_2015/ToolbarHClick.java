/*
 * Forwards every click, whatever view fired it, to the owning DisplayMirrorImage as
 * applyMirrorPreset4 followed by setupPreviewLayout2.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 4 shown in preview layout 2.
 */
class ToolbarHClick implements View.OnClickListener {

    ToolbarHClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset4();
        owner.setupPreviewLayout2();
    }

    final DisplayMirrorImage owner;
}
