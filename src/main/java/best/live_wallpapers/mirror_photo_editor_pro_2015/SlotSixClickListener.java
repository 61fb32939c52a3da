package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotSixClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotSixClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        // Animates mailButton with mailAnimation and records slot 6 in actionIndex; nothing
        // else happens.
        activity.mailButton.startAnimation(activity.mailAnimation);
        activity.actionIndex = 6;
    }
}
