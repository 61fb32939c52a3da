/*
 * Ignores the clicked view and drives the owner editor directly: applyMirrorPreset10 runs first,
 * then setupPreviewLayout5, on every click.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 10 shown in preview layout 5.
 */
class ToolbarNClick implements View.OnClickListener {

    ToolbarNClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset10();
        owner.setupPreviewLayout5();
    }

    final DisplayMirrorImage owner;
}
