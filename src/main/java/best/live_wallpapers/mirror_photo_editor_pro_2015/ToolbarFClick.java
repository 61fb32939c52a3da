/*
 * Ignores the clicked view and drives the owner editor directly: applyMirrorPreset2 runs first,
 * then setupPreviewLayout4, on every click.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 2 shown in preview layout 4.
 */
class ToolbarFClick implements View.OnClickListener {

    ToolbarFClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset2();
        owner.setupPreviewLayout4();
    }

    final DisplayMirrorImage owner;
}
