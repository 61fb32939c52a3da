/*
 * Ignores the clicked view and drives the owner editor directly: applyMirrorPreset6 runs first,
 * then setupPreviewLayout4, on every click.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 6 shown in preview layout 4.
 */
class ToolbarJClick implements View.OnClickListener {

    ToolbarJClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset6();
        owner.setupPreviewLayout4();
    }

    final DisplayMirrorImage owner;
}
