/*
 * Animates one drop sprite down or up the canvas and steps through a seven-frame image sequence
 * while it falls. The constructor picks a frame set from radioValue, places the drop at a random
 * point, and sets its speed and wrap limit. update(boolean) moves the drop and advances frames,
 * and draw decodes the current frame and paints it at the position. Frame state lives in
 * frameNumber and frameTicks, so update has to run between draws for the animation to move.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

import java.util.Random;

public class AnimatedDrop {
	/**
	 * Static, so all instances share it; draw never uses it.
	 */
	static Paint paint = new Paint();
	Resources resources;
	private Bitmap bitmap;
	private float posX;
	private float initialX;
	private float posY;
	private float drift;
	private float initialY;
	private int resetY;
	private float speed;
	private float maxSpeed;
	private boolean wrapped;
	private boolean falling;
	int[] frameIds;
	public int frameTicks = 0;
	int frameNumber = 0;

	public int getFrameNumber() {
		return frameNumber;
	}

	public void setFrameNumber(int frameNumber) {
		this.frameNumber = frameNumber;
	}

	public AnimatedDrop(Resources resources, int width, int height, String radioValue) {
		this.resources = resources;
		if (radioValue.equals("0")) {
			frameIds = new int[] { R.drawable.firstfallin_drop1, R.drawable.firstfallin_drop2,
					R.drawable.firstfallin_drop3, R.drawable.firstfallin_drop4, R.drawable.firstfallin_drop5,
					R.drawable.firstfallin_drop6, R.drawable.firstfallin_drop7 };
		} else if (radioValue.equals("1")) {
			frameIds = new int[] { R.drawable.secondfallin_drop1, R.drawable.secondfallin_drop2,
					R.drawable.secondfallin_drop3, R.drawable.secondfallin_drop4, R.drawable.secondfallin_drop5,
					R.drawable.secondfallin_drop6, R.drawable.secondfallin_drop6 };
		}

		Bitmap tmpBitmap = BitmapFactory.decodeResource(resources, frameIds[getFrameNumber()]);
		Random rng = new Random();

		// speed is in [1, 4) pixels per update.
		speed = rng.nextFloat() * 3 + 1;

		bitmap = Bitmap.createScaledBitmap(tmpBitmap, tmpBitmap.getWidth(), tmpBitmap.getHeight(), true);
		initialX = rng.nextFloat() * width + 1;
		posX = initialX;

		initialY = rng.nextFloat() * height;
		posY = initialY;

		// Example: height 800 and a 50-pixel frame give resetY 1650, which is twice the screen
		// height plus the sprite.
		resetY = bitmap.getHeight() + height + height;

		maxSpeed = 8;
		wrapped = false;
		drift = rng.nextFloat() * 3;
		if (drift >= 1.5) {
			drift = drift - 3;
		}
		paint.setAlpha(255);
	}

	public void draw(Canvas canvas, Paint paint) {
		// The paint argument is ignored and null is passed instead, so the frame is drawn with
		// default settings.
		canvas.drawBitmap(BitmapFactory.decodeResource(resources, frameIds[getFrameNumber()]), posX, posY, null);
		Log.d("bit", getFrameNumber() + "");
	}

	public void update(boolean falling) {
		this.falling = falling;
		if (falling) {
			System.out.println("Entereddddddddd");
			posY += speed;

			{
				// advance to the next animation frame every few ticks, stopping at the last one
				if (frameTicks > 5) {
					System.out.println("eeeeeeeeeeeeeeeeeeeee");
					int tmp = getFrameNumber() + 1;
					setFrameNumber(tmp);
					Log.e("image number", tmp + "");
					// Index 6 is the last of the seven frames, so the drop holds its final frame
					// until it wraps.
					if (getFrameNumber() >= 6) {
						setFrameNumber(6);
					}
					frameTicks = 0;
				}
				// frameTicks grows by 2 per call, so the first advance comes on the fourth falling
				// update (0, 2, 4, 6 > 5). Later advances come every third update, because the
				// reset to 0 is followed by +2.
				frameTicks += 2;
			}
			// On wrap back to initialY the frame sequence restarts at 0, but frameTicks keeps its
			// count.
			if (posY >= resetY) {
				posY = initialY;
				setFrameNumber(0);
			}
		} else {
			System.out.println("nottttttttt");
			posY -= speed;

			// A rising drop reappears at resetY once it is fully above the top edge; its frame is
			// left unchanged.
			if (posY <= -bitmap.getHeight()) {
				posY = resetY;
			}
		}
	}

}
