package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageBuffer;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageFilter;

/**
 * Runs the chosen filter off the UI thread over both source bitmaps, then shows the outputs in one
 * pair of preview views.
 */
public class FilterImageTask extends AsyncTask<Void, Void, Bitmap> {
	final DisplayMirrorImage screen;
	private Activity activity = null;
	private ImageFilter filter;
	private ImageFilter secondFilter;
	ImageBuffer rightBuffer = null;
	ImageBuffer leftBuffer = null;

	public FilterImageTask(DisplayMirrorImage screen, Activity context,
			ImageFilter filter) {
		this.screen = screen;
		this.filter = filter;
		// Both buffers go through the same filter object, one after the other. Any state the
		// filter keeps from the first apply is still there for the second.
		this.secondFilter = filter;
		this.activity = context;
	}

	@Override
	public Bitmap doInBackground(Void... arg0) {
		return processImages(arg0);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		screen.progressSpinner.show();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showResult(result);
	}

	public Bitmap processImages(Void... params) {
		try {
			rightBuffer = new ImageBuffer(screen.currentRightBitmap);
			leftBuffer = new ImageBuffer(screen.currentLeftBitmap);
			if (this.filter != null) {
				rightBuffer = this.filter.apply(rightBuffer);
				rightBuffer.finishProcessing();
			}
			if (this.secondFilter != null) {
				leftBuffer = this.secondFilter.apply(leftBuffer);
				leftBuffer.finishProcessing();
				// With a non-null filter this result is always returned. The right buffer's
				// bitmap is returned only when the filter is null.
				return leftBuffer.getAlternateBitmap();
			}

			return rightBuffer.getResultBitmap();

		} catch (Throwable e) {
			// A failed filter, out of memory included, frees its work bitmaps and returns null.
			if (rightBuffer != null)
				if (!rightBuffer.workBitmap.isRecycled()) {
					rightBuffer.workBitmap.recycle();
					rightBuffer.workBitmap = null;
					System.gc();
				}
			if (leftBuffer != null)
				if (!leftBuffer.workBitmap.isRecycled()) {
					leftBuffer.workBitmap.recycle();
					leftBuffer.workBitmap = null;
					System.gc();
				}
		} finally {
			if (rightBuffer != null)
				if (rightBuffer.sourceBitmap.isRecycled()) {
					rightBuffer.sourceBitmap.recycle();
					rightBuffer.sourceBitmap = null;
					System.gc();
				}
			if (leftBuffer != null)
				if (leftBuffer.sourceBitmap.isRecycled()) {
					leftBuffer.sourceBitmap.recycle();
					leftBuffer.sourceBitmap = null;
					System.gc();
				}
		}
		return null;
	}

	/**
	 * A non-null result updates the previews. The images come from the buffer fields, not from
	 * result. A null result, from a failed filter, leaves the previews and says so. Either way the
	 * spinner shown in onPreExecute is dismissed.
	 */
	protected void showResult(Bitmap result) {
		if(result != null){
		super.onPostExecute(result);

		// isMirrorMode selects which pair of preview views receives the two images.
		if (!screen.isMirrorMode) {
			screen.firstPreview.setImageBitmap(leftBuffer.getAlternateBitmap());
			screen.secondPreview.setImageBitmap(rightBuffer.getResultBitmap());
		} else if (screen.isMirrorMode) {
			screen.thirdPreview.setImageBitmap(leftBuffer.getAlternateBitmap());
			screen.fourthPreview.setImageBitmap(rightBuffer.getResultBitmap());
		}
		screen.progressSpinner.dismiss();
		} else {
			screen.progressSpinner.dismiss();
			Toast.makeText(activity, "Effect could not be applied", Toast.LENGTH_LONG).show();
		}
	}
}
