/*
 * Shadows the hidden BaseSurfaceHolder's canvas calls under Robolectric so a wallpaper engine can
 * draw. Both static fields are shared by every holder and keep their values until reset clears
 * them.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test-side stand-in for the host's surface, which Robolectric doesn't give a wallpaper engine:
 * lockCanvas() draws into {@link #surface}, a bitmap of the display's size, and posting does
 * nothing more.
 */
@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {

    /** What the engine drew last (created at the first lockCanvas). */
    public static Bitmap surface;

    /** How many of the next lockCanvas calls give null, as a host does with no surface ready. */
    public static int missing;

    @Implementation
    protected Canvas lockCanvas() {
        // Each miss is used up by one call: missing = 2 makes the next two locks return null, and
        // the third one draws.
        if (missing > 0) {
            missing--;
            return null;
        }
        if (surface == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            surface = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(surface);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
    }

    /**
     * Robolectric runs this resetter between tests, so a later test starts with no misses and with
     * a surface sized to its own display.
     */
    @Resetter
    public static void reset() {
        surface = null;
        missing = 0;
    }
}
