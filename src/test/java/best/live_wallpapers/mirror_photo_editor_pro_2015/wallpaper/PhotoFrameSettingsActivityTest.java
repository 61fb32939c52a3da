/*
 * Tests the live wallpaper's settings screen, a preference list: the summary each list preference
 * shows, the drop-type dialog that shows a picture per choice, and the rows that share the app or
 * open the wallpaper picker. setUp builds a fresh activity for each test. row finds a preference's
 * position by key, and click taps a row and runs the main looper so the dialog or intent it causes
 * is there to check.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.PhotoFrameService;
import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameSettingsActivityTest {

    private PhotoFrameSettingsActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PhotoFrameSettingsActivity.class).setup().get();
    }

    /** The settings list's row for the preference with this key. */
    private int row(String key) {
        // The adapter's items are the Preference objects themselves, so rows are matched by key
        // instead of by fixed positions that would move if the screen's order changed.
        ListAdapter adapter = activity.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                return i;
            }
        }
        // A key that is not on the screen fails here, naming the key.
        throw new AssertionError(key);
    }

    private static void click(ListView list, int position) {
        // A view built by the adapter is passed, so the click does not depend on which rows the
        // list has laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Idling lets posted work run, so the dialog or started activity exists when click
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence summary(String key) {
        return activity.findPreference(key).getSummary();
    }

    @Test
    public void summariesFollowChanges() {
        // Nothing is saved yet, so these summaries come from the defaults.
        assertEquals("Falling drop type: Pink drops", summary("drop_selection"));
        assertEquals("Static drop size: Big and small", summary("static_drop_selection"));
        assertEquals("Falling drops: Normal", summary("fallingdrop_number"));
        assertEquals("Static drops: Normal", summary("staticdrop_number"));

        ((ListPreference) activity.findPreference("static_drop_selection")).setValue("2");
        ((ListPreference) activity.findPreference("fallingdrop_number")).setValue("25");
        ((ListPreference) activity.findPreference("staticdrop_number")).setValue("15");
        // setValue saves 2, 25 and 15, and the summaries read Small, Many and Few with no reload,
        // so they follow each change.
        assertEquals("Static drop size: Small", summary("static_drop_selection"));
        assertEquals("Falling drops: Many", summary("fallingdrop_number"));
        assertEquals("Static drops: Few", summary("staticdrop_number"));
    }

    @Test
    public void dropTypeDialogShowsEachKindsImageAndSavesThePick() {
        click(activity.getListView(), row("drop_selection"));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();

        // The centre colours of the two drop pictures, so each row is checked for its own kind's
        // image.
        int[] colors = {Color.rgb(224, 0, 224), Color.rgb(0, 128, 0)};
        for (int i = 0; i < 2; i++) {
            View item = list.getAdapter().getView(i, null, list);
            CheckedTextView check = (CheckedTextView) item.findViewById(R.id.check);
            assertEquals(i == 0 ? "Pink drops" : "Green drops", check.getText().toString());
            // Only the stored pick is checked: pink, at index 0, by default.
            assertEquals(i == 0, check.isChecked());
            Bitmap image = ((BitmapDrawable) ((ImageView) item.findViewById(R.id.image)).getDrawable()).getBitmap();
            assertEquals(colors[i], image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        }

        click(list, 1);
        // The pick is saved as its index in string form, and the summary updates to match.
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("drop_selection", null));
        assertEquals("Falling drop type: Green drops", summary("drop_selection"));
    }

    @Test
    public void shareRowSharesTheAppAndWallpaperRowOpensThePicker() {
        ListView list = activity.getListView();
        // The share row has its own layout, so its text and picture are read from that view.
        View share = list.getAdapter().getView(row("sharing"), null, list);
        assertEquals("Share this app", ((TextView) share.findViewById(R.id.recommend_text)).getText().toString());
        assertTrue(((ImageView) share.findViewById(R.id.recommend_image)).getDrawable() instanceof BitmapDrawable);

        click(list, row("sharing"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertEquals(activity.getString(R.string.share_text_prefix) + activity.getString(R.string.share_text_content),
                text.getStringExtra(Intent.EXTRA_TEXT));

        click(list, row("set_wallpaper_directly"));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, PhotoFrameService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Opening the picker leaves the settings screen open.
        assertFalse(activity.isFinishing());
    }
}
