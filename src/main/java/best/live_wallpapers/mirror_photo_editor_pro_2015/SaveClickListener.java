/*
 * Renders savePanel into a new bitmap of the same size and passes it to the owner's
 * saveBitmapToGallery.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Saves the picture as shown: savePanel holds the previews and the shape and frame overlays.
 */
class SaveClickListener implements View.OnClickListener {

	SaveClickListener(DisplayMirrorImage r) {
		owner = r;
	}

	@Override
	public void onClick(View v) {
		// createBitmap throws for a width or height of 0, so savePanel must be laid out before a
		// click.
		Bitmap picture = Bitmap.createBitmap(owner.savePanel.getWidth(),
				owner.savePanel.getHeight(), Bitmap.Config.ARGB_8888);
		owner.savePanel.draw(new Canvas(picture));
		owner.saveBitmapToGallery(picture);
	}

	final DisplayMirrorImage owner;
}
