/*
 * Plain holder for one gallery item: its cell size, padding, title, a drawable resource id, a
 * bitmap and a view id.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.graphics.Bitmap;

public class Photo {

    private int width;
    private int height;
    private int padding;
    private String title;
    private int imageRes;
    private int id;
    /**
     * Starts true and has no setter here, so isVisible reports true unless other code in this
     * package changes it.
     */
    private boolean visible = true;
    /**
     * Package-visible, unlike the other fields.
     */
    Bitmap bitmap;

    public Photo(String title, int w, int h, int padding, int imageRes, Bitmap bitmap, int id) {
        this.width = w;
        this.height = h;
        this.padding = padding;
        this.title = title;
        this.imageRes = imageRes;
        this.bitmap = bitmap;
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPadding() {
        return padding;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }
}
