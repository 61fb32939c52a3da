/*
 * Click handler that plays moreAnimation on the ShareImage activity's moreButton and stores 4 in
 * its actionIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotFourClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotFourClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        activity.moreButton.startAnimation(activity.moreAnimation);
        // Overwrites any slot number set by an earlier click.
        activity.actionIndex = 4;
    }
}
