/*
 * Holds no state apart from its owner editor; each click calls applyMirrorPreset15 and then
 * setupPreviewLayout1 on it, always in that order.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 15 shown in preview layout 1.
 */
class ToolbarSClick implements View.OnClickListener {

    ToolbarSClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset15();
        owner.setupPreviewLayout1();
    }

    final DisplayMirrorImage owner;
}
