/*
 * Click handler that plays facebookAnimation on the ShareImage activity's facebookButton and
 * stores 1 in its actionIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotOneClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotOneClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        activity.facebookButton.startAnimation(activity.facebookAnimation);
        // Overwrites any slot number set by an earlier click.
        activity.actionIndex = 1;
    }
}
