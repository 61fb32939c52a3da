/*
 * Handles a tap in the filter list: it records the tapped position on the shared
 * DisplayMirrorImage, takes that row's ImageFilter from the adapter, and starts a new
 * FilterImageTask.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;
import android.widget.AdapterView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageFilter;

class EffectItemClickListener implements AdapterView.OnItemClickListener {

    final DisplayMirrorImage image;
    final GalleryFilterAdapter adapter;

    EffectItemClickListener(DisplayMirrorImage image, GalleryFilterAdapter adapter){
        this.image = image;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped position is stored as effectIndex before filtering starts.
        image.effectIndex = position;

        // The cast assumes every adapter row is an ImageFilter; any other item type throws
        // ClassCastException here.
        ImageFilter filter = (ImageFilter) adapter.getItem(position);

        FilterImageTask task = new FilterImageTask(image, image, filter);
        task.execute();


    }


}
