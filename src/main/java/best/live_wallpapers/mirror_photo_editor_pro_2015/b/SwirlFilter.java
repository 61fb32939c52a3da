/*
 * Wavy distortion filter: each affected pixel becomes the average of 17 samples taken from a
 * warped position in an untouched copy of the image. The constructor clamps its inputs and
 * precomputes the angle's sine and cosine, the wave frequency, a signed squared amount and the 17
 * sample offsets. apply then rotates each sample point by the angle, pushes it along both rotated
 * axes by amount * tan(frequency * distance), rotates it back and reads the copy there. The mode
 * chooses which pixels are touched: everything, only outside a central circle, or only a band
 * along the edges. Results are written into src, which is returned.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

import android.graphics.Point;

public class SwirlFilter implements ImageFilter {
    double cosAngle;
    double sinAngle;
    double frequency;
    double amount;
    final int pointCount = 17;
    Point[] points = new Point[pointCount];
    byte mode;
    int border = 24;

    public SwirlFilter(int freqency, int amount, int angle, byte mode) {
        // Angle is limited to -45..45 degrees.
        angle = MathUtils.clamp(angle, -45, 45);

        sinAngle = Math.sin(toRadians(angle));
        cosAngle = Math.cos(toRadians(angle));
        // A frequency of 100 gives PI / 100, so the tangent reaches 1 at 25 pixels from the center
        // and grows without bound near 50.
        frequency = Math.PI/MathUtils.clamp(freqency, 2, 200);
        this.mode = mode;

        // Zero is replaced by 1 so the sign division below never divides by zero.
        amount = MathUtils.clamp(amount, -20, 20);
        if (amount == 0) amount = 1;
        double a = amount * amount / 10.0;
        // Math.abs(amount) / amount is integer division, giving 1 or -1. Example: amount -5 gives
        // a = 2.5 and this.amount = -2.5; amount 10 gives 10.
        this.amount = Math.abs(amount) / amount * a;

        // Sample offsets spread over a unit square and rotated by the angle, then truncated. With
        // |angle| at most 45 each coordinate truncates to 0 or 1, and at angle 0 every offset is
        // (0, 0), so all 17 samples land on one point.
        for (int i=0; i<pointCount; i++) {
            double ix = 4.0 * i / pointCount;
            double iy = 1.0 * i / pointCount;
            double k = ix - (int)ix;
            points[i] = new Point((int) (iy*sinAngle + k*cosAngle), (int) (iy*cosAngle - k*sinAngle));
        }
    }

    double toRadians(int angle) {
        return Math.PI * angle / 180.0;
    }

    @Override
    public ImageBuffer apply(ImageBuffer src) {
        int width = src.getWidth();
        int height = src.getHeight();
        double kx = width / 2.0;
        double ky = src.getHeight() / 2.0;
        int scale;
        // Ratio of the short side to the long side in units of 32768; 200 x 100 gives 16384.
        if (width > height) {
            scale = 32768 * height / width;
        } else {
            scale = 32768 * width / height;
        }

        int centerX = width >> 1;
        int centerY = height >> 1;
        // rd is the squared half-diagonal. In mode 1, pixels whose scaled squared distance is at
        // most half of it are skipped. For 200 x 100, rd = 100 * 100 + 50 * 50 = 12500 and the
        // limit is 6250.
        int rd = centerX * centerX + centerY * centerY;
        int cirleRadiusRd = (int)(rd * 0.5);
        int edgeRadius = rd - cirleRadiusRd;
        // Samples come from this unchanged copy, not from the pixels already written.
        ImageBuffer original = src.copy();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {

                // A continue leaves the pixel as it is in src. Mode 1 touches only pixels outside
                // the central circle, mode 2 only pixels in the border band, and any other mode
                // touches every pixel.
                switch (mode) {
                    case 1:
                        int dx1 = centerX - x;
                        int dy1 = centerY - y;
                        if (src.getWidth() > src.getHeight()) {
                            dy1 = (dy1 * scale) >> 14;
                        } else {
                            dx1 = (dx1 * scale) >> 14;
                        }
                        if (dx1 * dx1 + dy1 * dy1 <= cirleRadiusRd) continue;
                        break;
                    case 2:
                        boolean isBorder = false;
                        // Left, top and right bands of width border use the diagonal tests to
                        // split the corners between sides; the bottom band takes every pixel whose
                        // y is past height - border.
                        if (x < border && y < height - x && y >= x) {
                            isBorder = true;
                        } else if (y < border && x < width - y && x >= y) {
                            isBorder = true;
                        } else if (x > width - border && y >= width - x && y < height + x - width) {
                            isBorder = true;
                        } else if (y > height - border) {
                            isBorder = true;
                        }
                        if (!isBorder) continue;
                        break;
                    default:
                        break;
                }

                int origX = (int) (x - kx);
                int origY = (int)(y - ky);
                int pixel;
                int color_r = 0;
                int color_g = 0;
                int color_b = 0;

                // Each sample is rotated into the angle's frame and shifted along each axis by
                // amount * tan(frequency * coordinate). Example: frequency PI / 100 and a
                // coordinate of 25 give tan(PI / 4) = 1, so with amount 10 the shift is 10 pixels.
                // The point is then rotated back and clamped to the image, so large tangents land
                // on the edge.
                for (int i=0; i<pointCount; i++) {
                    double x1 = origX + points[i].x;
                    double y1 = origY - points[i].y;

                    double kr = cosAngle*x1 + sinAngle*y1;
                    double kf = frequency*kr;
                    double kw = amount*Math.tan(kf);
                    double x2 = kr + kw;

                    double kr1 = -sinAngle*x1 + cosAngle*y1;
                    double kf1 = frequency*kr1;
                    double kw1 = amount*Math.tan(kf1);
                    double y2 = kr1 + kw1;

                    double x3 = cosAngle*x2 - sinAngle*y2;
                    double y3 = sinAngle*x2 + cosAngle*y2;
                    int x4 = (int)(kx + x3);
                    int y4 = (int)(ky + y3);

                    x4 = MathUtils.clamp(x4, 0, width - 1);
                    y4 = MathUtils.clamp(y4, 0, height - 1);

                    pixel = original.getRed(x4, y4);
                    color_r += pixel;

                    pixel = original.getGreen(x4, y4);
                    color_g += pixel;

                    pixel = original.getBlue(x4, y4);
                    color_b += pixel;
                }
                // Integer division truncates the 17-sample average.
                color_r /= pointCount;
                color_g /= pointCount;
                color_b /= pointCount;
                src.setPixel(x, y, ImageBuffer.clamp(color_r), ImageBuffer.clamp(color_g), ImageBuffer.clamp(color_b));
            }
        }
        return src;
    }
}
