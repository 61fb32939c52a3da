/*
 * Writes the inverse of the check box state to the owner's preferences on every change.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.widget.CompoundButton;

/**
 * "Don't show again": a checked box stores show_dialog1 = false, so the startup dialog stays away.
 */
class HideDialogPrefListener implements CompoundButton.OnCheckedChangeListener {

	HideDialogPrefListener(DisplayMirrorImage r) {
		owner = r;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit writes at once; unchecking the box again stores true, so the startup dialog can
		// show again.
		owner.preferences.edit().putBoolean("show_dialog1", !isChecked).commit();
	}

	final DisplayMirrorImage owner;
}
