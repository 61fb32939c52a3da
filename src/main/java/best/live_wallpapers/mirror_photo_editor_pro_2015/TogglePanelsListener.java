/*
 * Runs one of four branches chosen by the two mode flags isShapeActive and isFrameActive, all of
 * which hide the picker icon panels and effectGallery and bring mirrorIconsPanel back with
 * slideInAnimation. The branches differ only in what they do to shapePanel and framePanel: no mode
 * hides both, a single mode hides the other mode's overlay, and both modes leave each overlay to
 * its own index. The listener reads and writes only fields of the DisplayMirrorImage passed in, so
 * those views and slideInAnimation must exist before the first click.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Closes the shape, frame and effect pickers and slides the mirror icons back in. shapeIndex
 * decides whether shapePanel stays and frameIndex decides whether framePanel stays, with 0
 * meaning none chosen.
 */
class TogglePanelsListener implements View.OnClickListener {

    TogglePanelsListener(DisplayMirrorImage r) {
        owner = r;
    }

    @Override
    public void onClick(View v) {
        // Neither mode on: every panel is hidden whatever shapeIndex and frameIndex hold, so a
        // chosen shape or frame overlay disappears too.
        if (!owner.isShapeActive && !owner.isFrameActive) {

            owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
            owner.shapePanel.setVisibility(View.INVISIBLE);
            owner.frameIconsPanel.setVisibility(View.INVISIBLE);
            owner.framePanel.setVisibility(View.INVISIBLE);
            owner.effectsIconsPanel.setVisibility(View.INVISIBLE);
            owner.effectGallery.setVisibility(View.INVISIBLE);

            // clearAnimation detaches any animation still running on these panels, which otherwise
            // can keep drawing a view after it has been made invisible.
            owner.effectGallery.clearAnimation();
            owner.shapeIconsPanel.clearAnimation();
            owner.frameIconsPanel.clearAnimation();

            // mirrorIconsPanel is made visible before its slide-in starts so the animation has
            // something to show; every branch runs this pair.
            owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
            owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);

        } else if (owner.isShapeActive && owner.isFrameActive) {

            // Both modes on: unlike the other branches, shapePanel and framePanel are not touched
            // here and are set only by the index check below.
            owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
            owner.frameIconsPanel.setVisibility(View.INVISIBLE);
            owner.effectGallery.setVisibility(View.INVISIBLE);
            owner.effectsIconsPanel.setVisibility(View.INVISIBLE);

            owner.effectGallery.clearAnimation();
            owner.shapeIconsPanel.clearAnimation();
            owner.frameIconsPanel.clearAnimation();

            owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
            owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);

            // Both indexes 0 hides both overlays. shapeIndex 0 alone keeps the frame. frameIndex
            // 0 alone keeps the shape. Neither 0 keeps both.
            if (owner.shapeIndex == 0 && owner.frameIndex == 0) {
                owner.framePanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.INVISIBLE);
            } else if (owner.shapeIndex == 0) {
                // Example: shapeIndex 0 with frameIndex 1 lands here, so the chosen frame stays
                // and the empty shape overlay is hidden.
                owner.framePanel.setVisibility(View.VISIBLE);
                owner.shapePanel.setVisibility(View.INVISIBLE);
            }

            else if (owner.frameIndex == 0) {
                owner.framePanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.VISIBLE);
            }

            else {
                // Any nonzero values count as chosen; the exact number is not checked.
                owner.framePanel.setVisibility(View.VISIBLE);
                owner.shapePanel.setVisibility(View.VISIBLE);
            }

        } else if (owner.isShapeActive) {

            // Shape mode only: framePanel is always hidden, and shapePanel stays visible only when
            // shapeIndex is nonzero.
            if (owner.shapeIndex == 0) {

                // No shape chosen: this path matches the no-mode branch exactly.
                owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.INVISIBLE);
                owner.frameIconsPanel.setVisibility(View.INVISIBLE);
                owner.framePanel.setVisibility(View.INVISIBLE);
                owner.effectsIconsPanel.setVisibility(View.INVISIBLE);
                owner.effectGallery.setVisibility(View.INVISIBLE);

                owner.effectGallery.clearAnimation();
                owner.shapeIconsPanel.clearAnimation();
                owner.frameIconsPanel.clearAnimation();

                owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
                owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);

            } else {

                // A shape is chosen: only shapePanel differs from the path above, staying VISIBLE
                // while its icon picker shapeIconsPanel is hidden.
                owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.VISIBLE);
                owner.frameIconsPanel.setVisibility(View.INVISIBLE);
                owner.framePanel.setVisibility(View.INVISIBLE);
                owner.effectsIconsPanel.setVisibility(View.INVISIBLE);
                owner.effectGallery.setVisibility(View.INVISIBLE);

                owner.effectGallery.clearAnimation();
                owner.shapeIconsPanel.clearAnimation();
                owner.frameIconsPanel.clearAnimation();

                owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
                owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);
            }

        } else if (owner.isFrameActive) {

            // Frame mode only: shapePanel is always hidden, and framePanel stays visible only when
            // frameIndex is nonzero.
            if (owner.frameIndex == 0) {

                // No frame chosen: same as the no-mode branch, with all panels hidden.
                owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.INVISIBLE);
                owner.frameIconsPanel.setVisibility(View.INVISIBLE);
                owner.framePanel.setVisibility(View.INVISIBLE);
                owner.effectsIconsPanel.setVisibility(View.INVISIBLE);
                owner.effectGallery.setVisibility(View.INVISIBLE);

                owner.effectGallery.clearAnimation();
                owner.shapeIconsPanel.clearAnimation();
                owner.frameIconsPanel.clearAnimation();

                owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
                owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);

            } else {

                // Example: after SetFrame4Listener sets frameIndex to 1 in frame-only mode, this
                // path keeps framePanel showing frame4 while shapePanel and every picker hide.
                owner.shapeIconsPanel.setVisibility(View.INVISIBLE);
                owner.shapePanel.setVisibility(View.INVISIBLE);
                owner.frameIconsPanel.setVisibility(View.INVISIBLE);
                owner.framePanel.setVisibility(View.VISIBLE);
                owner.effectsIconsPanel.setVisibility(View.INVISIBLE);
                owner.effectGallery.setVisibility(View.INVISIBLE);

                owner.effectGallery.clearAnimation();
                owner.shapeIconsPanel.clearAnimation();
                owner.frameIconsPanel.clearAnimation();

                owner.mirrorIconsPanel.setVisibility(View.VISIBLE);
                owner.mirrorIconsPanel.startAnimation(owner.slideInAnimation);
            }
        }
    }

    /**
     * The activity whose views, flags and indexes every branch reads; set once and never changed.
     */
    final DisplayMirrorImage owner;
}
