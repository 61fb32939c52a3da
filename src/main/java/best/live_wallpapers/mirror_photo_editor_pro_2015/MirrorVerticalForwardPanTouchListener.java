/*
 * Pans the third and fourth previews vertically in the finger's direction. A press copies
 * thirdViewMatrix and fourthViewMatrix into spareMatrixC and spareMatrixD and stores y. Each
 * accepted move rebuilds both from those copies plus y - startPoint.y, so the offset never builds
 * up event by event. Moves are gated by the shared pressState.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

class MirrorVerticalForwardPanTouchListener implements View.OnTouchListener {

    final DisplayMirrorImage image;

    MirrorVerticalForwardPanTouchListener(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {

        switch (m.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                image.spareMatrixD.set(image.fourthViewMatrix);
                image.spareMatrixC.set(image.thirdViewMatrix);
                // x is fixed at 0 because only vertical offset is applied.
                image.startPoint.set(0, m.getY());
                image.endPoint.set(0, m.getY());

                // 1 = single finger drag in progress
                image.pressState = 1;
                image.lastTouchValues = null;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // Releasing any pointer stops the pan; a second finger going down never turns it
                // back on.
                image.pressState = 0;
                image.lastTouchValues = null;

                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // A new snapshot needs a new start point, or the drag so far counts twice.
                image.spareMatrixD.set(image.fourthViewMatrix);
                image.spareMatrixC.set(image.thirdViewMatrix);
                image.startPoint.set(0, m.getY());
                break;


            case MotionEvent.ACTION_MOVE:
                if(image.pressState == 1){


                    // Candidate = snapshot MTRANS_Y + (y - startPoint.y), kept within
                    // -screenHeight/3.416..0. For height 1920 (about -562.06), a snapshot of -500
                    // with a drag of -100 gives -600 and is ignored, while a drag of +100 gives
                    // -400 and is applied.
                    image.spareMatrixC.getValues(image.matrixValues);
                        // only pan while the offset stays within the allowed range
                        if(image.matrixValues[Matrix.MTRANS_Y] + m.getY() - image.startPoint.y <= 0 &&
                                image.matrixValues[Matrix.MTRANS_Y] + m.getY() - image.startPoint.y >=
                                    -DisplayMirrorImage.screenHeight / 3.416) {

                            image.thirdViewMatrix.set(image.spareMatrixC);
                            image.thirdViewMatrix.postTranslate(0,
                                    m.getY()-image.startPoint.y);

                            // The fourth matrix gets the same delta as the third, unchecked, so
                            // both previews move together.
                            image.fourthViewMatrix.set(image.spareMatrixD);
                            image.fourthViewMatrix.postTranslate(0,
                                    m.getY()-image.startPoint.y);
                    }
                }
                break;
        }

        // Returning true here keeps the rest of the gesture coming to this listener.
        image.thirdPreview.setImageMatrix(image.thirdViewMatrix);
        image.fourthPreview.setImageMatrix(image.fourthViewMatrix);
        return true;
    }
}
