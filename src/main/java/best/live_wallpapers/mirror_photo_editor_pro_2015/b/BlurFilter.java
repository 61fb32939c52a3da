/*
 * A separable box blur done in place. Each pass samples from a fresh copy, so pixels already
 * averaged in that pass never feed their neighbours. The second copy is taken after the row pass,
 * so the column pass works on row-blurred pixels.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Box blur: each pixel becomes the average of the pixels up to radius away, first along its row,
 * then along its column. Samples outside the image are skipped and not counted.
 */
public class BlurFilter implements ImageFilter {

    /**
     * With radius 0 each window is the pixel itself, so the image is unchanged; otherwise each
     * pass reads up to 2 * radius + 1 pixels.
     */
    private int radius;

    public BlurFilter(int radius) {
        this.radius = radius;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();

        // Rows: sample from an unmodified copy while writing into the source.
        ImageBuffer buffer = src.copy();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, x - radius); k <= Math.min(width - 1, x + radius); k++) {
                    r += buffer.getRed(k, y);
                    g += buffer.getGreen(k, y);
                    b += buffer.getBlue(k, y);
                    n++;
                }
                // Integer division truncates. For example, radius 1 at x 0 averages only x 0 and 1
                // (n is 2), so reds 10 and 21 give 15.
                src.setPixel(x, y, r / n, g / n, b / n);
            }
        }

        // Columns, from a copy of the row-blurred pixels.
        buffer = src.copy();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, y - radius); k <= Math.min(height - 1, y + radius); k++) {
                    r += buffer.getRed(x, k);
                    g += buffer.getGreen(x, k);
                    b += buffer.getBlue(x, k);
                    n++;
                }
                src.setPixel(x, y, r / n, g / n, b / n);
            }
        }
        return src;
    }
}
