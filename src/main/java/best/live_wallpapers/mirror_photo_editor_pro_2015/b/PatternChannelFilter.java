/*
 * Boosts one color channel per pixel following a repeating tile pattern, giving a striped or
 * dotted color-mask look. The constructor picks a pattern of channel indices for the mode. apply
 * then finds each pixel's slot in that pattern from its column and row, doubles that channel, and
 * writes the pixel back in place.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class PatternChannelFilter implements ImageFilter {

    private int mode;
    private int[] pattern = null;

    public PatternChannelFilter(int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 0:
                // Tables are laid out as period rows of divider entries: 6 x 2 = 12 here, 3 x 1 =
                // 3 and 3 x 3 = 9 below, and 15 x 5 = 75 for the default.
                pattern = new int[] {0, 1, 0, 2, 1, 2, 1, 0, 2, 0, 2, 1};
                break;
            case 1:
                pattern = new int[] {0, 1, 2};
                break;
            case 2:
                pattern = new int[] {0, 1, 2, 2, 0, 1, 1, 2, 0};
                break;
            default:
                pattern = new int[] {0, 1, 2, 0, 0, 1, 1, 1, 2, 0, 0, 1, 2, 2, 2, 0, 0, 1, 2, 0,
                        0, 1, 1, 1, 2, 2, 0, 1, 2, 2, 0, 0, 0, 1, 2, 2, 0, 1, 1, 1, 2, 2,
                        0, 1, 2, 2, 0, 0, 0, 1, 1, 2, 0, 1, 1, 2, 2, 2, 0, 1, 1, 2, 0, 0, 0, 1,
                        1, 2, 0, 1, 1, 2, 2, 2, 0};
                break;
        }
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Indexed by mode, so only modes 0 to 3 have entries here; any other mode gets the default
        // pattern but must not reach these arrays.
        int divider[] = new int[] {2, 1, 3, 5};
        int period[] = new int[] {6, 3, 3, 15};
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int r = src.getRed(x, y);
                int g = src.getGreen(x, y);
                int b = src.getBlue(x, y);

                // The row picks a pattern row and the column picks an entry within it. Example for
                // mode 0 with x = 5 and y = 7: p = 7 % 6 = 1, div = 2, pos = 1 * 2 + 5 % 2 = 3.
                int p = y % period[mode];
                int div = divider[mode];
                int pos = (p * div) + (x % div);
                int index = pattern[pos];

                // At most one of these three checks matches, so exactly one channel is doubled and
                // passed through MathUtils.clamp.
                if (index == ChannelIndex.RED) {
                    r = MathUtils.clamp(r * 2);
                }
                if (index == ChannelIndex.GREEN) {
                    g = MathUtils.clamp(g * 2);
                }
                if (index == ChannelIndex.BLUE) {
                    b = MathUtils.clamp(b * 2);
                }
                src.setPixel(x, y, r, g, b);
            }
        }
        return src;
    }
}
