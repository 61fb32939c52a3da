/*
 * Blends a drawable onto the image in place; the drawable is decoded and scaled again on every
 * apply.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stretches a drawable over the whole image and lays it on top at 40% opacity (BlendFilter).
 */
public class TextureOverlayFilter implements ImageFilter {

    private Context context;
    private int drawableRes;

    public TextureOverlayFilter(Context context, int drawableRes) {
        this.context = context;
        this.drawableRes = drawableRes;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        // It is scaled to exactly the image's size, so the texture's aspect ratio isn't kept and
        // BlendFilter gets buffers of equal size.
        Bitmap stretched = Bitmap.createScaledBitmap(texture, src.getWidth(), src.getHeight(), true);

        BlendFilter blend = new BlendFilter();
        blend.opacity = 0.4f;
        blend.mode = BlendMode.DEFAULT;
        // BlendFilter writes into src and returns it; for example, base 200 under texture 100
        // gives 200 * 0.6 + 100 * 0.4 = 160.
        return blend.apply(src, new ImageBuffer(stretched));
    }
}
