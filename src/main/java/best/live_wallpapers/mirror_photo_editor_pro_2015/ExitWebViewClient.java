package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Web client for the ad page on the exit screen.
 */
class ExitWebViewClient extends WebViewClient {
	final ExitLayout exitLayout;
	// Set when an error hid the page before any load, so the finished callback that follows the
	// error leaves it hidden.
	boolean pageFailed;
	
	ExitWebViewClient(ExitLayout context) {
		exitLayout = context;
	}
	
	/**
	 * Shows the ad views once the page has loaded
	 * and remembers that the ads were loaded.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		if (pageFailed)
			return;
		exitLayout.adHeader.setVisibility(View.VISIBLE);
		exitLayout.adFooter.setVisibility(View.VISIBLE);
		view.setVisibility(View.VISIBLE);
		exitLayout.hideProgress();
		// adsLoaded is static, so it stays true for later ExitLayout instances in the same
		// process.
		ExitLayout.adsLoaded = true;
		}
	/**
	 * Pop Up Error Message
	 * Incase Network Connection Not Avaliable
	 * And Hide Progress Indicator And Terminate Activity
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The toast appears on every error. The views are hidden and the activity finished only if
		// no page has finished loading yet.
		Toast.makeText(exitLayout.getApplicationContext(), "Unable to Load Ads.. Network Connection Error", Toast.LENGTH_SHORT).show();
		if(ExitLayout.adsLoaded == false){
		pageFailed = true;
		exitLayout.adHeader.setVisibility(View.INVISIBLE);
		exitLayout.adFooter.setVisibility(View.INVISIBLE);
		view.setVisibility(View.INVISIBLE);
		exitLayout.hideProgress();
		super.onReceivedError(view, errorCode, description, failingUrl);
		exitLayout.finish();
		}
	}	

/**
 * Non-http links are handed to an external app
 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Any url beginning with "http" stays in the WebView. Other schemes go to ACTION_VIEW, and
		// a scheme that no installed app handles leaves the page as it is.
		if (url.startsWith("http") || url.startsWith("https")) {
			// Load the URL in the WebView
			return false;
		} else {
			exitLayout.browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				exitLayout.startActivity(exitLayout.browserIntent);
			} catch (ActivityNotFoundException e) {
			}
			return true;
		}
	}
}
