package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

/**
 * Passed along with every drag callback of LayoutTarget; carries nothing.
 */
public class DragInfo {
}
