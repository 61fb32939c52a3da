/*
 * Linear contrast about grey, applied in place; the public amount must be set before apply.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Stretches each channel about mid grey (128) by 1 + amount: 0.15 gives 15% more contrast, -0.6
 * gives 40% of it. Works in place.
 */
class ContrastFilter implements ImageFilter {

    /**
     * The factor is 1 + amount: 0 leaves the image as it is, -1 flattens every channel to 128, and
     * below -1 the tones flip about grey.
     */
    public float amount = 0;

    // VintageFilter hands in the shared FilterFactory; nothing is taken from it.
    ContrastFilter(FilterFactory factory) {
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        float factor = 1 + amount;
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                // For example, red 200 at amount 0.15 gives 72 * 1.15 + 128 = 210.8, rounded to
                // 211; red 250 at amount 0.5 gives 311, clamped to 255.
                int r = Math.round((src.getRed(x, y) - 128) * factor + 128);
                int g = Math.round((src.getGreen(x, y) - 128) * factor + 128);
                int b = Math.round((src.getBlue(x, y) - 128) * factor + 128);
                src.setPixel(x, y, MathUtils.clamp(r), MathUtils.clamp(g), MathUtils.clamp(b));
            }
        }
        return src;
    }
}
