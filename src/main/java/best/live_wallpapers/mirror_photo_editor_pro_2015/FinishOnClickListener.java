/*
 * Dialog button handler that closes the CreationDisplay screen by calling finish on it, whatever
 * button index is passed.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final CreationDisplay display;

    FinishOnClickListener(CreationDisplay display){
        this.display = display;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        display.finish();
    }

}
