/*
 * Channel numbers that PatternChannelFilter compares pattern entries against to pick the channel
 * it boosts.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class ChannelIndex {
    public static int RED = 0;
    public static int GREEN = 1;
    public static int BLUE = 2;
    public static int ALPHA = 3;
}
