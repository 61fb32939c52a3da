/*
 * Multiplies every pixel by a fixed colour, in place; the tint comes packed as 0xRRGGBB.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Looks through a coloured glass: each channel is scaled by the tint's channel over 255, so
 * 0x00FF00 keeps only green and 0x00FFFF drops red.
 */
public class ColorTintFilter implements ImageFilter {

    private int tintRed;
    private int tintGreen;
    private int tintBlue;

    public ColorTintFilter(int rgb) {
        // Only the low 24 bits are used, so any alpha byte in rgb is shifted out or masked away.
        tintRed = (rgb >> 16) & 0xFF;
        tintGreen = (rgb >> 8) & 0xFF;
        tintBlue = rgb & 0xFF;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // For example, red 200 with tint red 128 gives 200 * 128 / 255 = 100 after
                // truncation; products reach at most 65025, well inside int.
                src.setPixel(x, y,
                        src.getRed(x, y) * tintRed / 255,
                        src.getGreen(x, y) * tintGreen / 255,
                        src.getBlue(x, y) * tintBlue / 255);
            }
        }
        return src;
    }
}
