/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

public final class PlaceholderHolder
{
}
