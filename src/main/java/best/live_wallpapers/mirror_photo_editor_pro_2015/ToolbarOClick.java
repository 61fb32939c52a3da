/*
 * Holds no state apart from its owner editor; each click calls applyMirrorPreset11 and then
 * setupPreviewLayout5 on it, always in that order.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 11 shown in preview layout 5.
 */
class ToolbarOClick implements View.OnClickListener {

    ToolbarOClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset11();
        owner.setupPreviewLayout5();
    }

    final DisplayMirrorImage owner;
}
