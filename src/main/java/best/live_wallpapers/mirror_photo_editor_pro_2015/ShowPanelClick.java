/*
 * Click handler for the shape button. It hides the effect, mirror and frame panels, shows
 * shapeIconsPanel and restarts the shared slide-in on it, and sets shapePanel's visibility from
 * shapeIndex.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

/**
 * Switches the bottom panels to the shape icons and slides them in.
 */
class ShowPanelClick implements View.OnClickListener {

    final DisplayMirrorImage image;

    ShowPanelClick(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public void onClick(View v) {

        // Shape mode is flagged active before the panels change.
        image.isShapeActive = true;

        // Both branches match except shapePanel: hidden when shapeIndex is 0 (no shape chosen),
        // shown for any other value.
        if (image.shapeIndex == 0) {
            // INVISIBLE, not GONE, keeps the hidden panels' space in the layout, so the views
            // around them do not shift.
            image.effectsIconsPanel.setVisibility(View.INVISIBLE);
            image.effectGallery.setVisibility(View.INVISIBLE);
            // clearAnimation drops any animation still running on the hidden views, so none of
            // them keeps moving under the shape icons.
            image.effectGallery.clearAnimation();
            image.shapeIconsPanel.setVisibility(View.VISIBLE);
            image.shapePanel.setVisibility(View.INVISIBLE);
            image.mirrorIconsPanel.setVisibility(View.INVISIBLE);
            image.mirrorIconsPanel.clearAnimation();
            image.frameIconsPanel.clearAnimation();
            // Clearing shapeIconsPanel too makes the slide below start from its first frame on
            // every click.
            image.shapeIconsPanel.clearAnimation();
            image.frameIconsPanel.setVisibility(View.INVISIBLE);

            image.shapeIconsPanel.startAnimation(DisplayMirrorImage.slideInAnimation);

        } else {
            image.effectsIconsPanel.setVisibility(View.INVISIBLE);
            image.effectGallery.setVisibility(View.INVISIBLE);
            image.effectGallery.clearAnimation();
            image.shapeIconsPanel.setVisibility(View.VISIBLE);
            image.shapePanel.setVisibility(View.VISIBLE);
            image.mirrorIconsPanel.setVisibility(View.INVISIBLE);
            image.mirrorIconsPanel.clearAnimation();
            image.frameIconsPanel.clearAnimation();
            image.shapeIconsPanel.clearAnimation();
            image.frameIconsPanel.setVisibility(View.INVISIBLE);

            image.shapeIconsPanel.startAnimation(DisplayMirrorImage.slideInAnimation);

        }

    }

}
