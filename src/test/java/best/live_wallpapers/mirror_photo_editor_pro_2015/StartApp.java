/*
 * Renders the app for inspection rather than asserting: neither test checks a value, and each only
 * writes a PNG, so a test fails only if something throws on the way.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Launches the manifest's launcher activity and the live
 * wallpaper under Robolectric and writes what they show to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSurfaceHolder.class)
public class StartApp {

    private static void write(Bitmap bitmap, String name) throws Exception {
        // A relative path, so the files land under the working directory; the printed absolute
        // path shows where.
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println(file.getAbsolutePath());
    }

    @Test
    public void launcher() throws Exception {
        // Asks the package manager for the launch intent, so the test follows whichever activity
        // the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs posted work so the decor view is laid out; a window with zero width or height would
        // make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        write(bitmap, "launcher.png");
    }

    @Test
    public void wallpaper() throws Exception {
        PhotoFrameService service = Robolectric.setupService(PhotoFrameService.class);
        // The engine is made directly, so its onCreate and onSurfaceCreated calls are sent here by
        // hand, in the order a host sends them.
        FrameEngine engine = (FrameEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Runs at most 60 main-looper tasks, one at a time; surface stays null until one of them
        // locks the canvas.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        write(ShadowSurfaceHolder.surface, "wallpaper.png");
    }
}
