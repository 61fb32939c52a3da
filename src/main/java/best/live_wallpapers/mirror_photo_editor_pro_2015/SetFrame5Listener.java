package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame5Listener implements View.OnClickListener {

    SetFrame5Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Setting frameIndex to 1 marks a frame as chosen, so closing the panels keeps framePanel
        // visible.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame5);
    }

    final DisplayMirrorImage owner;
}
