/*
 * One gallery entry: the preview bitmap that GalleryFilterAdapter.getView draws and the
 * ImageFilter its getItem returns, plus the adapter that created it.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Bitmap;

import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageFilter;

class FilterItem {
	final GalleryFilterAdapter owner;
	
	public Bitmap bitmap;
	public ImageFilter filter;

	public FilterItem(GalleryFilterAdapter owner, Bitmap bitmap, ImageFilter filter) {
		this.owner = owner;
		
		this.bitmap = bitmap;
		this.filter = filter;
	}
}
