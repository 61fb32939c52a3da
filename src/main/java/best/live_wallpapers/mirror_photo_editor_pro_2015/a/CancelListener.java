/*
 * Dialog button listener that cancels the dialog whichever button is pressed; it stores an owner
 * but never reads it.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

    final EditorHost owner;

    CancelListener(EditorHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
