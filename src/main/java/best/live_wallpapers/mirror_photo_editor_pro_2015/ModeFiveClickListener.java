package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * ModeFive Button Listener
 * Start Animation, Set Mirrormode Integer to 05
 */

class ModeFiveClickListener implements View.OnClickListener {
	final MainLaunhActivity activity;
	
	ModeFiveClickListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void onClick(View v) {
	// The animation does not delay anything here; mirrorMode changes at the moment of the tap.
	activity.modeFiveButton.startAnimation(activity.modeFiveAnimation);
	activity.mirrorMode = 5;
	}
}
