/*
 * A percent-based front end: 150 gives amount 0.5, which is a factor of 1.5.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * ContrastFilter set by percent: 100 leaves the image as it is, 40 flattens it to 40%, 300 makes
 * it three times as steep.
 */
public class ContrastFilter2 extends ContrastFilter {

    public ContrastFilter2(float percent) {
        super(FilterFactory.getInstance());
        amount = percent / 100f - 1f;
    }
}
