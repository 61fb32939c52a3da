/*
 * A black-and-white conversion done in place, with a fixed cut at 128.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Grey first (GrayscaleFilter), then white from luminance 128 up and black below.
 */
public class ThresholdFilter implements ImageFilter {

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        new GrayscaleFilter().apply(src);
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // Red is read because the grey pass left all channels equal; pure red (255, 0, 0)
                // has luminance 76 and goes black, while (200, 200, 200) goes white.
                int value = src.getRed(x, y) >= 128 ? 255 : 0;
                src.setPixel(x, y, value, value, value);
            }
        }
        return src;
    }
}
