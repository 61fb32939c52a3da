/*
 * Holds no state apart from its owner editor; each click calls applyMirrorPreset3 and then
 * setupPreviewLayout4 on it, always in that order.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 3 shown in preview layout 4.
 */
class ToolbarGClick implements View.OnClickListener {

    ToolbarGClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset3();
        owner.setupPreviewLayout4();
    }

    final DisplayMirrorImage owner;
}
