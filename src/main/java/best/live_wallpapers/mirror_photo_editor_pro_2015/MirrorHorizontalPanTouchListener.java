/*
 * Pans the first two previews sideways together with one finger. A press snapshots firstViewMatrix
 * and secondViewMatrix into spareMatrixA and spareMatrixB and records the x position. Each move
 * rebuilds both matrices from those snapshots plus the x offset since the press, so moves never
 * add up event by event. The shared pressState flag gates moves.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

class MirrorHorizontalPanTouchListener implements View.OnTouchListener {

    final DisplayMirrorImage image;

    MirrorHorizontalPanTouchListener(DisplayMirrorImage image){
        this.image = image;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {

        switch (m.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                image.spareMatrixA.set(image.firstViewMatrix);
                image.spareMatrixB.set(image.secondViewMatrix);
                // Only x drives this pan, so y is stored as 0.
                image.startPoint.set(m.getX(), 0);
                image.endPoint.set(m.getX(), 0);
                // 1 = single finger drag in progress
                image.pressState = 1;
                image.lastTouchValues = null;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // Lifting any finger ends the drag, and a second finger going down does not
                // restore pressState, so panning stays off until the next ACTION_DOWN.
                image.pressState = 0;
                image.lastTouchValues = null;

                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // A new snapshot needs a new start point, or the drag so far counts twice.
                image.spareMatrixA.set(image.firstViewMatrix);
                image.spareMatrixB.set(image.secondViewMatrix);
                image.startPoint.set(m.getX(), 0);

                break;
            case MotionEvent.ACTION_MOVE:
                if(image.pressState == 1){
                    // The candidate offset is snapshot MTRANS_X + (x - startPoint.x). With
                    // screenWidth 1080 it must lie in -562.5..0, so from -100 a drag of +150
                    // (giving 50) is ignored, while a drag of -300 (giving -400) is applied.
                    image.spareMatrixA.getValues(image.matrixValues);
                        // only pan while the offset stays within the allowed range
                        if(image.matrixValues[Matrix.MTRANS_X] + m.getX() - image.startPoint.x <= 0 &&
                                image.matrixValues[Matrix.MTRANS_X] + m.getX() - image.startPoint.x >= -DisplayMirrorImage.screenWidth / 1.92) {
                            image.firstViewMatrix.set(image.spareMatrixA);
                            image.firstViewMatrix.postTranslate(m.getX() - image.startPoint.x, 0);

                            System.out.println("move "+(image.matrixValues[Matrix.MTRANS_X]+m.getX()-image.startPoint.x));
                            System.out.println("move11111111 "+DisplayMirrorImage.screenWidth/500);


                            // The second preview gets the same delta so both halves stay in step;
                            // only the first matrix's offset is range-checked.
                            image.secondViewMatrix.set(image.spareMatrixB);
                            image.secondViewMatrix.postTranslate(m.getX() - image.startPoint.x, 0);

                        }
                }


        }

        // Runs after every event, ignored moves included; returning true keeps the rest of the
        // gesture coming here.
        image.firstPreview.setImageMatrix(image.firstViewMatrix);
        image.secondPreview.setImageMatrix(image.secondViewMatrix);
        return true;
    }
}
