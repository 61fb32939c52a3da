/*
 * Darkens pixels outside a central ellipse, fading toward the corners. Distance from the center is
 * measured with the long-axis offset scaled by the image's aspect ratio. Pixels inside a radius
 * set by strength are kept. Outside it, each channel is scaled by the square of how far the pixel
 * sits between that radius and the half-diagonal. src is changed in place and returned.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class VignetteFilter implements ImageFilter {

    /**
     * Public so callers can set it before apply; 1 darkens from the center outward, and smaller
     * values leave a larger middle untouched.
     */
    public float strength = 1;

    public VignetteFilter() {
        strength = 1.0f;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int scale;
        if (src.getWidth() > src.getHeight()) {
            scale = 32768 * src.getHeight() / src.getWidth();
        } else {
            scale = 32768 * src.getWidth() / src.getHeight();
        }

        int centerX = src.getWidth() >> 1;
        int centerY = src.getHeight() >> 1;

        int rd = centerX * centerX + centerY * centerY;

        // Squared inner radius. Strength 1 gives 0; strength 0.7 gives 0.3 * rd.
        int cirleRadiusRd = (int) (rd * (1f - strength));
        int edgeRadius = rd - cirleRadiusRd;

        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                int r = src.getRed(x, y);
                int g = src.getGreen(x, y);
                int b = src.getBlue(x, y);

                int dx = centerX - x;
                int dy = centerY - y;

                // The long-axis offset is scaled by short / long, since scale is that ratio in
                // units of 32768.
                if (src.getWidth() > src.getHeight()) {
                    dx = (dx * scale) >> 15;
                } else {
                    dy = (dy * scale) >> 15;
                }

                int dist = dx*dx + dy*dy;
                if (dist > cirleRadiusRd) {
                    // ratio runs from 256 at the inner radius down to 0 at rd, and is then squared
                    // into 0..65536. Example: halfway between the two gives 128, then 16384, so a
                    // channel of 200 becomes (16384 * 200) >> 16 = 50.
                    int ratio = ((rd - dist) << 8)/edgeRadius;
                    ratio *= ratio;

                    int ir = (ratio * r) >> 16;
                    int ig = (ratio * g) >> 16;
                    int ib = (ratio * b) >> 16;
                    if (ir > 255) ir = 255; else if (ir < 0) ir = 0;
                    r = (byte)ir;
                    if (ig > 255) ig = 255; else if (ig < 0) ig = 0;
                    g = (byte)ig;
                    if (ib > 255) ib = 255; else if (ib < 0) ib = 0;
                    b = (byte)ib;
                }
                src.setPixel(x, y, r, g, b);
            }
        }
        return src;
    }
}
