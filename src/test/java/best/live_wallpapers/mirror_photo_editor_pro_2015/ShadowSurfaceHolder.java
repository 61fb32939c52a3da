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

    @Implementation
    protected Canvas lockCanvas() {
        if (surface == null) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            surface = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(surface);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
    }

    @Resetter
    public static void reset() {
        surface = null;
    }
}
