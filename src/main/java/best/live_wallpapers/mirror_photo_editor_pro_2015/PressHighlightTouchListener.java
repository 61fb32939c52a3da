/*
 * Tints frameIcon with highlightYellow while a finger is down and with transparentGray on release.
 * Returning false passes every event on to the view's own onTouchEvent.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.MotionEvent;
import android.view.View;

class PressHighlightTouchListener implements View.OnTouchListener {

    final DisplayMirrorImage image;

    PressHighlightTouchListener(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        // getAction is compared unmasked, so only a plain ACTION_DOWN or ACTION_UP changes the
        // tint; every other action, moves included, leaves it as is.
        if (m.getAction() == MotionEvent.ACTION_DOWN) {
            image.frameIcon.setColorFilter(DisplayMirrorImage.highlightYellow);
        } else if (m.getAction() == MotionEvent.ACTION_UP) {
            image.frameIcon.setColorFilter(DisplayMirrorImage.transparentGray);
        }
        return false;
    }

}
