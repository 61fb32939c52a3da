/*
 * A plain mutable pair of floats with public fields and no behaviour.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * A strip offset for WaveFilter.
 */
class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
