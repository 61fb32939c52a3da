/*
 * Serves a fixed list of prebuilt ImageViews as pager pages: each view is added to the container
 * when its page is instantiated and removed when destroyed, and the view itself is the page key.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	private List views;
	public ImagePagerAdapter(List views){
	        this.views = views;
	    }
	
	@Override
    public int getCount() {
        return views.size();
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
  
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each element must be an ImageView with no parent yet, or the cast or addView throws.
        ImageView view = (ImageView) views.get(position);
        container.addView(view);
        return view;
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }
}
