/*
 * Places a drop bitmap at a random spot and, while falling is set, nudges it down slightly and
 * relocates it at random every sixth update. The constructor fixes speed and start position,
 * update(boolean) moves or relocates the drop, and draw paints the bitmap with the shared static
 * paint.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.Random;

public class DriftingDrop {
	static Paint paint = new Paint();
	private Bitmap bitmap;
	private float posX;
	private float initialX;
	private float posY;
	private float drift;
	private float initialY;
	private int resetY;
	private float speed;
	private float stepSize;
	private boolean wrapped;
	private boolean falling;
	public int frameCount = 0;
	long startTime = System.currentTimeMillis();
	int width, height;

	/**
	 * height comes before width here, unlike the other drop classes.
	 */
	public DriftingDrop(Bitmap blip, int height, int width) {
		Random rng = new Random();
		this.width = width;
		this.height = height;
		// speed is in [0, 0.3), so the drop barely creeps between relocations.
		speed = (float) (rng.nextFloat() * 0.3);
		bitmap = Bitmap.createScaledBitmap(blip, blip.getWidth(), blip.getHeight(), true);
		initialX = rng.nextFloat() * width;
		posX = initialX;

		// height / 25 is integer division; for example, height 800 adds 32.
		initialY = rng.nextFloat() * height + height / 25;
		posY = initialY;

		resetY = bitmap.getHeight() + height;

		stepSize = 8;
		wrapped = false;
		drift = rng.nextFloat() * 3;
		if (drift >= 1.5) {
			drift = drift - 3;
		}
		paint.setAlpha(255);
	}

	public void draw(Canvas canvas, Paint paint) {

		canvas.drawBitmap(bitmap, posX, posY, DriftingDrop.paint);
	}

	public void update(boolean falling) {
		this.falling = falling;
		if (falling) {
			posY += speed;
			frameCount++;
			// after a few ticks, jump the drop to a new random position
			if (frameCount > 5) {
				Random rnd = new Random();
				float tmp = rnd.nextFloat() * height + 1;
				posY = tmp;
				posX = rnd.nextFloat() * width + 1;
				Log.e("image number", tmp + "");
				frameCount = 0;
			}
		}
	}
}
