/*
 * Holds no state apart from its owner editor; each click calls applyMirrorPreset7 and then
 * setupPreviewLayout3 on it, always in that order.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 7 shown in preview layout 3.
 */
class ToolbarKClick implements View.OnClickListener {

    ToolbarKClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset7();
        owner.setupPreviewLayout3();
    }

    final DisplayMirrorImage owner;
}
