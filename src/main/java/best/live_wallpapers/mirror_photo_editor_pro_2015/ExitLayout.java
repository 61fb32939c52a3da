/*
 * Loads the exit ad page in a WebView and at once shows a CloseAppDialog over it; the page keeps
 * loading behind the dialog, because loadUrl returns without waiting. ExitWebViewClient is given
 * this activity, and hideProgress removes the progress bar from the layout.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Exit screen: the exit ad page with the close dialog over it.
 */
public class ExitLayout extends Activity {

	/**
	 * Static, so once a page has loaded, later errors in any ExitLayout leave the views shown.
	 */
	static boolean adsLoaded = false;

	TextView adHeader;
	TextView adFooter;
	ProgressBar progressView;
	Intent browserIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_layout);

		// Header, footer and page stay hidden until ExitWebViewClient reports the page loaded.
		adHeader = (TextView) findViewById(R.id.adHeader);
		adFooter = (TextView) findViewById(R.id.adFooter);
		progressView = (ProgressBar) findViewById(R.id.exitProgress);

		WebView webView = (WebView) findViewById(R.id.exitWebView);
		webView.setWebViewClient(new ExitWebViewClient(this));
		webView.loadUrl(getString(R.string.exit_ad_url));

		new CloseAppDialog(this).show();
	}

	void hideProgress() {
		// GONE, unlike INVISIBLE, also frees the space the bar took in the layout.
		progressView.setVisibility(View.GONE);
	}
}
