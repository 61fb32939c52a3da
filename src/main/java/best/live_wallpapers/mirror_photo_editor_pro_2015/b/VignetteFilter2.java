/*
 * It only sets the inherited strength; VignetteFilter does the darkening.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * VignetteFilter at strength 0.5: the centre, up to half of the squared half-diagonal, stays
 * undarkened.
 */
public class VignetteFilter2 extends VignetteFilter {

    public VignetteFilter2() {
        strength = 0.5f;
    }
}
