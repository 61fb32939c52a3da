package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * ModeOne Button Listener
 * Start Animation, Set Mirrormode Integer to 01
 */

class ModeOneClickListener implements View.OnClickListener {
	final MainLaunhActivity activity;
	
	ModeOneClickListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void onClick(View v) {
	// The animation does not delay anything here; mirrorMode changes at the moment of the tap.
	activity.modeOneButton.startAnimation(activity.modeOneAnimation);
	activity.mirrorMode = 1;
	}
}
