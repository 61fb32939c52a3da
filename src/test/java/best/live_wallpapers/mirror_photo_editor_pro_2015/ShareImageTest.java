/*
 * Drives ShareImage, which pages through the JPEGs saved in the app's folder on external storage,
 * sets one as the live wallpaper and shares it through other apps. Files must be saved before
 * start, since the activity reads the folder while it is set up. tap returns the next intent the
 * activity started, or null when it started none.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageTest {

    private File dir;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ShareImage reads its pages from this folder under the external storage root, so save
        // writes here.
        dir = new File(Environment.getExternalStorageDirectory(), "Mirror Photo Editor Pro");
        dir.mkdirs();
        // The field is static; if it were not cleared, a bitmap left by an earlier test could pass
        // the size checks.
        PhotoFrameService.wallpaperBitmap = null;
    }

    private void save(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private ShareImage start(int position) {
        // position picks the page the pager opens on, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareImage.class).putExtra("position", position);
        // setup() runs create, start and resume, so the pager and any dialog already exist when
        // this returns.
        return Robolectric.buildActivity(ShareImage.class, intent).setup().get();
    }

    /** Taps a share button and lets its bounce animation run to its end. */
    private Intent tap(ShareImage activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null when the click started nothing, as with the Facebook button when that app is
        // absent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagerStartsAtPositionAndSetAsOpensLiveWallpaperPicker() throws Exception {
        // The two sizes differ so that the wallpaper bitmap's width and height tell which page was
        // set: 30 by 50 is page 1.
        save("Image-1.jpg", 40, 30);
        save("Image-2.jpg", 30, 50);
        ShareImage activity = start(1);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        Intent intent = tap(activity, R.id.setas);
        // imageFiles is indexed like the pager here, so entry 1 is the page on screen.
        Bitmap page = android.graphics.BitmapFactory.decodeFile(ShareImage.imageFiles[1].getAbsolutePath());
        assertEquals(page.getWidth(), PhotoFrameService.wallpaperBitmap.getWidth());
        assertEquals(page.getHeight(), PhotoFrameService.wallpaperBitmap.getHeight());
        // Setting the wallpaper opens the system's live wallpaper picker with PhotoFrameService
        // chosen.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, PhotoFrameService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void shareButtonsSendTheImageOrSayTheAppIsMissing() throws Exception {
        save("Image-1.jpg", 40, 30);
        // Only WhatsApp is installed in the shadow package manager, so its button targets it
        // directly, while Facebook's button finds no package and shows a toast.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        ShareImage activity = start(0);

        assertNull(tap(activity, R.id.facebook));
        assertEquals("Facebook is not currently installed on your phone", ShadowToast.getTextOfLatestToast());

        Intent intent = tap(activity, R.id.whatsapp);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The more and mail buttons wrap their intent in a chooser, so the share intent itself is
        // the chooser's EXTRA_INTENT.
        Intent chooser = tap(activity, R.id.more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", more.getType());
        assertNotNull(more.getParcelableExtra(Intent.EXTRA_STREAM));

        chooser = tap(activity, R.id.mail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("plain/text", mail.getType());
        assertEquals("Mirror Image", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noImagesAndNoSdCardDialogs() {
        // Nothing is saved in this test, so the folder is empty and the no-images dialog shows
        // during setup.
        ShareImage activity = start(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Images found", shadowOf(dialog).getTitle());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        // Here the negative button only closes the dialog; the activity stays open with an empty
        // pager.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's click is handled through the main looper, and idle runs it before the state
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // A share button then has no image to send: the dialog comes back instead.
        assertNull(tap(activity, R.id.more));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The storage state is read when the activity is created, so a new activity is started
        // after changing it. In this dialog the negative button finishes the activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity = start(0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No SDCard found", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
