/*
 * Dialog button handler whose onClick does nothing, whichever dialog or button index is passed.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener
{
    final ShareImage activity;

    NoOpClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
