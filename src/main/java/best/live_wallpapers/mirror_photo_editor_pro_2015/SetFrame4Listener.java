/*
 * Chooses frame4 as the overlay: marks a frame chosen, shows framePanel and gives it that
 * background.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame4Listener implements View.OnClickListener {

    SetFrame4Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // A nonzero value survives TogglePanelsListener closing the pickers.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame4);
    }

    final DisplayMirrorImage owner;
}
