/*
 * Handles callbacks from the ad library's listener base for MainLaunhActivity. a(int) builds a
 * fresh AdRequest into activity.adRequest and passes it to the static interstitialAd; b() does the
 * same after adding one to adShownCount and starting countDownTimer again; a() does nothing.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.AdRequest;

/**
 * 
 * Ad listener that requests a new ad
 * on failure and in b()
 *
 */


class InterstitialAdListener extends a_2 {
	final MainLaunhActivity activity;
	
	InterstitialAdListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void a() {
	
}

@Override
public void a(int errorCode) {
	activity.adRequest = new AdRequest.Builder().addTestDevice("53230F7D5C7D2F77E88012DC110B9ED0").build();
	MainLaunhActivity.interstitialAd.a(activity.adRequest);
	
}

@Override
public void b() {
	MainLaunhActivity.adShownCount++;
	MainLaunhActivity.countDownTimer.start();
	activity.adRequest = new AdRequest.Builder().addTestDevice("53230F7D5C7D2F77E88012DC110B9ED0").build();
	MainLaunhActivity.interstitialAd.a(activity.adRequest);
}

}
