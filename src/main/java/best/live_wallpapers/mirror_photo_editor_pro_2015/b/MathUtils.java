/*
 * Integer clamping helpers; the filters use them to keep channels in 0-255 and neighbour indices
 * inside the image.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

class MathUtils {

    /**
     * Pins a channel value to 0-255.
     */
    static int clamp(int value) {
        return clamp(value, 0, 255);
    }

    static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
