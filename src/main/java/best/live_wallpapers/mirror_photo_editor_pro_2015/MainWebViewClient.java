package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client for the launch screen's ad page.
 */
class MainWebViewClient extends WebViewClient {
	final MainLaunhActivity activity;
	// Set when an error hid the page before any load, so the finished callback that follows the
	// error leaves it hidden.
	boolean pageFailed;
	
	MainWebViewClient(MainLaunhActivity context) {
		activity = context;
	}
	
	/**
	 * Shows the WebView and hides the progress view once the page has loaded,
	 * and remembers that the ads were loaded.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		if (pageFailed)
			return;
		view.setVisibility(View.VISIBLE);
		activity.progressView.setVisibility(View.GONE);
		MainLaunhActivity.adsLoaded = true;
		}
	/**
	 * onReceivedError
	 * Incase Network Connection Not Avaliable
	 * And Hide Progress Indicator
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// adsLoaded is static. Once any page has finished loading, later errors leave the WebView
		// visible.
		if(MainLaunhActivity.adsLoaded == false){
		pageFailed = true;
		view.setVisibility(View.INVISIBLE);
		activity.progressView.setVisibility(View.GONE);
		super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}	
/*
 * Intentionally empty.
 */
@Override
public void onLoadResource(WebView view, String url) {
}
/**
 * Non-http links are handed to an external app
 */
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
	// Any url beginning with "http" stays in the WebView. Other schemes are handed to ACTION_VIEW.
	if (url.startsWith("http") || url.startsWith("https")) {
		// Load the URL in the WebView
		return false;
	} else {
		activity.browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			activity.startActivity(activity.browserIntent);
		} catch (ActivityNotFoundException e) {
			// No installed app handles this scheme: the page stays as it is.
		}
		return true;
	}
}
}
