package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SetFrame11Listener implements View.OnClickListener {

    SetFrame11Listener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // frameIndex 1 marks a chosen frame, so closing the panels leaves this overlay showing.
        owner.frameIndex = 1;
        owner.framePanel.setVisibility(View.VISIBLE);
        owner.framePanel.setBackgroundResource(R.drawable.frame11);
    }

    final DisplayMirrorImage owner;
}
