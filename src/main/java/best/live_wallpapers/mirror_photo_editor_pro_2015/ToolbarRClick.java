/*
 * Ignores the clicked view and drives the owner editor directly: applyMirrorPreset14 runs first,
 * then setupPreviewLayout1, on every click.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 14 shown in preview layout 1.
 */
class ToolbarRClick implements View.OnClickListener {

    ToolbarRClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset14();
        owner.setupPreviewLayout1();
    }

    final DisplayMirrorImage owner;
}
