/*
 * Radial (zoom) blur: each output pixel averages its own color with up to 64 samples taken on the
 * line toward a blur origin. Positions are kept in 16.16 fixed point. The origin is set at the
 * start of apply from the image size and the relative center. Sampling reads an untouched copy,
 * and results are written into src, which is returned.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class RadialBlurFilter implements ImageFilter {
    int originX;
    int originY;
    final int SAMPLES = 64;
    int strength;
    double centerX;
    double centerY;

    public RadialBlurFilter(int strength) {
        this(strength, 0.0, 0.0);
    }

    public RadialBlurFilter(int strength, double centerX, double centerY) {
        // Strength below 1 becomes 1. A center above 2.0 is capped at 2.0, while one below -2.0 is
        // reset to 0.0, the image middle.
        this.strength = strength < 1 ? 1 : strength;
        if (centerX > 2.0) centerX = 2.0; else if (centerX < -2.0) centerX = 0.0;
        this.centerX = centerX;
        if (centerY > 2.0) centerY = 2.0; else if (centerY < -2.0) centerY = 0.0;
        this.centerY = centerY;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Gives width * (centerX + 1) / 2 in 16.16 fixed point. With width 100 and centerX 0 this
        // is 3,276,800, that is 50 << 16, the middle column; centerX -1 maps to column 0 and 1
        // maps to column 100.
        originX = (int)(width * centerX * (1 << 15)) + 32768 * width;
        originY = (int)(height * centerY * (1 << 15)) + 32768 * height;
        // Sample from an unmodified copy while writing into the source
        ImageBuffer buffer = src.copy();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Every sample is weighted by 255 and n gains 255 per sample, so r / n below is
                // the plain average. n starts at 255 because the pixel itself counts as the first
                // sample.
                int r = buffer.getRed(x, y)*255;
                int g = buffer.getGreen(x, y)*255;
                int b = buffer.getBlue(x, y)*255;

                int dx = ((x << 16) - originX);
                int dy = ((y << 16) - originY);
                int n = 255;
                for (int i = 0; i < SAMPLES; i++) {
                    // Each step shrinks the offset from the origin by about strength / 16384, so
                    // samples creep toward the origin. With strength 16 each step keeps 1023/1024
                    // of the distance.
                    dx = dx - (dx / 16) * strength / 1024;
                    dy = dy - (dy / 16) * strength / 1024;
                    // Adding 32768 before dividing by 65536 rounds the fixed-point position to the
                    // nearest pixel.
                    int kx = (originX + dx + 32768) / 65536;
                    int ky = (originY + dy + 32768) / 65536;
                    // Samples outside the image are skipped and not counted in n, so edge pixels
                    // average fewer samples.
                    if (kx < 0 || kx >= width || ky < 0 || ky >= height) {
                        continue;
                    }

                    r += buffer.getRed(kx, ky)*255;
                    g += buffer.getGreen(kx, ky)*255;
                    b += buffer.getBlue(kx, ky)*255;
                    n += 255;
                }
                src.setPixel(x, y, ImageBuffer.clamp(r / n), ImageBuffer.clamp(g / n), ImageBuffer.clamp(b / n));
            }
        }
        return src;
    }
}
