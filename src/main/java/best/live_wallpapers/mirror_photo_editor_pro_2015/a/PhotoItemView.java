/*
 * Builds the on-screen tile for one Photo: a resource image filling the cell, with an inner padded
 * layout on top holding the photo bitmap along the top edge and its title along the bottom edge.
 * The view takes the Photo's id as its view id, so a parent receiving its events can tell tiles
 * apart. It also implements LayoutTarget and Focusable for drag handling: visibility comes from
 * the Photo, every drop is accepted, and the other drag callbacks do nothing.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PhotoItemView extends RelativeLayout implements LayoutTarget, Focusable {

    Photo photo;

    public PhotoItemView(Context context, Photo photo) {
        super(context);
        this.photo = photo;
        // The parent identifies which tile was touched by this id, so Photo ids should be distinct
        // within one list.
        setId(photo.getId());

        // Background layer: the resource image, sized to the full cell and centered.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(photo.getImageRes());
        LayoutParams params = new LayoutParams(this.photo.getWidth(), this.photo.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(imageView, params);

        // Overlay of the same size; its padding insets the bitmap and title from the cell edges.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(this.photo.getPadding(), this.photo.getPadding(), this.photo.getPadding(), this.photo.getPadding());
        params = new LayoutParams(this.photo.getWidth(), this.photo.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(relativeLayout, params);

        imageView = new ImageView(context);
        // The child width subtracts padding on both sides; with width 120 and padding 10 the
        // bitmap and title get 100 pixels. A padding of more than half the width gives a negative
        // width here.
        params = new LayoutParams(this.photo.getWidth() - this.photo.getPadding() * 2, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setImageBitmap(photo.getBitmap());
        relativeLayout.addView(imageView, params);

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.GRAY);
        // Shadow with radius 2 and offset 1, 1 keeps the gray text readable over light images.
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setText(photo.getTitle());
        textView.setGravity(Gravity.CENTER);
        params = new LayoutParams(this.photo.getWidth() - this.photo.getPadding() * 2, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(textView, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean isVisible() {
        return photo.isVisible();
    }

    @Override
    public void onFocusChanged(View view, boolean focused) {
    }

    @Override
    public void onAttach(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o) {
    }

    @Override
    public void onUpdate(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o) {
    }

    @Override
    public void onDetach(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o) {
    }

    /**
     * Accepts every drop, whatever the source or position.
     */
    @Override
    public boolean onAccept(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o) {
        return true;
    }

    @Override
    public void onRemove(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o) {
    }
}
