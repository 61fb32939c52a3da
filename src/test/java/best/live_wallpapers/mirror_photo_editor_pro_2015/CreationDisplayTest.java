/*
 * Robolectric tests for CreationDisplay. With storage mounted, the JPEGs in the app's folder show
 * in an EditorHost grid, and a tap opens ShareImage at the tapped position. With storage
 * unmounted, a dialog appears and its negative button finishes the activity.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import best.live_wallpapers.mirror_photo_editor_pro_2015.a.EditorHost;
import best.live_wallpapers.mirror_photo_editor_pro_2015.a.Photo;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Native graphics gives real bitmap pixels, so the JPEGs written here hold actual image data that
 * the grid can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationDisplayTest {

    /**
     * Writes a solid 300x200 JPEG at quality 90 straight to disk, without going through the app.
     */
    private static void save(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Files.write(new File(dir, name).toPath(), out.toByteArray());
    }

    @Test
    public void gridOfSavedImagesOpensShareImageAtTappedImage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The grid is expected to list this folder; mkdirs creates it on Robolectric's fresh fake
        // storage.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mirror Photo Editor Pro/");
        dir.mkdirs();
        save(dir, "Image-0.jpg", 0xFFFF0000);
        save(dir, "Image-1.jpg", 0xFF00FF00);

        CreationDisplay display = Robolectric.buildActivity(CreationDisplay.class).setup().visible().get();
        EditorHost grid = (EditorHost) display.findViewById(R.id.creationGrid);
        // Runs the tasks posted to the main looper, so any work the activity queued during setup
        // has finished before the counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getCount());
        // Two children means both cells are laid out, which getChildAt(1) below depends on.
        assertEquals(2, grid.getChildCount());

        // The adapter must follow the order listFiles returns, because each position is matched
        // against a file by name.
        File[] listed = dir.listFiles();
        for (int position = 0; position < 2; position++) {
            Photo photo = (Photo) grid.getAdapter().getItem(position);
            // The cell shows the same file ShareImage puts on that page.
            assertEquals(listed[position].getName(), photo.getTitle());
            assertNotNull(photo.getBitmap());
        }

        View cell = grid.getChildAt(1);
        // performClick returns true only when a click listener ran, so this also checks that the
        // cell has one.
        assertTrue(cell.performClick());
        Intent share = shadowOf(display).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real position 0.
        assertEquals(1, share.getIntExtra("position", -1));
    }

    @Test
    public void noSdCardDialogFinishes() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        CreationDisplay display = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No SDCard found", shadowOf(dialog).getTitle().toString());
        // The negative button is expected to finish the activity; idling lets anything its handler
        // posted run first.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(display.isFinishing());
    }
}
