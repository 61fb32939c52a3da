/*
 * Exercises the launcher activity and the exit screen under Robolectric. It covers the launcher's
 * web page, its five mode buttons and the pick, capture and navigation results they lead to, and
 * the interstitial reload cycle driven through InterstitialAdListener and SplashCountDownTimer. It
 * also covers the web-view clients of both screens. The activities keep their state in static
 * fields, so resetStatics clears them before each test and later assertions count from those
 * starting values. Results come back through receiveResult, started intents are read with
 * getNextStartedActivity, and web callbacks are called on the clients directly instead of loading
 * real pages.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.PhotoFrameSettingsActivity;

import com.google.android.gms.ads.AdRequest;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainLaunhActivityTest {

    @Before
    public void resetStatics() {
        MainLaunhActivity.adsLoaded = false;
        MainLaunhActivity.timerFinished = false;
        MainLaunhActivity.adShownCount = 0;
        MainLaunhActivity.chosenBitmap = null;
        ExitLayout.adsLoaded = false;
        AppFlags.enabled = false;
    }

    private MainLaunhActivity launch() {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the views, ad objects and timer all exist on return.
        return Robolectric.buildActivity(MainLaunhActivity.class).setup().get();
    }

    /** Taps the mode button and lets its bounce animation run to its end. */
    private Intent tap(MainLaunhActivity activity, ImageView button) {
        // performClick returns true only when a click listener is attached.
        assertTrue(button.performClick());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity also removes the intent it returns, so each tap's intent is read
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsAdPageButtonsAndRequestsInterstitial() {
        MainLaunhActivity activity = launch();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        ShadowWebView shadowWebView = shadowOf(webView);
        // The page is requested at creation, but the web view stays invisible and the progress
        // view visible until the client reports a finished load.
        assertEquals("http://localhost/", shadowWebView.getLastLoadedUrl());
        assertTrue(shadowWebView.getWebViewClient() instanceof MainWebViewClient);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        for (ImageView button : new ImageView[] {activity.modeOneButton, activity.modeTwoButton,
                activity.modeThreeButton, activity.modeFourButton, activity.modeFiveButton}) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
            assertNotNull(button.getDrawable());
        }
        assertNotNull(MainLaunhActivity.interstitialAd);
        assertNotNull(activity.adRequest);
        assertNotNull(MainLaunhActivity.countDownTimer);
        // The countdown exists from launch but is started only when an ad closes, as
        // interstitialCadence shows.
        assertFalse(shadowOf(MainLaunhActivity.countDownTimer).hasStarted());
    }

    @Test
    public void galleryPickOpensEditorWithUri() {
        MainLaunhActivity activity = launch();
        // Mode one records mirrorMode 1 and asks the system to pick from the shared image store.
        Intent pick = tap(activity, activity.modeOneButton);
        assertEquals(1, activity.mirrorMode);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A cancelled pick opens nothing.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // A successful pick passes the chosen Uri on as EXTRA_STREAM and leaves AppFlags.enabled
        // false, unlike the camera path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMirrorImage.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(AppFlags.enabled);
    }

    @Test
    public void cameraShotOpensEditorOnChosenBitmap() {
        MainLaunhActivity activity = launch();
        Intent shot = tap(activity, activity.modeTwoButton);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());

        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A capture result carries its image as the "data" extra; the activity hands that same
        // Bitmap instance to the editor through the static chosenBitmap rather than in the intent,
        // and sets AppFlags.enabled.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMirrorImage.class.getName(), editor.getComponent().getClassName());
        assertSame(bitmap, MainLaunhActivity.chosenBitmap);
        assertTrue(AppFlags.enabled);
    }

    @Test
    public void creationsWallpaperAndExitModes() {
        MainLaunhActivity activity = launch();
        // Each tap's intent is taken off the queue in turn, so each check sees only its own mode's
        // activity.
        assertEquals(CreationDisplay.class.getName(),
                tap(activity, activity.modeThreeButton).getComponent().getClassName());
        assertEquals(PhotoFrameSettingsActivity.class.getName(),
                tap(activity, activity.modeFourButton).getComponent().getClassName());
        // Modes three and four leave the launcher running; only mode five, which opens ExitLayout,
        // finishes it.
        assertFalse(activity.isFinishing());
        assertEquals(ExitLayout.class.getName(),
                tap(activity, activity.modeFiveButton).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialCadence() {
        MainLaunhActivity activity = launch();
        SplashCountDownTimer timer = MainLaunhActivity.countDownTimer;
        // The listener is built straight on the activity, so ad callbacks can be fired by hand
        // without the ad SDK delivering them.
        InterstitialAdListener listener = new InterstitialAdListener(activity);

        // An ad closed: counted, countdown restarted, a new request made.
        AdRequest first = activity.adRequest;
        listener.b();
        assertEquals(1, MainLaunhActivity.adShownCount);
        assertTrue(shadowOf(timer).hasStarted());
        // Each reload builds a fresh AdRequest, so object identity shows whether a request was
        // made.
        assertNotSame(first, activity.adRequest);

        // Finishing the countdown sets timerFinished, and a tick after it clears the flag again,
        // so the flag follows whichever callback came last.
        shadowOf(timer).invokeFinish();
        assertTrue(MainLaunhActivity.timerFinished);
        shadowOf(timer).invokeTick(500);
        assertFalse(MainLaunhActivity.timerFinished);

        // A failed load asks again without counting.
        AdRequest second = activity.adRequest;
        // Unlike b(), a(3) leaves adShownCount at 1 but still swaps in a new AdRequest.
        listener.a(3);
        assertEquals(1, MainLaunhActivity.adShownCount);
        assertNotSame(second, activity.adRequest);
    }

    @Test
    public void mainWebClientPaths() {
        MainLaunhActivity activity = launch();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        MainWebViewClient client = (MainWebViewClient) shadowOf(webView).getWebViewClient();

        // Error before any page loaded: page hidden, progress gone.
        client.onReceivedError(webView, -2, "offline", "http://localhost/");
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.progressView.getVisibility());

        // The error page's finished callback leaves it hidden and the ads not loaded.
        client.onPageFinished(webView, "http://localhost/");
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // The client keeps the error across callbacks: a finished callback after an error does not
        // set adsLoaded, which stays false from the reset.
        assertFalse(MainLaunhActivity.adsLoaded);

        // A fresh launch brings a fresh client with no error recorded, while adsLoaded is still
        // false from the reset.
        activity = launch();
        webView = (WebView) activity.findViewById(R.id.webView);
        client = (MainWebViewClient) shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "http://localhost/");
        assertEquals(View.VISIBLE, webView.getVisibility());
        // Only a finished load with no earlier error shows the page and sets the static adsLoaded.
        assertTrue(MainLaunhActivity.adsLoaded);
        // A later error leaves the loaded page shown.
        client.onReceivedError(webView, -2, "offline", "http://localhost/");
        assertEquals(View.VISIBLE, webView.getVisibility());

        // Web URLs return false so the WebView loads them itself and no activity starts; the
        // market scheme returns true and is handed to the system as ACTION_VIEW with the same Uri.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://localhost/a"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=x"), view.getData());
        // A scheme no installed app handles leaves the launcher as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertFalse(activity.isFinishing());
    }

    private ExitLayout exit() {
        // Built the same way as the launcher, through the full setup lifecycle.
        return Robolectric.buildActivity(ExitLayout.class).setup().get();
    }

    @Test
    public void exitScreenLoadsAndCloses() {
        ExitLayout exit = exit();
        WebView webView = (WebView) exit.findViewById(R.id.exitWebView);
        // The exit page is requested at creation; its header stays invisible until the load
        // finishes.
        assertEquals("http://localhost/exit.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, exit.adHeader.getVisibility());
        ExitWebViewClient client = (ExitWebViewClient) shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "http://localhost/exit.html");
        assertEquals(View.VISIBLE, exit.adHeader.getVisibility());
        assertEquals(View.VISIBLE, exit.adFooter.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, exit.progressView.getVisibility());
        // A finished load shows header, footer and page together, hides the progress view and sets
        // ExitLayout's own static adsLoaded, separate from the launcher's.
        assertTrue(ExitLayout.adsLoaded);

        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(exit).getNextStartedActivity().getAction());
        // Activity checking stays on for the rest of this test; the unresolvable market link must
        // still return true without throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"));
        // Loaded: an error only toasts.
        client.onReceivedError(webView, -2, "offline", "http://localhost/exit.html");
        assertNotNull(ShadowToast.getLatestToast());
        // After a load, an error does not close the screen, unlike in exitErrorBeforeLoadFinishes.
        assertFalse(exit.isFinishing());

        // By this point a CloseAppDialog is the latest dialog shown, and it is open.
        CloseAppDialog dialog = (CloseAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping closeapp both dismisses the dialog and finishes the exit screen.
        dialog.findViewById(R.id.closeapp).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitErrorBeforeLoadFinishes() {
        ExitLayout exit = exit();
        WebView webView = (WebView) exit.findViewById(R.id.exitWebView);
        ExitWebViewClient client = (ExitWebViewClient) shadowOf(webView).getWebViewClient();
        // An error before any load shows the network toast, keeps the ad views and page invisible,
        // hides the progress view and finishes the screen.
        client.onReceivedError(webView, -2, "offline", "http://localhost/exit.html");
        // The error page's finished callback that follows changes nothing.
        client.onPageFinished(webView, "http://localhost/exit.html");
        assertFalse(ExitLayout.adsLoaded);
        assertEquals("Unable to Load Ads.. Network Connection Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, exit.adHeader.getVisibility());
        assertEquals(View.INVISIBLE, exit.adFooter.getVisibility());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals(View.GONE, exit.progressView.getVisibility());
        assertTrue(exit.isFinishing());
    }
}
