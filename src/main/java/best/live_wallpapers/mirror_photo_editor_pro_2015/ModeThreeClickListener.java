package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * ModeThree Button Listener
 * Start Animation, Set Mirrormode Integer to 03
 */

class ModeThreeClickListener implements View.OnClickListener {
	final MainLaunhActivity activity;
	
	ModeThreeClickListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void onClick(View v) {
	// The last mode button tapped wins, because each listener overwrites the same mirrorMode
	// field.
	activity.modeThreeButton.startAnimation(activity.modeThreeAnimation);
	activity.mirrorMode = 3;
	}
}
