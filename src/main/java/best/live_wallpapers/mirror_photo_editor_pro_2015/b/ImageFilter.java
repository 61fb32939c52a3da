/*
 * Filters are chained by passing each returned buffer into the next apply.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * One image effect. apply may work in place and return src, or return another buffer.
 */
public interface ImageFilter {
    ImageBuffer apply(ImageBuffer src);
}
