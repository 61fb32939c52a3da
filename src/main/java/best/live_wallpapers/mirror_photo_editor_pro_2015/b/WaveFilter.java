/*
 * Slices the image into equal strips and squeezes each strip's contents by a factor of 1.1 toward
 * the strip's start, leaving a grey gap at the end of each strip. Strips run across rows when
 * horizontal is true and across columns otherwise. The output is a separate grey-filled copy, so
 * src is only read. Any rows or columns left over after the last full strip are copied unchanged.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class WaveFilter extends FilterBase {

    /**
     * Must be at least 1, since the step divides by it and the last vector is read.
     */
    public int segments = 10;
    public boolean horizontal = true;

    public WaveFilter(int segments, boolean horizontal) {
        this.segments = segments;
        this.horizontal = horizontal;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();
        ImageBuffer buffer = src.copy();
        // Every pixel not overwritten below keeps this grey.
        buffer.fill(0xFFCCCCCC);

        // Each vector holds the starting row or column of one strip.
        Vector2 vectors[] = new Vector2[segments];

        if (horizontal) {
            // Example: height 105 and 10 segments give step 10; strips cover rows 0 to 99, and
            // rows 100 to 104 are copied by the last loop. If segments exceeds the height, step is
            // 0, no strip is drawn, and the last loop copies every row.
            int step = height / segments;
            for (int i = 0; i < segments; i++) {
                vectors[i] = new Vector2(0, i * step);
            }

            for (int i = 0; i < step; i++) {
                for (int s = 0; s < segments; s++) {
                    for (int k = 0; k < width; k++) {
                        // vectors[s].x is 0 in this branch, so x is just k.
                        int x = k + (int)vectors[s].x;
                        // Row i of the strip is written to row i / 1.1, which never reaches
                        // step - 1, so each strip's last row stays grey. With step 10, rows 0-8
                        // are written.
                        int y = (int)(i / 1.1) + (int) vectors[s].y;
                        int srcY = i + (int) vectors[s].y;
                        buffer.setPixel(x , y, src.getRed(x, srcY), src.getGreen(x, srcY), src.getBlue(x, srcY));
                    }
                }
            }

            for (int x = 0; x < width; x++) {
                for (int y = (int) vectors[segments - 1].y + step; y < height; y++) {
                    buffer.setPixel(x, y, src.getRed(x, y), src.getGreen(x, y), src.getBlue(x, y));
                }
            }
        } else {
            // Same scheme across columns: step is the strip width and each vector holds a strip's
            // first column.
            int step = width / segments;
            for (int i = 0; i < segments; i++) {
                vectors[i] = new Vector2(i * step, 0);
            }

            for (int i = 0; i < step; i++) {
                for (int s = 0; s < segments; s++) {
                    for (int k = 0; k < height; k++) {
                        // Column i of a strip lands on column i / 1.1, so later columns overwrite
                        // earlier ones where two map to the same spot.
                        int x = (int) (i / 1.1) + (int) vectors[s].x;
                        int y = k + (int)vectors[s].y;
                        int srcX = i + (int) vectors[s].x;
                        buffer.setPixel(x , y, src.getRed(srcX, y), src.getGreen(srcX, y), src.getBlue(srcX, y));
                    }
                }
            }

            for (int y = 0; y < height; y++) {
                for (int x = (int) vectors[segments - 1].x + step; x < width; x++) {
                    buffer.setPixel(x , y, src.getRed(x, y), src.getGreen(x, y), src.getBlue(x, y));
                }
            }
        }
        // The new buffer is returned, not src.
        return buffer;
    }
}
