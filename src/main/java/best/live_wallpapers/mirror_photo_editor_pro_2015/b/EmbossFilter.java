/*
 * An emboss done in place; neighbours are read from an untouched copy, so pixels already written
 * never feed later ones.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Each channel becomes 128 plus the difference between its lower-right and upper-left
 * neighbours, so flat areas turn mid grey and edges stand out light or dark. Neighbours past the
 * border are taken from the nearest edge pixel.
 */
public class EmbossFilter implements ImageFilter {

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Sample from an unmodified copy while writing into the source.
        ImageBuffer buffer = src.copy();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Clamping makes a border pixel its own neighbour: pixel (0, 0) compares (1, 1)
                // with itself, and a 1x1 image turns uniformly to 128 grey.
                int x0 = MathUtils.clamp(x - 1, 0, width - 1);
                int y0 = MathUtils.clamp(y - 1, 0, height - 1);
                int x1 = MathUtils.clamp(x + 1, 0, width - 1);
                int y1 = MathUtils.clamp(y + 1, 0, height - 1);

                // For example, lower-right red 180 and upper-left red 100 give 208, and swapped
                // they give 48; before clamping the range is -127 to 383.
                int r = 128 + buffer.getRed(x1, y1) - buffer.getRed(x0, y0);
                int g = 128 + buffer.getGreen(x1, y1) - buffer.getGreen(x0, y0);
                int b = 128 + buffer.getBlue(x1, y1) - buffer.getBlue(x0, y0);
                src.setPixel(x, y, MathUtils.clamp(r), MathUtils.clamp(g), MathUtils.clamp(b));
            }
        }
        return src;
    }
}
