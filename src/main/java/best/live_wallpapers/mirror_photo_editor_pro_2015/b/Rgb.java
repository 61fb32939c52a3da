/*
 * Mutable integer red, green, blue triple that YuvColor fills and reuses across pixels.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

class Rgb {
    public int red;
    public int green;
    public int blue;

    public Rgb() {}
}
