package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
* ModeTwo Button Listener
* Start Animation, Set Mirrormode Integer to 02
*/

class ModeTwoClickListener implements View.OnClickListener {
	final MainLaunhActivity activity;
	
	ModeTwoClickListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void onClick(View v) {
	// The animation does not delay anything here; mirrorMode changes at the moment of the tap.
	activity.modeTwoButton.startAnimation(activity.modeTwoAnimation);
	activity.mirrorMode = 2;
	}
}
