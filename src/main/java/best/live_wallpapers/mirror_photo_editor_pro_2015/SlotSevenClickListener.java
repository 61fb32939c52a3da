/*
 * Click handler that plays setAsAnimation on the ShareImage activity's setAsButton and stores 7 in
 * its actionIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotSevenClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotSevenClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        activity.setAsButton.startAnimation(activity.setAsAnimation);
        // Overwrites any slot number set by an earlier click.
        activity.actionIndex = 7;
    }
}
