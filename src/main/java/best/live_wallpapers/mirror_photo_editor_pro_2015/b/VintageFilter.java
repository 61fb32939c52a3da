/*
 * Vintage look made of three passes: a contrast pass, a 0.7-opacity blend of that result with an
 * unprocessed copy, then a 0.7-strength vignette.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class VintageFilter implements ImageFilter {

    @Override
    public ImageBuffer apply(ImageBuffer src) {

        ContrastFilter contrast = new ContrastFilter(FilterFactory.getInstance());
        contrast.amount = 0.15f;

        BlendFilter blend = new BlendFilter();
        blend.opacity = 0.7f;
        blend.mode = BlendMode.DEFAULT;
        // Java evaluates arguments left to right, so src.copy() is taken before
        // contrast.apply(src) runs and holds the unprocessed pixels.
        ImageBuffer b = blend.apply(src.copy(), contrast.apply(src));

        VignetteFilter vignette = new VignetteFilter();
        // Strength 0.7 leaves pixels within 0.3 of the squared half-diagonal undimmed.
        vignette.strength = 0.7f;
        return vignette.apply(b);
    }
}
