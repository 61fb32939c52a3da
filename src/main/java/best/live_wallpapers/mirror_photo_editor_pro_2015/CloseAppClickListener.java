/*
 * Holds the CloseAppDialog it serves and, on click, acts on both that dialog and the dialog's
 * ownerActivity field.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class CloseAppClickListener implements View.OnClickListener
{
    final CloseAppDialog dialog;

    CloseAppClickListener(CloseAppDialog closeAppDialog)
    {
        dialog = closeAppDialog;
    }

    /**
     * Closes the dialog and the activity it was shown over.
     */
    @Override
    public void onClick(View v)
    {
        // Dismissing before finishing keeps the dialog's window from outliving the activity it was
        // attached to.
        dialog.dismiss();
        dialog.ownerActivity.finish();
    }
}
