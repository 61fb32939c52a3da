package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class SlotFiveClickListener implements View.OnClickListener
{
    final ShareImage activity;

    SlotFiveClickListener(ShareImage shareImage)
    {
        activity = shareImage;
    }

    @Override
    public void onClick(View v)
    {
        // Animates instagramButton with instagramAnimation and records slot 5 in actionIndex;
        // nothing else happens.
        activity.instagramButton.startAnimation(activity.instagramAnimation);
        activity.actionIndex = 5;
    }
}
