/*
 * Shows a titleless, non-cancelable dialog built from the customdialog layout. Its closeapp image
 * gets a touch listener that tints the image while it is pressed, and a separate click listener.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class CloseAppDialog extends Dialog
{
    /**
     * Alpha 0 makes this filter invisible, so applying it undoes dimTint.
     */
    final static int transparentTint = Color.argb(0, 185, 185, 185);
    /**
     * Alpha 0x9B is 155 of 255, which makes this gray about 61 percent opaque.
     */
    final static int dimTint = Color.argb(0x9B, 0xB9, 0xB9, 0xB9);

    ImageView closeButton;
    Activity ownerActivity;

    public CloseAppDialog(Activity activity)
    {
        super(activity, R.style.custom_dialog_theme);
        ownerActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customdialog);
        setCancelable(false);

        closeButton = (ImageView) this.findViewById(R.id.closeapp);
        closeButton.setOnTouchListener(new CloseAppTouchListener(this));
        closeButton.setOnClickListener(new CloseAppClickListener(this) );
    }
}
