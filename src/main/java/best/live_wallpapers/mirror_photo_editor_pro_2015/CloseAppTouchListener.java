/*
 * Dims the dialog's closeButton with dimTint when a press starts and restores it with
 * transparentTint when the finger lifts.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.MotionEvent;
import android.view.View;

class CloseAppTouchListener implements View.OnTouchListener
{
    final CloseAppDialog dialog;

    CloseAppTouchListener(CloseAppDialog closeAppDialog)
    {
        dialog = closeAppDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            dialog.closeButton.setColorFilter(CloseAppDialog.dimTint);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            dialog.closeButton.setColorFilter(CloseAppDialog.transparentTint);
        }
        // Returning false leaves the event unconsumed, so the click listener on the same button
        // still fires.
        return false;
    }
}
