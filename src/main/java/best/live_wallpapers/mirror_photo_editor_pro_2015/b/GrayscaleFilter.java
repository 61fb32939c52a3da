/*
 * Converts each pixel to grey in place, using integer weights out of 1000.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Sets all three channels to the luminance 0.299 R + 0.587 G + 0.114 B.
 */
public class GrayscaleFilter implements ImageFilter {

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // The weights add up to 1000, so white stays 255; pure red (255, 0, 0) gives 76245
                // / 1000 = 76 after truncation.
                int gray = (src.getRed(x, y) * 299 + src.getGreen(x, y) * 587
                        + src.getBlue(x, y) * 114) / 1000;
                src.setPixel(x, y, gray, gray, gray);
            }
        }
        return src;
    }
}
