/*
 * Click handler that plays twitterAnimation on the ShareImage activity's twitterButton and stores
 * 3 in its actionIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotThreeClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotThreeClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        activity.twitterButton.startAnimation(activity.twitterAnimation);
        // Overwrites any slot number set by an earlier click.
        activity.actionIndex = 3;
    }
}
