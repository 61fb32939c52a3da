/*
 * Click listener tied to one DisplayMirrorImage: any click, whichever view it came from, calls
 * applyMirrorPreset1 first and setupPreviewLayout4 afterwards.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Mirror toolbar item: preset 1 shown in preview layout 4.
 */
class ToolbarEClick implements View.OnClickListener {

    ToolbarEClick(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        owner.applyMirrorPreset1();
        owner.setupPreviewLayout4();
    }

    final DisplayMirrorImage owner;
}
