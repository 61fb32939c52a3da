/*
 * Click handler that plays whatsAppAnimation on the ShareImage activity's whatsAppButton and
 * stores 2 in its actionIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotTwoClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotTwoClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        activity.whatsAppButton.startAnimation(activity.whatsAppAnimation);
        // Overwrites any slot number set by an earlier click.
        activity.actionIndex = 2;
    }
}
