/*
 * Adapter that turns each Photo in a list into a freshly built PhotoItemView and routes that
 * view's click, long-click and touch events to the parent list view.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {

    private Context context;
    private List photos;

    public PhotoAdapter(Context context, List photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw list must hold only Photo objects, or this cast throws.
        Photo photo = (Photo) photos.get(position);
        // A new view is built on every call and convertView is never reused.
        View view = new PhotoItemView(context, photo);
        // The parent must implement all three listener interfaces; otherwise one of these casts
        // throws ClassCastException.
        view.setOnClickListener((View.OnClickListener) parent);
        view.setOnLongClickListener((View.OnLongClickListener) parent);
        view.setOnTouchListener((View.OnTouchListener) parent);

        return view;
    }
}
