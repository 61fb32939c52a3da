/*
 * Pans the third and fourth previews vertically, against the finger's motion. A press copies
 * thirdViewMatrix and fourthViewMatrix into spareMatrixC and spareMatrixD and stores the point.
 * Each move resets both from those copies and shifts them by startPoint.y - y. The offset is
 * therefore exact per event and does not build up. The shared pressState flag gates moves.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

class MirrorVerticalReversePanTouchListener implements View.OnTouchListener {


    final DisplayMirrorImage image;

    MirrorVerticalReversePanTouchListener(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        switch (m.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:


                image.spareMatrixD.set(image.fourthViewMatrix);
                image.spareMatrixC.set(image.thirdViewMatrix);
                image.startPoint.set(m.getX(), m.getY());

                // 1 = single finger drag in progress
                image.pressState = 1;
                image.lastTouchValues = null;

                break;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_POINTER_UP:

                // Any finger lifting ends the pan until the next ACTION_DOWN.
                image.pressState = 0;
                image.lastTouchValues = null;

                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // A new snapshot needs a new start point, or the drag so far counts twice.
                image.spareMatrixD.set(image.fourthViewMatrix);
                image.spareMatrixC.set(image.thirdViewMatrix);
                image.startPoint.set(m.getX(), m.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (image.pressState == 1) {
                    // Only the third snapshot is checked. MTRANS_Y - (y - startPoint.y) must lie
                    // in -screenHeight/3.416..0 (about -562.06..0 at height 1920). So from -500,
                    // dragging down 100 gives -600 and is ignored, while dragging up 100 gives
                    // -400 and is applied.
                    image.spareMatrixC.getValues(image.matrixValues);
                    // only pan while the offset stays within the allowed range
                    if (image.matrixValues[Matrix.MTRANS_Y] - m.getY() + image.startPoint.y <= 0 &&
                            image.matrixValues[Matrix.MTRANS_Y] - m.getY() + image.startPoint.y >=
                                    -DisplayMirrorImage.screenHeight / 3.416) {

                        image.thirdViewMatrix.set(image.spareMatrixC);
                        image.thirdViewMatrix.postTranslate(0, -m.getY() + image.startPoint.y);

                            // The fourth matrix takes the same delta unchecked, keeping the two
                            // previews in step.
                            image.fourthViewMatrix.set(image.spareMatrixD);
                            image.fourthViewMatrix.postTranslate(0, -m.getY() + image.startPoint.y);
                    }
                }
        }


        // Returning true keeps events coming.
        image.thirdPreview.setImageMatrix(image.thirdViewMatrix);
        image.fourthPreview.setImageMatrix(image.fourthViewMatrix);
        return true;
    }
}
