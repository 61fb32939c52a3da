/*
 * Non-persisted preference row that shows an image and a label, both taken from public fields the
 * owner sets before binding.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

public class PhotoFramePreference extends Preference {
    public String label;
    public int imageResId;
    private TextView textView;
    private ImageView imageView;

    public PhotoFramePreference(Context context) {
        super(context);
    }

    public PhotoFramePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoFramePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false keeps this row from storing any value in shared preferences.
     */
    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        // The bound layout must contain recommend_image and recommend_text. imageResId and label
        // are read here, so they must be assigned before the row is bound.
        imageView = (ImageView) view.findViewById(R.id.recommend_image);
        textView = (TextView) view.findViewById(R.id.recommend_text);
        imageView.setImageResource(imageResId);
        textView.setText(label);
    }
}
