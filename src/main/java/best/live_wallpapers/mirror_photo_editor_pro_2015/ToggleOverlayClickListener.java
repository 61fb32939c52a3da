/*
 * Switches the bottom controls to the frame icons. It sets isFrameActive, hides the effects icons,
 * the effect gallery, and the mirror and shape icon panels, then shows frameIconsPanel and slides
 * it in with the shared slideInAnimation.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class ToggleOverlayClickListener implements View.OnClickListener {

    final DisplayMirrorImage image;

    ToggleOverlayClickListener(DisplayMirrorImage image){
        this.image = image;
    }



    @Override
    public void onClick(View v) {

        // Set on every click, even when the frame panel is already showing.
        image.isFrameActive = true;

        // Both branches match except framePanel: hidden when frameIndex is 0, shown for any other
        // value.
        if (image.frameIndex == 0) {
            image.effectsIconsPanel.setVisibility(View.INVISIBLE);
            image.effectGallery.setVisibility(View.INVISIBLE);
            // A view with an attached animation is still drawn by its parent while it runs, so
            // clearing it makes the INVISIBLE gallery disappear at once.
            image.effectGallery.clearAnimation();
            image.frameIconsPanel.setVisibility(View.VISIBLE);
            image.framePanel.setVisibility(View.INVISIBLE);
            image.mirrorIconsPanel.setVisibility(View.INVISIBLE);
            // Cleared for the same reason as the gallery, so the hidden mirror and shape panels do
            // not keep drawing mid-animation.
            image.mirrorIconsPanel.clearAnimation();
            image.shapeIconsPanel.clearAnimation();
            image.frameIconsPanel.clearAnimation();
            image.shapeIconsPanel.setVisibility(View.INVISIBLE);

            // The previous animation is cleared just above, so each click replays the slide-in
            // from its start, even if the panel is already visible.
            image.frameIconsPanel.startAnimation(DisplayMirrorImage.slideInAnimation);

        } else {
            image.effectsIconsPanel.setVisibility(View.INVISIBLE);
            image.effectGallery.setVisibility(View.INVISIBLE);
            image.effectGallery.clearAnimation();
            image.frameIconsPanel.setVisibility(View.VISIBLE);
            image.framePanel.setVisibility(View.VISIBLE);
            image.mirrorIconsPanel.setVisibility(View.INVISIBLE);
            image.mirrorIconsPanel.clearAnimation();
            image.shapeIconsPanel.clearAnimation();
            image.frameIconsPanel.clearAnimation();
            image.shapeIconsPanel.setVisibility(View.INVISIBLE);

            image.frameIconsPanel.startAnimation(DisplayMirrorImage.slideInAnimation);

        }

    }

}
