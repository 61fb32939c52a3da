/*
 * It has a single abstract method, so a lambda or method reference can implement it.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.view.View;

/**
 * Told when a view gains or loses focus.
 */
public interface Focusable {
    void onFocusChanged(View view, boolean focused);
}
