/*
 * Mutable float interval; CurvesFilter reads min and max as input and output bounds.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class Range {
    public float min;
    public float max;

    public Range(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
