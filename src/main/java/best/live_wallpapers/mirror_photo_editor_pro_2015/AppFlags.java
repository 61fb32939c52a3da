/*
 * Two mutable process-wide statics: a flag starting false and a counter starting 0.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

public class AppFlags {

	public static boolean enabled = false;
	public static int counter = 0;
}
