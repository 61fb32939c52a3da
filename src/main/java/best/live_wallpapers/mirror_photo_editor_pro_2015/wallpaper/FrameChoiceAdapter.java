/*
 * Builds rows for a single-choice list dialog, each pairing an image resource with its text entry,
 * and marks the row at checkedPosition as checked.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

public class FrameChoiceAdapter extends ArrayAdapter {
	private int checkedPosition = 0;
	private int[] frameIds = null;

	public FrameChoiceAdapter(Context context, int fileId, CharSequence[] entries, int[] frameIds, int v) {
		super(context, fileId, entries);
		this.checkedPosition = v;
		this.frameIds = frameIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getContext() must be an Activity for this cast to succeed.
		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
		View view = inflater.inflate(R.layout.photoframelistitem, parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		// frameIds needs an entry for every position in entries.
		imageView.setImageResource(frameIds[position]);
		CheckedTextView checkBox = (CheckedTextView) view.findViewById(R.id.check);
		checkBox.setText((CharSequence) getItem(position));
		// Each call inflates a new row, so only the checked row needs setting and nothing needs
		// clearing. A checkedPosition of -1 checks no row.
		if (position == checkedPosition) {
			checkBox.setChecked(true);
		}

		return view;
	}
}
