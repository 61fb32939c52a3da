/*
 * Holds MainLaunhActivity.timerFinished false on each tick of the countdown and sets it true once
 * the countdown ends; duration and tick interval come from the constructor.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.os.CountDownTimer;

/**
 * Countdown Timer Implementation
 */

class SplashCountDownTimer extends CountDownTimer {
	final MainLaunhActivity activity;
	
	SplashCountDownTimer(MainLaunhActivity mainLaunhActivity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = mainLaunhActivity;
	}

	@Override
	public void onFinish() {
		MainLaunhActivity.timerFinished=true;

	}

	@Override
	public void onTick(long millisUntilFinished) {
		MainLaunhActivity.timerFinished = false;	

	}
}
