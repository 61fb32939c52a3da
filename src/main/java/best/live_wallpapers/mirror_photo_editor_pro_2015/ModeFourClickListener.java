package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * ModeFour Button Listener
 * Start Animation, Set Mirrormode Integer to 04
 */

class ModeFourClickListener implements View.OnClickListener {
	final MainLaunhActivity activity;
	
	ModeFourClickListener(MainLaunhActivity context) {
		activity = context;
	}
@Override
public void onClick(View v) {
	// The last mode button tapped wins, because each listener overwrites the same mirrorMode
	// field.
	activity.modeFourButton.startAnimation(activity.modeFourAnimation);
	activity.mirrorMode = 4;
	}
}
