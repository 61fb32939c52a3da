package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * Common parent of the filters that extend it; apply is left to each filter.
 */
public abstract class FilterBase implements ImageFilter {
}
