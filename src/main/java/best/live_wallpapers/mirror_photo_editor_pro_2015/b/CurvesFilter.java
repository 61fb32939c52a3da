/*
 * Remaps each pixel's luma and two chroma components through a clamp-then-stretch curve. Each
 * pixel goes RGB to YUV with YuvColor, each component is clipped to its input Range and mapped
 * linearly onto its output Range, and the result is converted back and written into the same
 * buffer. Only the input ranges for u and v can be set; the luma input and every output range keep
 * their defaults.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class CurvesFilter implements ImageFilter {
    /**
     * Defaults match the output ranges, so an unchanged component maps onto itself (factor 1,
     * offset 0).
     */
    private Range yIn = new Range(0, 1);
    private Range uIn = new Range(-0.5f, 0.5f);
    private Range vIn = new Range(-0.5f, 0.5f);
    private Range yOut = new Range(0, 1);
    private Range uOut = new Range(-0.5f, 0.5f);
    private Range vOut = new Range(-0.5f, 0.5f);

    /**
     * Only the u input range is replaced; vIn keeps its default.
     */
    public CurvesFilter(Range uRange) {
        uIn = uRange;
    }

    public CurvesFilter(Range uRange, Range vRange) {
        uIn = uRange;
        vIn = vRange;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        Rgb input = new Rgb();
        YuvColor yuv = new YuvColor();

        float yOffset = 0;
        float yFactor = 0;
        float uOffset = 0;
        float uFactor = 0;
        float vOffset = 0;
        float vFactor = 0;

        // Linear map from [in.min, in.max] onto [out.min, out.max]. Example: uIn (-0.25, 0.25) and
        // uOut (-0.5, 0.5) give factor 1 / 0.5 = 2 and offset -0.5 + 0.25 * 2 = 0, so u = 0.1
        // becomes 0.2. When min equals max the factor stays 0, but any value is then either at
        // least max or at most min, so the linear branch is never reached.
        if (yIn.max != yIn.min) {
            yFactor = (yOut.max - yOut.min) / (yIn.max - yIn.min);
            yOffset = yOut.min - yIn.min * yFactor;
        }

        if (uIn.max != uIn.min) {
            uFactor = (uOut.max - uOut.min) / (uIn.max - uIn.min);
            uOffset = uOut.min - uIn.min * uFactor;
        }

        if (vIn.max != vIn.min) {
            vFactor = (vOut.max - vOut.min) / (vIn.max - vIn.min);
            vOffset = vOut.min - vIn.min * vFactor;
        }

        // Pixels are changed in place, column by column, and src itself is returned.
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                input.red = src.getRed(x, y);
                input.green = src.getGreen(x, y);
                input.blue = src.getBlue(x, y);

                // toYuv and toRgb fill and return the objects passed in, so input and yuv are
                // reused for every pixel.
                yuv = YuvColor.toYuv(input, yuv);

                // Values at or past either input bound snap to the matching output bound; only
                // values strictly inside are scaled.
                if (yuv.y >= yIn.max) {
                    yuv.y = yOut.max;
                } else if (yuv.y <= yIn.min) {
                    yuv.y = yOut.min;
                } else {
                    yuv.y = yuv.y * yFactor + yOffset;
                }

                if (yuv.u >= uIn.max) {
                    yuv.u = uOut.max;
                } else if (yuv.u <= uIn.min) {
                    yuv.u = uOut.min;
                } else {
                    yuv.u = yuv.u * uFactor + uOffset;
                }

                if (yuv.v >= vIn.max) {
                    yuv.v = vOut.max;
                } else if (yuv.v <= vIn.min) {
                    yuv.v = vOut.min;
                } else {
                    yuv.v = yuv.v * vFactor + vOffset;
                }

                // toRgb clamps each channel to 0..255 before the pixel is written back.
                input = YuvColor.toRgb(yuv, input);
                src.setPixel(x, y, input.red, input.green, input.blue);
            }
        }
        return src;
    }
}
