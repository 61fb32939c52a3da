/*
 * Starts every flow of the app from one screen. onCreate loads the ad page, wires the five mode
 * buttons to their click listeners and bounce animations, prepares a countdown of 30 seconds that
 * ticks each second, and requests an interstitial. A mode's action runs in onAnimationEnd, chosen
 * by mirrorMode. Gallery and camera results come back through onActivityResult, which opens
 * DisplayMirrorImage. Static fields hold the ad, the timer and the chosen photo, so other classes
 * can reach them without a reference to this activity.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.PhotoFrameSettingsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launch screen: the ad page, five mode buttons and the interstitial. Each mode button plays the
 * same bounce animation, and its end runs the action numbered by mirrorMode.
 */
public class MainLaunhActivity extends Activity implements Animation.AnimationListener {

	/**
	 * The photo the editor opens on; DisplayMirrorImage reads it in onCreate.
	 */
	public static Bitmap chosenBitmap;
	public static InterstitialAd interstitialAd;
	/**
	 * adsLoaded, timerFinished and adShownCount are static, so their values outlive this activity
	 * and are shared by every instance of it.
	 */
	public static boolean adsLoaded = false;
	public static boolean timerFinished = false;
	public static int adShownCount = 0;
	public static SplashCountDownTimer countDownTimer;

	AdRequest adRequest;
	ProgressBar progressView;
	Intent browserIntent;

	ImageView modeOneButton;
	ImageView modeTwoButton;
	ImageView modeThreeButton;
	ImageView modeFourButton;
	ImageView modeFiveButton;

	/**
	 * Each button gets its own instance of the same bounce animation, and all of them report to
	 * this activity as listener.
	 */
	Animation modeOneAnimation;
	Animation modeTwoAnimation;
	Animation modeThreeAnimation;
	Animation modeFourAnimation;
	Animation modeFiveAnimation;

	/**
	 * Starts at 0, a value onAnimationEnd ignores.
	 */
	int mirrorMode = 0;

	/**
	 * Request codes for startActivityForResult; onActivityResult tells the pick and the capture
	 * apart by them.
	 */
	static final int PICK_IMAGE = 1;
	static final int CAPTURE_IMAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_launh);

		// The page stays hidden behind the progress view until MainWebViewClient reports it
		// loaded.
		progressView = (ProgressBar) findViewById(R.id.progressView);
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.loadUrl(getString(R.string.main_ad_url));

		modeOneButton = (ImageView) findViewById(R.id.mode_one);
		modeTwoButton = (ImageView) findViewById(R.id.mode_two);
		modeThreeButton = (ImageView) findViewById(R.id.mode_three);
		modeFourButton = (ImageView) findViewById(R.id.mode_four);
		modeFiveButton = (ImageView) findViewById(R.id.mode_five);

		modeOneAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		modeOneAnimation.setAnimationListener(this);

		modeTwoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		modeTwoAnimation.setAnimationListener(this);

		modeThreeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		modeThreeAnimation.setAnimationListener(this);

		modeFourAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		modeFourAnimation.setAnimationListener(this);

		modeFiveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		modeFiveAnimation.setAnimationListener(this);

		modeOneButton.setOnClickListener(new ModeOneClickListener(this));
		modeTwoButton.setOnClickListener(new ModeTwoClickListener(this));
		modeThreeButton.setOnClickListener(new ModeThreeClickListener(this));
		modeFourButton.setOnClickListener(new ModeFourClickListener(this));
		modeFiveButton.setOnClickListener(new ModeFiveClickListener(this));

		// The countdown is started by InterstitialAdListener.b(), after an ad was shown.
		countDownTimer = new SplashCountDownTimer(this, 30000, 1000);

		// interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		adRequest = new AdRequest.Builder().addTestDevice("53230F7D5C7D2F77E88012DC110B9ED0").build();
		// The ad is requested once, here, so each creation of this activity makes one request.
		interstitialAd.a(adRequest);
	}

	/**
	 * All five animations report here, so the action is chosen by mirrorMode, not by which
	 * animation ended. Values outside 1 to 5 do nothing.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		//----------------------------gallery-----------------------------------
		if (mirrorMode == 1) {
			// ACTION_PICK on the external images content Uri lets the user choose one photo; its
			// Uri comes back in the result data.
			Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(pickIntent, PICK_IMAGE);
		}

		//----------------------------camera-----------------------------------
		if (mirrorMode == 2) {
			// With no output Uri given, the camera app returns only a small bitmap under the
			// "data" extra, which onActivityResult reads.
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAPTURE_IMAGE);
		}

		//----------------------------my creations-----------------------------------
		if (mirrorMode == 3) {
			// Started without a result, so the launcher stays below it in the back stack.
			startActivity(new Intent(this, CreationDisplay.class));
		}

		//----------------------------live wallpaper-----------------------------------
		if (mirrorMode == 4) {
			startActivity(new Intent(this, PhotoFrameSettingsActivity.class));
		}

		//----------------------------exit-----------------------------------
		if (mirrorMode == 5) {
			startActivity(new Intent(this, ExitLayout.class));
			// finish removes the launcher, so leaving ExitLayout does not return here.
			finish();
		}
	}

	/**
	 * A picked photo goes to the editor as a shared Uri; a camera shot goes as chosenBitmap with
	 * AppFlags.enabled set, so the editor skips reading the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or shot leaves the launcher as it is.
		if (resultCode != RESULT_OK) {
			return;
		}
		// The two ifs test distinct request codes, so at most one of them runs.
		if (requestCode == PICK_IMAGE) {
			Intent editorIntent = new Intent(this, DisplayMirrorImage.class);
			// The picked image travels as a Uri under EXTRA_STREAM and is not decoded here.
			editorIntent.putExtra(Intent.EXTRA_STREAM, data.getData());
			startActivity(editorIntent);
		}
		if (requestCode == CAPTURE_IMAGE) {
			chosenBitmap = (Bitmap) data.getExtras().get("data");
			AppFlags.enabled = true;
			startActivity(new Intent(this, DisplayMirrorImage.class));
		}
	}

	/**
	 * Repeat and start events need no action; only the end of an animation matters.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
