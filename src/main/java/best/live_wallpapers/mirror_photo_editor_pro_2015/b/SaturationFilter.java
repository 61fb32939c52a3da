/*
 * This class only fixes the two ranges passed to CurvesFilter; all the pixel work happens in that
 * superclass.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * CurvesFilter with U and V both stretched by 1.5 (input -0.333..0.333 onto -0.5..0.5), so colours
 * get stronger while grey stays grey.
 */
public class SaturationFilter extends CurvesFilter {

    public SaturationFilter() {
        super(new Range(-0.333F, 0.333F), new Range(-0.333F, 0.333F));
    }
}
