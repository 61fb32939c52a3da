/*
 * An in-place negative; running it twice gives back the original pixels.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Photo negative: each channel becomes 255 minus itself.
 */
public class InvertFilter implements ImageFilter {

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // For example, (200, 30, 0) becomes (55, 225, 255); results always stay within
                // 0-255, so no clamping is needed.
                src.setPixel(x, y, 255 - src.getRed(x, y), 255 - src.getGreen(x, y),
                        255 - src.getBlue(x, y));
            }
        }
        return src;
    }
}
