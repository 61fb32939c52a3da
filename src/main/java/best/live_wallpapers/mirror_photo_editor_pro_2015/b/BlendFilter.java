/*
 * A cross-fade of two inputs, used by TextureOverlayFilter; because it takes a second buffer, it
 * doesn't implement ImageFilter.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Lays top over base at opacity: 0 keeps base, 1 gives top. Writes into base and returns it; both
 * buffers must be the same size.
 */
class BlendFilter {

    public float opacity = 1;
    public BlendMode mode = BlendMode.DEFAULT;

    public ImageBuffer apply(ImageBuffer base, ImageBuffer top) {
        for (int x = 0; x < base.getWidth(); x++) {
            for (int y = 0; y < base.getHeight(); y++) {
                // For example, base red 200, top red 100 and opacity 0.4 give 200 * 0.6 + 100 *
                // 0.4 = 160.
                int r = Math.round(base.getRed(x, y) * (1 - opacity) + top.getRed(x, y) * opacity);
                int g = Math.round(base.getGreen(x, y) * (1 - opacity) + top.getGreen(x, y) * opacity);
                int b = Math.round(base.getBlue(x, y) * (1 - opacity) + top.getBlue(x, y) * opacity);
                // Clamping only matters for opacity outside 0-1: opacity 1.5 with base 0 and top
                // 200 gives 300, which is pinned to 255.
                base.setPixel(x, y, MathUtils.clamp(r), MathUtils.clamp(g), MathUtils.clamp(b));
            }
        }
        return base;
    }
}
