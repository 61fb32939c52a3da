/*
 * Click handler that dismisses the owner's startupDialog, while the DisplayMirrorImage screen
 * itself stays open.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class DismissDialogClick implements View.OnClickListener {

	DismissDialogClick(DisplayMirrorImage r) {
		owner = r;
	}

	@Override
	public void onClick(View v) {
		owner.startupDialog.dismiss();
	}

	final DisplayMirrorImage owner;
}
