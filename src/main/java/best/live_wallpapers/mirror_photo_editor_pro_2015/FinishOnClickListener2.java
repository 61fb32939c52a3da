/*
 * Dialog button handler that finishes the ShareImage activity, whichever dialog or button index
 * triggered it.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.DialogInterface;

class FinishOnClickListener2 implements DialogInterface.OnClickListener
{
    final ShareImage activity;

    FinishOnClickListener2(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
