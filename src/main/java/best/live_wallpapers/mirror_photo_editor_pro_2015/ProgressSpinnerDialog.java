/*
 * A borderless dialog whose whole content is one spinning image; the animation starts in the
 * constructor, so it is already running when the dialog is shown.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * A dialog showing one image turning round its centre, for as long as it is shown.
 */
class ProgressSpinnerDialog extends Dialog {

	ProgressSpinnerDialog(Context context, int imageRes) {
		super(context);
		// The title feature has to be dropped before setContentView, which this order keeps.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves only the image visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView spinner = new ImageView(context);
		spinner.setImageResource(imageRes);
		setContentView(spinner);

		// One turn a second, repeated without end.
		RotateAnimation rotation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotation.setDuration(1000);
		rotation.setRepeatCount(Animation.INFINITE);
		// A linear interpolator keeps the speed constant, so each turn runs into the next without
		// easing.
		rotation.setInterpolator(new LinearInterpolator());
		spinner.startAnimation(rotation);
	}
}
