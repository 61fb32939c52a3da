/*
 * Applies highlightYellow to the editor's saveIcon while it is pressed and transparentGray when
 * the press ends; other touch actions change nothing.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListener2 implements View.OnTouchListener
{
    final DisplayMirrorImage mirrorImage;

    ColorFilterTouchListener2(DisplayMirrorImage displayMirrorImage)
    {
        mirrorImage = displayMirrorImage;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mirrorImage.saveIcon.setColorFilter(DisplayMirrorImage.highlightYellow);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            mirrorImage.saveIcon.setColorFilter(DisplayMirrorImage.transparentGray);
        }

        // Not consuming the touch lets the view's click handling still run.
        return false;
    }
}
