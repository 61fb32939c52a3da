/*
 * Handles a click that switches the mirror editor to its effects view: it marks the effect mode
 * active, then picks which overlay panels stay on screen from isShapeActive, isFrameActive,
 * shapeIndex and frameIndex. Every path shows effectsIconsPanel, hides the shape, frame and mirror
 * icon panels and clears their animations; the paths differ only in whether shapePanel and
 * framePanel stay visible. The shape listeners set shapeIndex to 1 and HideShapeListener resets it
 * to 0, so these indexes record whether an overlay was picked. setupEffectGallery runs last on
 * every path, after visibility is settled.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.view.View;

class PanelToggleListener implements View.OnClickListener
{
    final DisplayMirrorImage mirrorImage;

    PanelToggleListener(DisplayMirrorImage displayMirrorImage)
    {
        mirrorImage = displayMirrorImage;
    }

    @Override
    public void onClick(View v)
    {
        // Set before the branches, so it holds whatever the panel outcome.
        mirrorImage.isEffectActive = true;
        // Neither shape nor frame is active: both overlay panels are hidden regardless of
        // shapeIndex or frameIndex.
        if (mirrorImage.isShapeActive == false && mirrorImage.isFrameActive == false)
        {
            //hide shape and frame effects
            mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
            mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
            mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);
            mirrorImage.framePanel.setVisibility(View.INVISIBLE);

            mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


            // A view with a running animation can still be drawn by its parent while INVISIBLE, so
            // the animations are cleared as well as hidden.
            mirrorImage.mirrorIconsPanel.clearAnimation();
            mirrorImage.shapeIconsPanel.clearAnimation();
            mirrorImage.frameIconsPanel.clearAnimation();

            mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);

        }
        else if (mirrorImage.isShapeActive == true && mirrorImage.isFrameActive == true)
        {
            // Both are active. A nonzero shapeIndex, set by the shape listeners, keeps shapePanel;
            // a nonzero frameIndex keeps framePanel.
            mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);
            mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
            mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);

            mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


            mirrorImage.mirrorIconsPanel.clearAnimation();

            mirrorImage.shapeIconsPanel.clearAnimation();
            mirrorImage.frameIconsPanel.clearAnimation();

            // Reached only when both flags are set; if neither index is nonzero, both overlays are
            // hidden as in the first branch.
            if (mirrorImage.shapeIndex != 0 || mirrorImage.frameIndex != 0) 
            {
                // The outer test guarantees one index is nonzero, so shapeIndex 0 here means
                // frameIndex is nonzero: for example shapeIndex 0 and frameIndex 1 shows only
                // framePanel.
                if (mirrorImage.shapeIndex == 0) 
                {
                    mirrorImage.framePanel.setVisibility(View.VISIBLE);
                    mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
                }
                else 
                    if (mirrorImage.frameIndex == 0) 
                    {
                        // shapeIndex nonzero and frameIndex 0, as after a shape listener ran: only
                        // shapePanel stays.
                        mirrorImage.framePanel.setVisibility(View.INVISIBLE);
                        mirrorImage.shapePanel.setVisibility(View.VISIBLE);
                    } 
                    else 
                    {
                        // Both indexes nonzero: both overlays remain visible.
                        mirrorImage.shapePanel.setVisibility(View.VISIBLE);
                        mirrorImage.framePanel.setVisibility(View.VISIBLE);
                    }
            }
            else 
            {
                mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
                mirrorImage.framePanel.setVisibility(View.INVISIBLE);
            }
        }
        else if (mirrorImage.isShapeActive == true) 
        {
            // Only shapes are active: shapePanel stays visible only if a shape was picked, meaning
            // shapeIndex is nonzero.
            if (mirrorImage.shapeIndex == 0)
            {
                // Same outcome as when neither flag is set, since no shape was picked.
                mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);
                mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
                mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
                mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);
                mirrorImage.framePanel.setVisibility(View.INVISIBLE);

                mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


                mirrorImage.mirrorIconsPanel.clearAnimation();

                mirrorImage.shapeIconsPanel.clearAnimation();
                mirrorImage.frameIconsPanel.clearAnimation();
            }
            else
            {
                mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);
                mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
                // The only difference from the shapeIndex 0 case is that shapePanel is made
                // VISIBLE here.
                mirrorImage.shapePanel.setVisibility(View.VISIBLE);
                mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);
                mirrorImage.framePanel.setVisibility(View.INVISIBLE);

                mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


                mirrorImage.mirrorIconsPanel.clearAnimation();

                mirrorImage.shapeIconsPanel.clearAnimation();
                mirrorImage.frameIconsPanel.clearAnimation();
            }
        }
        else 
            if (mirrorImage.isFrameActive == true) 
            {
                // Only frames are active: framePanel stays visible only if frameIndex is nonzero.
                if (mirrorImage.frameIndex == 0)
                {
                    // Mirrors the shape-only branch with framePanel in place of shapePanel;
                    // framePanel alone differs between its two cases.
                    mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);
                    mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
                    mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
                    mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);
                    mirrorImage.framePanel.setVisibility(View.INVISIBLE);

                    mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


                    mirrorImage.mirrorIconsPanel.clearAnimation();

                    mirrorImage.shapeIconsPanel.clearAnimation();
                    mirrorImage.frameIconsPanel.clearAnimation();
                }
                else
                {
                    mirrorImage.effectsIconsPanel.setVisibility(View.VISIBLE);
                    mirrorImage.shapeIconsPanel.setVisibility(View.INVISIBLE);
                    // shapePanel is hidden even when shapeIndex is nonzero, because the shape flag
                    // is off.
                    mirrorImage.shapePanel.setVisibility(View.INVISIBLE);
                    mirrorImage.frameIconsPanel.setVisibility(View.INVISIBLE);
                    mirrorImage.framePanel.setVisibility(View.VISIBLE);

                    mirrorImage.mirrorIconsPanel.setVisibility(View.INVISIBLE);


                    mirrorImage.mirrorIconsPanel.clearAnimation();

                    mirrorImage.shapeIconsPanel.clearAnimation();
                    mirrorImage.frameIconsPanel.clearAnimation();
                }
            }

        // Runs on every path, after the panel visibility for this click is set.
        mirrorImage.setupEffectGallery();
    }
}
