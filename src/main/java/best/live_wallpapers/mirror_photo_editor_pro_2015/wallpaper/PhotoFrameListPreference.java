package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

/**
 * List preference whose dialog shows a frame image beside each entry. frameIds is filled in the
 * same order as the string array, so index i of one matches index i of the other.
 */
public class PhotoFrameListPreference extends ListPreference {
	private int[] frameIds = null;

	public PhotoFrameListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PhotoFrameListPreference);
		// The attribute at the last index is read as the string array of frame file paths.
		int entries = arr.getIndexCount() - 1;
		String[] items = context.getResources().getStringArray(arr.getResourceId(entries, -1));
		frameIds = new int[items.length];
		for (int i = 0; i < items.length; i++) {
			// strip the folder prefix and the file extension to get the resource name
			String resourceName = items[i].substring(items[i].indexOf('/')+1, items[i].lastIndexOf('.'));
			// Example: "drawable/frame1.png" gives "frame1", looked up as a drawable. A name that
			// doesn't resolve gives id 0.
			frameIds[i] = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
		}
		
		arr.recycle();
	}
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// With no stored value, "1" is looked up. findIndexOfValue returns -1 when the value isn't
		// an entry, so then no row is checked.
		int v = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		builder.setAdapter(new FrameChoiceAdapter(getContext(), R.layout.photoframelistitem, getEntries(), frameIds, v),
				this);
		super.onPrepareDialogBuilder(builder);
	}
}
