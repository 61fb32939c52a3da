/*
 * Builds the strip of effect thumbnails for DisplayMirrorImage and serves it to that screen's
 * gallery as a BaseAdapter. All 27 filters run synchronously in the constructor, on whatever
 * thread builds the adapter. applyFilter leaves each output in the static scaledPhoto, and the
 * statement after it stores that bitmap with a fresh filter instance as a FilterItem, so every
 * applyFilter must come before its items.add. getView draws an item's bitmap, and getItem returns
 * its filter rather than the FilterItem.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.b.BlurFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ChannelIndex;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ColorTintFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ContrastFilter2;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.CurvesFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.EmbossFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.GrayscaleFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageBuffer;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.InvertFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.PatternChannelFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.Range;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.RadialBlurFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.SaturationFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.SepiaFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.SwirlFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.TextureOverlayFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ThresholdFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.VignetteFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.VignetteFilter2;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.VintageFilter;
import best.live_wallpapers.mirror_photo_editor_pro_2015.b.WaveFilter;

import java.util.ArrayList;
import java.util.List;

public class GalleryFilterAdapter extends BaseAdapter {
	/**
	 * Screen whose fields the constructor reads and writes: isLocked, effectGallery and
	 * thumbnailFilter, beside the static thumbnailBitmap and scaledPhoto.
	 */
	final DisplayMirrorImage screen;
	/**
	 * Raw list that getItem and getView cast element by element, so only FilterItem may go in; its
	 * order is the gallery order, blur at 0 through vignette at 26.
	 */
	private List items = new ArrayList();
	private Context mContext;

	public GalleryFilterAdapter(DisplayMirrorImage screen, Context context) {
		this.screen = screen;
		mContext = context;

		// The gallery is hidden and shown again only while isLocked is still false; isLocked is
		// then set true either way, so while it stays true later adapters for the same screen skip
		// this block.
		if (!screen.isLocked) {
			if (items != null) {
				screen.effectGallery.setVisibility(View.INVISIBLE);
				items.clear();
				screen.effectGallery.setVisibility(View.VISIBLE);
			}
		}
		screen.isLocked = true;

		// add filters
		screen.thumbnailFilter = new BlurFilter(20);
		// applyFilter puts the filtered thumbnail in scaledPhoto, which the next items.add reads;
		// if the filter throws, scaledPhoto keeps its old value and this item gets whatever bitmap
		// that was, such as the previous item's.
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		// The item gets its own instance rather than screen.thumbnailFilter, because that field is
		// overwritten at every step and ends holding the last filter built here.
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new BlurFilter(20)));

		// Each call is handed thumbnailBitmap again, not the previous scaledPhoto.
		screen.thumbnailFilter = new PatternChannelFilter(ChannelIndex.GREEN);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new PatternChannelFilter(ChannelIndex.GREEN)));

		screen.thumbnailFilter = new GrayscaleFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new GrayscaleFilter()));

		screen.thumbnailFilter = new InvertFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new InvertFilter()));

		screen.thumbnailFilter = new SwirlFilter(20, 8, 45,
				(byte) 1);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new SwirlFilter(20, 8, 45, (byte) 1)));

		screen.thumbnailFilter = new TextureOverlayFilter(
				screen, R.drawable.texture1);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new TextureOverlayFilter(screen, R.drawable.texture1)));

		// One Range builds this curve; the next item hands two Ranges to the same class, and each
		// item's filter repeats its thumbnail filter's values.
		screen.thumbnailFilter = new CurvesFilter(new Range(-0.300F,0.300F));
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new CurvesFilter(new Range(-0.300F, 0.300F))));

		screen.thumbnailFilter = new CurvesFilter(new Range(-0.276f,0.163F),
				new Range(-0.202F,0.500F));
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(
				this,
				DisplayMirrorImage.scaledPhoto,
				new CurvesFilter(new Range(-0.276F,0.163F),
						new Range(-0.202F,0.500F))));

		// Six ContrastFilter2 items follow, in rising order of their argument: 40, 80, 150, 200,
		// 250, 300.
		screen.thumbnailFilter = new ContrastFilter2(40F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(40F)));

		screen.thumbnailFilter = new ContrastFilter2(80F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(80F)));

		screen.thumbnailFilter = new ContrastFilter2(150F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(150F)));

		screen.thumbnailFilter = new ContrastFilter2(200F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(200F)));

		screen.thumbnailFilter = new ContrastFilter2(250F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(250F)));

		screen.thumbnailFilter = new ContrastFilter2(300F);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ContrastFilter2(300F)));

		screen.thumbnailFilter = new RadialBlurFilter(30);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new RadialBlurFilter(30)));

		screen.thumbnailFilter = new WaveFilter(10, true);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new WaveFilter(10, true)));

		screen.thumbnailFilter = new WaveFilter(10, false);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new WaveFilter(10, false)));

		screen.thumbnailFilter = new SepiaFilter(10);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new SepiaFilter(10)));

		screen.thumbnailFilter = new ThresholdFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ThresholdFilter()));

		// Each tint item's filter must be built with the same int as its thumbnail filter, or the
		// preview would not match what getItem returns.
		screen.thumbnailFilter = new ColorTintFilter(65280);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ColorTintFilter(65280)));

		screen.thumbnailFilter = new ColorTintFilter(65535);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ColorTintFilter(65535)));

		screen.thumbnailFilter = new ColorTintFilter(16711680);
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new ColorTintFilter(16711680)));

		screen.thumbnailFilter = new VignetteFilter2();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new VignetteFilter2()));

		screen.thumbnailFilter = new SaturationFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new SaturationFilter()));

		screen.thumbnailFilter = new EmbossFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new EmbossFilter()));

		screen.thumbnailFilter = new VintageFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new VintageFilter()));
		
		// Once the constructor returns, the static scaledPhoto still holds this vignette
		// thumbnail, which is also the bitmap of item 26.
		screen.thumbnailFilter = new VignetteFilter();
		applyFilter(screen.thumbnailFilter, DisplayMirrorImage.thumbnailBitmap);
		items.add(new FilterItem(this,
				DisplayMirrorImage.scaledPhoto,
				new VignetteFilter()));

	}

	/**
	 * Runs one filter over bitmap and publishes the output by assigning
	 * DisplayMirrorImage.scaledPhoto instead of returning it; with a null filter the unfiltered
	 * buffer's result bitmap is published. Only Exception is caught, so an Error such as
	 * OutOfMemoryError leaves this method and the constructor.
	 */
	private void applyFilter(ImageFilter filter, Bitmap bitmap) {

		ImageBuffer sourceBuffer = null;
		ImageBuffer resultBuffer = null;
		try {
			sourceBuffer = new ImageBuffer(bitmap);
			if (filter != null) {
				resultBuffer = filter.apply(sourceBuffer);
				// From here sourceBuffer names the output, so the result read below and the
				// cleanup in catch and finally act on it; if apply itself throws, they still act
				// on the input buffer.
				sourceBuffer = resultBuffer;
				resultBuffer.finishProcessing();
			}
			DisplayMirrorImage.scaledPhoto = sourceBuffer
					.getResultBitmap();

		} catch (Exception e) {
			if (sourceBuffer != null)
				if (sourceBuffer.workBitmap.isRecycled()) {
					sourceBuffer.workBitmap.recycle();
					sourceBuffer.workBitmap = null;
					System.gc();
				}
		} finally {
			if (sourceBuffer != null)
				if (sourceBuffer.sourceBitmap.isRecycled()) {
					sourceBuffer.sourceBitmap.recycle();
					sourceBuffer.sourceBitmap = null;
					System.gc();
				}
		}
	}

	/**
	 * Fixed at 27 once the constructor returns, since no other method here changes items.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Gives the item's ImageFilter, not its FilterItem or bitmap; a position at or past the end
	 * yields null.
	 */
	public Object getItem(int position) {
		return (position < items.size()) ? ((FilterItem) items.get(position)).filter
				: null;
	}

	/**
	 * Ids are positions, matching items only in the order the constructor built it.
	 */
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterItem item = (FilterItem) items.get(position);
		// Cell size is a fixed fraction of the screen: on 1080 by 1920, 1080 / 4.8 = 225 and 1920
		// / 8.54 ≈ 224.8, truncated by the int cast to 224.
		int width = (int) ((DisplayMirrorImage.screenWidth) / (4.8));
		int height = (int) ((DisplayMirrorImage.screenHeight) / (8.54));

		// convertView is never reused: each call builds a new ImageView, and FIT_CENTER fits the
		// thumbnail in the cell keeping its aspect ratio.
		ImageView viewContent = new ImageView(mContext);
		viewContent.setImageBitmap(item.bitmap);
		viewContent.setLayoutParams(new Gallery.LayoutParams(width, height));
		viewContent.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return viewContent;
	}
}
