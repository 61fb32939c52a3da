/*
 * A sepia effect done in place; depth 0 leaves plain grey.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Grey first (GrayscaleFilter), then warmed: red gains twice depth and green gains depth, clamped.
 */
public class SepiaFilter implements ImageFilter {

    private int depth;

    public SepiaFilter(int depth) {
        this.depth = depth;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        new GrayscaleFilter().apply(src);
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // After the grey pass all three channels are equal and blue is the one kept, so it
                // carries the grey value. For example, grey 100 with depth 20 gives (140, 120,
                // 100); grey 240 gives red 280, which is pinned to 255.
                int gray = src.getBlue(x, y);
                src.setPixel(x, y, MathUtils.clamp(gray + depth * 2), MathUtils.clamp(gray + depth),
                        gray);
            }
        }
        return src;
    }
}
