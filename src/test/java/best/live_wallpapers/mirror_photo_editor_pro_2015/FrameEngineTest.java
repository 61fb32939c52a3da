/*
 * Drives the live-wallpaper FrameEngine under Robolectric, using native graphics and a shadowed
 * surface holder whose bitmap the engine draws into. The first test creates the engine from
 * PhotoFrameService and runs frames one main-looper task at a time. It reads the engine's private
 * drop and layer lists by reflection and counts coloured pixels on the surface, then changes
 * shared preferences to check they take effect at once. The second test places a single FadingDrop
 * by reflection and reads the alpha it draws with.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;

import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.FadingDrop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurfaceHolder.class)
public class FrameEngineTest {

    private FrameEngine engine;

    /**
     * Each runOneTask runs exactly one queued main-looper task, so count is a number of tasks,
     * which the test treats as frames.
     */
    private void frames(int count) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            looper.runOneTask();
        }
    }

    private int size(String list) {
        // Reads a private field by name; the cast fails with ClassCastException if that field is
        // not a List.
        return ((List<?>) ReflectionHelpers.getField(engine, list)).size();
    }

    /** Pixels of the surface near the given colour. */
    private static int count(int color) {
        // A pixel counts when the sum of its red, green and blue distances from the colour is
        // under 30, with alpha ignored: against rgb(74, 144, 194), a pixel of rgb(70, 150, 190)
        // differs by 4 + 6 + 4 = 14 and counts.
        int found = 0;
        int w = ShadowSurfaceHolder.surface.getWidth();
        int h = ShadowSurfaceHolder.surface.getHeight();
        int[] pixels = new int[w * h];
        ShadowSurfaceHolder.surface.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p : pixels) {
            if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                    + Math.abs(Color.blue(p) - Color.blue(color)) < 30) {
                found++;
            }
        }
        return found;
    }

    @Test
    public void framesDrawPhotoWithDropsAndPreferencesApplyLive() {
        // The static bitmap is shared across service instances, so it is cleared first to keep
        // another test's bitmap out of this run.
        PhotoFrameService.wallpaperBitmap = null;
        PhotoFrameService service = Robolectric.setupService(PhotoFrameService.class);
        engine = (FrameEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // Runs what onCreate posted before the surface exists, so the frames counted below start
        // from onSurfaceCreated.
        shadowOf(Looper.getMainLooper()).idle();
        engine.onSurfaceCreated(engine.getSurfaceHolder());

        // Frame 0 adds one of each, the next four add none, frame 5 adds the second. Frame 1
        // gets no canvas, and the frames go on.
        frames(1);
        assertEquals(1, size("fallingDrops"));
        assertEquals(1, size("staticDrops"));
        assertEquals(1, size("rainLayers"));
        ShadowSurfaceHolder.missing = 1;
        frames(4);
        assertEquals(1, size("fallingDrops"));
        frames(1);
        assertEquals(2, size("fallingDrops"));
        assertEquals(2, size("staticDrops"));
        assertEquals(2, size("rainLayers"));

        // With the six frames above, this makes 50 frames in all before the surface is inspected.
        frames(44);
        int total = ShadowSurfaceHolder.surface.getWidth() * ShadowSurfaceHolder.surface.getHeight();
        // Static drops jump about within the surface's width.
        for (Object drop : (List<?>) ReflectionHelpers.getField(engine, "staticDrops")) {
            float x = ReflectionHelpers.getField(drop, "posX");
            assertTrue("x " + x, x <= ShadowSurfaceHolder.surface.getWidth() + 1);
        }
        // The photo colour must cover more than a quarter of the surface: on a 100 by 100 surface,
        // that is over 2500 pixels.
        assertTrue("photo", count(Color.rgb(74, 144, 194)) > total / 4);
        assertTrue("falling drops", count(Color.rgb(224, 0, 224)) > 0);
        // Static drops may show as either red or black pixels, so the two counts are added.
        assertTrue("static drops", count(Color.rgb(224, 0, 0)) + count(Color.BLACK) > 0);

        // commit writes synchronously and the engine reacts at once: the rain layers are empty
        // before any further frame runs.
        PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("showrain", false).commit();
        assertEquals(0, size("rainLayers"));
        PreferenceManager.getDefaultSharedPreferences(service).edit().putString("drop_selection", "1").commit();
        assertEquals(0, size("fallingDrops"));
        // Over 50 frames the second drop kind builds up to 10 falling drops, the count that one
        // drop per five frames gives (50 / 5), while rain stays off.
        frames(50);
        assertEquals(0, size("rainLayers"));
        assertEquals(10, size("fallingDrops"));
        assertTrue("second drop kind", count(Color.rgb(0, 128, 0)) > 0);
        // No pixel of the first drop kind remains once the selection has changed.
        assertEquals(0, count(Color.rgb(224, 0, 224)));
    }

    @Test
    public void rainFadesAsItFallsPastHalfway() {
        // A 100-high surface: resetY is the drop's height (10 to 50) plus 200, so 130 is past
        // half of it and the drop is drawn at alpha 190.
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // posY and speed are set directly through reflection so the drop's position after one
        // update is fixed.
        FadingDrop drop = new FadingDrop(white, 100, 100);
        ReflectionHelpers.setField(drop, "posY", 120f);
        ReflectionHelpers.setField(drop, "speed", 10f);
        drop.update(true);
        Bitmap canvas = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        drop.draw(new Canvas(canvas), null);
        float x = ReflectionHelpers.getField(drop, "posX");
        // Sampling two pixels right of posX and two below the drop's new top at 130 lands inside
        // the white bitmap, so the alpha read is the drop's own.
        assertEquals(190, Color.alpha(canvas.getPixel((int) x + 2, 132)));
    }
}
