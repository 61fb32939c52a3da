/*
 * Gesture listener that declines flings and leaves every other gesture to
 * SimpleOnGestureListener's defaults.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeListener extends GestureDetector.SimpleOnGestureListener {
    final EditorHost owner;

    SwipeListener(EditorHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
