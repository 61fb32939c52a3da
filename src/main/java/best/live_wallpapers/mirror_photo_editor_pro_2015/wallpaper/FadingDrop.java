/*
 * Moves a randomly scaled drop bitmap quickly down or up the canvas. It fades the drop by setting
 * the alpha of a static Paint from how far the drop has travelled toward resetY. update(boolean)
 * moves the drop, recomputes alpha with updateAlpha and wraps it at either end; draw then paints
 * with that static paint. Because the paint is static, all instances share one alpha value, the
 * one set by the most recent update call.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FadingDrop {
	static Paint paint = new Paint();
	private Bitmap bitmap;
	private float posX;
	private float initialX;
	private float posY;
	private float drift;
	private int resetY;
	private float speed;
	private int scaledHeight, scaledWidth;
	int maxSpeed = 150;
	int minSpeed = 60;
	private float stepSize;
	private boolean wrapped;
	private boolean falling;

	public FadingDrop(Bitmap srcBitmap, int width, int height) {
		Random rng = new Random();
		// nextInt(91) gives 0..90, so speed is 61..151 pixels per update.
		speed = rng.nextInt(maxSpeed - minSpeed + 1) + 1 + minSpeed;
		float scaleFactor = rng.nextFloat() * 0.5f;
		// The scale is drawn from [0, 0.5) and raised to at least 0.1.
		if (scaleFactor <= 0.1) {
			scaleFactor = 0.1f;
		}
		scaledWidth = (int) (srcBitmap.getWidth() * scaleFactor);
		scaledHeight = (int) (srcBitmap.getHeight() * scaleFactor);
		// Truncation can zero a side; for example, a 6-pixel-wide source at 0.1 gives 0. In that
		// case a quarter of the source size is used.
		if (scaledWidth == 0 || scaledHeight == 0) {
			scaledWidth = srcBitmap.getWidth() / 4;
			scaledHeight = srcBitmap.getHeight() / 4;
		}
		bitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, scaledHeight, true);
		initialX = rng.nextFloat() * width + 1;
		posX = initialX;
		// Starts just above the top edge, fully out of view.
		posY = -bitmap.getHeight();
		resetY = bitmap.getHeight() + height + height;

		stepSize = 8;
		wrapped = false;
		drift = rng.nextFloat() * 3;
		if (drift >= 1.5) {
			drift = drift - 3;
		}
		paint.setAlpha(255);
	}

	public void updateAlpha() {
		if (falling) {
			// Bands use integer division of resetY. With resetY 1650 the drop is opaque up to 825,
			// has alpha 190 up to 1100, and is fully transparent beyond 1466.
			if (posY <= resetY / 2) {
				paint.setAlpha(255);
			} else if ((posY > resetY / 2) && (posY <= resetY * 2 / 3)) {
				paint.setAlpha(190);
			} else if ((posY > (resetY * 2) / 3) && (posY <= (resetY * 3) / 4)) {
				paint.setAlpha(150);
			} else if ((posY > (resetY * 3) / 4) && (posY <= ((resetY * 4) / 5))) {
				paint.setAlpha(125);
			} else if ((posY > ((resetY * 4) / 5)) && (posY <= ((resetY * 5) / 6))) {
				paint.setAlpha(100);
			} else if ((posY > ((resetY * 5) / 6)) && (posY <= ((resetY * 6) / 7))) {
				paint.setAlpha(75);
			} else if ((posY > ((resetY * 6) / 7)) && (posY <= ((resetY * 7) / 8))) {
				paint.setAlpha(50);
			} else if ((posY > ((resetY * 7) / 8)) && (posY <= ((resetY * 8) / 9))) {
				paint.setAlpha(25);
			} else {
				paint.setAlpha(0);
			}
		} else {
			// Rising mirrors the fade: opaque above resetY / 2, then fading in steps down to
			// resetY / 10 (165 for resetY 1650), then 0.
			if (posY >= resetY / 2) {
				paint.setAlpha(255);
			} else if ((posY < resetY / 2) && (posY >= resetY / 3)) {
				paint.setAlpha(190);
			} else if ((posY < resetY / 3) && (posY >= resetY / 4)) {
				paint.setAlpha(170);
			} else if ((posY < resetY / 4) && (posY >= resetY / 5)) {
				paint.setAlpha(150);
			} else if ((posY < resetY / 5) && (posY >= resetY / 6)) {
				paint.setAlpha(125);
			} else if ((posY < resetY / 6) && (posY >= resetY / 7)) {
				paint.setAlpha(100);
			} else if ((posY < resetY / 7) && (posY >= resetY / 8)) {
				paint.setAlpha(75);
			} else if ((posY < resetY / 8) && (posY >= resetY / 9)) {
				paint.setAlpha(50);
			} else if ((posY < resetY / 9) && (posY >= resetY / 10)) {
				paint.setAlpha(25);
			} else {
				paint.setAlpha(0);
			}
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bitmap, posX, posY, FadingDrop.paint);
	}

	public void update(boolean falling) {
		this.falling = falling;
		if (falling) {
			posY += speed;
			// Alpha is computed before the wrap check, from the position after moving but before
			// any reset.
			updateAlpha();
			if (posY >= resetY) {
				posY = -bitmap.getHeight();
			}
		} else {
			posY -= speed;
			updateAlpha();
			if (posY <= -bitmap.getHeight()) {
				posY = resetY;
			}
		}
	}
}
