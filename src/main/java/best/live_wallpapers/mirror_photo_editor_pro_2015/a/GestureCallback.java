/*
 * Callbacks for a drag gesture: one call at start, one per move with coordinates, one at end.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.view.View;

public interface GestureCallback {
    void onDrag(View view, int currentX, int currentY);

    void onDragStart();

    void onDragEnd();
}
