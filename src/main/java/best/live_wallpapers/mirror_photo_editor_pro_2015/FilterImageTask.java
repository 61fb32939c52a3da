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
	ImageBuffer sourceBuffer = null;
	ImageBuffer resultBuffer = null;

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
			sourceBuffer = new ImageBuffer(screen.currentRightBitmap);
			resultBuffer = new ImageBuffer(screen.currentLeftBitmap);
			if (this.filter != null) {
				sourceBuffer = this.filter.apply(sourceBuffer);
				sourceBuffer.finishProcessing();
			}
			if (this.secondFilter != null) {
				resultBuffer = this.secondFilter.apply(resultBuffer);
				resultBuffer.finishProcessing();
				// With a non-null filter this result is always returned. The source buffer's
				// bitmap is returned only when the filter is null.
				return resultBuffer.getAlternateBitmap();
			}

			return sourceBuffer.getResultBitmap();

		} catch (Throwable e) {
			// A failed filter, out of memory included, frees its work bitmaps and returns null.
			if (sourceBuffer != null)
				if (!sourceBuffer.workBitmap.isRecycled()) {
					sourceBuffer.workBitmap.recycle();
					sourceBuffer.workBitmap = null;
					System.gc();
				}
			if (resultBuffer != null)
				if (!resultBuffer.workBitmap.isRecycled()) {
					resultBuffer.workBitmap.recycle();
					resultBuffer.workBitmap = null;
					System.gc();
				}
		} finally {
			if (sourceBuffer != null)
				if (sourceBuffer.sourceBitmap.isRecycled()) {
					sourceBuffer.sourceBitmap.recycle();
					sourceBuffer.sourceBitmap = null;
					System.gc();
				}
			if (resultBuffer != null)
				if (resultBuffer.sourceBitmap.isRecycled()) {
					resultBuffer.sourceBitmap.recycle();
					resultBuffer.sourceBitmap = null;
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
			screen.firstPreview.setImageBitmap(resultBuffer.getAlternateBitmap());
			screen.secondPreview.setImageBitmap(sourceBuffer.getResultBitmap());
		} else if (screen.isMirrorMode) {
			screen.thirdPreview.setImageBitmap(resultBuffer.getAlternateBitmap());
			screen.fourthPreview.setImageBitmap(sourceBuffer.getResultBitmap());
		}
		screen.progressSpinner.dismiss();
		} else {
			screen.progressSpinner.dismiss();
			Toast.makeText(activity, "Effect could not be applied", Toast.LENGTH_LONG).show();
		}
	}
}
