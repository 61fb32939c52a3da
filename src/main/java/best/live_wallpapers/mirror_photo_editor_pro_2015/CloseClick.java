/*
 * Click handler that finishes the DisplayMirrorImage passed to it, closing that editor screen.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class CloseClick implements View.OnClickListener {

	CloseClick(DisplayMirrorImage r) {
		owner = r;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

	final DisplayMirrorImage owner;
}
