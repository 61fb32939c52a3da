/*
 * Wallpaper preference screen that loads its preference layout, may show a shared interstitial ad,
 * loads a banner ad, and keeps each list preference's summary in step with its stored value.
 * onCreate reads the stored values once to fill the summaries and registers this activity as a
 * change listener, which onDestroy removes. onSharedPreferenceChanged then refreshes the matching
 * summary. Clicks on two rows go through onPreferenceClick: one shares the app as text, the other
 * opens the system live-wallpaper picker for PhotoFrameService.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import best.live_wallpapers.mirror_photo_editor_pro_2015.MainLaunhActivity;
import best.live_wallpapers.mirror_photo_editor_pro_2015.PhotoFrameService;
import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint("InlinedApi")
public class PhotoFrameSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceClickListener, Animation.AnimationListener {

    /**
     * These are looked up in onCreate and used by the summary helpers, so the helpers only run
     * after that lookup.
     */
    private ListPreference dropSelection;
    private ListPreference staticDropSelection;
    private ListPreference fallingDropNumber;
    private ListPreference staticDropNumber;
    private PhotoFramePreference sharingPreference;
    AdRequest adRequest;
    Preference wallpaperPreference;

    /**
     * Sends the subject and the prefix-plus-link text through a chooser titled with this
     * activity's title.
     */
    private void shareApp() {
        String shareTitle = getString(R.string.share_title);
        String shareText = getString(R.string.share_text_prefix);
        String link = getString(R.string.share_text_content);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText + link);
        startActivity(Intent.createChooser(shareIntent, getTitle()));
    }

    /**
     * Maps "0" or "1" to a label. Any other value leaves the label empty, so the summary ends with
     * ": ".
     */
    private void updateDropSummary(String value) {

        String dropSelect = "";
        if (value.equals("0")) {
            dropSelect = getString(R.string.drop_selection_1);
        } else if (value.equals("1")) {
            dropSelect = getString(R.string.drop_selection_2);
        }
        dropSelection.setSummary(getString(R.string.drop_selection_summary_prefix) + ": " + dropSelect);
    }

    /**
     * "0" maps to the third label string, while "1" and "2" map to the first and second.
     */
    private void updateStaticDropSummary(String value) {

        String staticdropSelect = "";
        if (value.equals("0")) {
            staticdropSelect = getString(R.string.static_drop_selection_3);
        } else if (value.equals("1")) {
            staticdropSelect = getString(R.string.static_drop_selection_1);
        } else if (value.equals("2")) {
            staticdropSelect = getString(R.string.static_drop_selection_2);
        }
        staticDropSelection.setSummary(getString(R.string.static_drop_selection_summary_prefix) + ": "
                + staticdropSelect);
    }

    /**
     * Values are the drop counts 25, 10 and 5; any other value gives an empty label.
     */
    private void updateFallingDropSummary(String value) {
        String dropnumber = "";
        if (value.equals("25")) {
            dropnumber = getString(R.string.fallingdrop_number_many);
        } else if (value.equals("10")) {
            dropnumber = getString(R.string.fallingdrop_number_normal);
        } else if (value.equals("5")) {
            dropnumber = getString(R.string.fallingdrop_number_few);
        }
        fallingDropNumber.setSummary(getString(R.string.fallingdrop_number_summary_prefix) + ": " + dropnumber);
    }

    /**
     * Same pattern for static drops, with counts 60, 30 and 15.
     */
    private void updateStaticDropNumberSummary(String value) {
        String staticdropnumber = "";
        if (value.equals("60")) {
            staticdropnumber = getString(R.string.staticdrop_number_many);
        } else if (value.equals("30")) {
            staticdropnumber = getString(R.string.staticdrop_number_normal);
        } else if (value.equals("15")) {
            staticdropnumber = getString(R.string.staticdrop_number_few);
        }
        staticDropNumber.setSummary(getString(R.string.staticdrop_number_summary_prefix) + ": " + staticdropnumber);
    }

    /**
     * Required by Animation.AnimationListener; all three callbacks do nothing.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The preference XML is added before setContentView, and the findPreference calls below
        // depend on it.
        addPreferencesFromResource(R.xml.photoframe_setting);
        setContentView(R.layout.photoframe_main);


        // The interstitial is shown when the timer hasn't finished and none has been shown yet, or
        // when the timer has finished and at least one has been shown. In both cases the ad must
        // exist and be loaded.
        if (((!MainLaunhActivity.timerFinished && MainLaunhActivity.adShownCount == 0) || (MainLaunhActivity.timerFinished && MainLaunhActivity.adShownCount > 0)) && MainLaunhActivity.interstitialAd != null
                && MainLaunhActivity.interstitialAd.isLoaded()) {
            MainLaunhActivity.interstitialAd.show();
        }

        final AdView adView = (AdView) this.findViewById(R.id.adView);
        // Registers the emulator and one device as test devices before building the banner
        // request.
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("53BC64EB76655E3CB1245523523C3DC2").build();
        adView.loadAd(adRequest);


        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered before the summaries are filled; the matching unregister is in onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(this);
        dropSelection = (ListPreference) findPreference("drop_selection");
        // Each summary is filled from the stored value, using "0", "0", "10" and "30" as defaults
        // when nothing is stored yet.
        updateDropSummary(prefs.getString("drop_selection", "0"));
        staticDropSelection = (ListPreference) findPreference("static_drop_selection");
        updateStaticDropSummary(prefs.getString("static_drop_selection", "0"));
        fallingDropNumber = (ListPreference) findPreference("fallingdrop_number");
        updateFallingDropSummary(prefs.getString("fallingdrop_number", "10"));
        staticDropNumber = (ListPreference) findPreference("staticdrop_number");
        updateStaticDropNumberSummary(prefs.getString("staticdrop_number", "30"));
        wallpaperPreference = findPreference("set_wallpaper_directly");
        wallpaperPreference.setOnPreferenceClickListener(this);
        sharingPreference = (PhotoFramePreference) findPreference("sharing");
        sharingPreference.setOnPreferenceClickListener(this);
        // label and imageResId are set here so they are in place when PhotoFramePreference binds
        // its view.
        sharingPreference.label = getResources().getString(R.string.paper_share_to);
        sharingPreference.imageResId = R.drawable.sharethis;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the destroyed activity stops receiving change
        // callbacks.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses and all other keys get the superclass result unchanged.
        boolean result = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return result;
        } else {
            return result;

        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // The two checks run independently, but a given preference matches at most one of them.
        if (preference == sharingPreference) {
            shareApp();
        }
        if (preference == wallpaperPreference) {
            Intent intent = new Intent();

            // Above API 15 the picker opens directly on PhotoFrameService's component. Older
            // versions get the generic chooser plus a centered custom toast.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The package name and canonical class name together form the ComponentName passed
                // as the live-wallpaper extra.
                String packageName = PhotoFrameService.class.getPackage().getName();
                String className = PhotoFrameService.class.getCanonicalName();
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(packageName, className));
            } else {

                intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.photo_toast,
                        (ViewGroup) findViewById(R.id.custom_toast_layout));

                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(layout);
                toast.show();
            }
            // Both branches launch the same intent object after setting its action, with request
            // code 0.
            startActivityForResult(intent, 0);
        }

        // Returning false lets the default click handling continue.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Summaries use the ListPreference's current value rather than the sharedPreferences
        // argument; the keys are the same ones looked up in onCreate.
        if (key.equals("drop_selection")) {
            updateDropSummary(dropSelection.getValue());
        } else if (key.equals("static_drop_selection")) {
            updateStaticDropSummary(staticDropSelection.getValue());
        } else if (key.equals("fallingdrop_number")) {
            updateFallingDropSummary(fallingDropNumber.getValue());
        } else if (key.equals("staticdrop_number")) {
            updateStaticDropNumberSummary(staticDropNumber.getValue());
        }
    }

}
