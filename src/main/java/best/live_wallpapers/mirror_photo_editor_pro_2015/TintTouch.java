/*
 * Touch handler that tints closeIcon yellow while a finger is down and gray again when it lifts.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.MotionEvent;
import android.view.View;

class TintTouch implements View.OnTouchListener {

	TintTouch(DisplayMirrorImage r) {
		owner = r;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only DOWN and UP change the tint; moves and other actions leave it as it is.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.closeIcon.setColorFilter(DisplayMirrorImage.highlightYellow);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.closeIcon.setColorFilter(DisplayMirrorImage.transparentGray);
		}
		// Returning false leaves the event unconsumed, so the view's click listener still fires
		// after the tint changes.
		return false;
	}

	final DisplayMirrorImage owner;
}
