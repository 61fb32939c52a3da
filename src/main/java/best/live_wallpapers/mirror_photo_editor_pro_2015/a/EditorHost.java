/*
 * A GridView that is also the listener for its own cells, so a tap on a cell becomes the grid's
 * item click and reaches whatever OnItemClickListener the grid has. Long presses and raw touches
 * go back unconsumed.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * The grid holding the PhotoItemViews. PhotoAdapter makes it each cell's click, long-click and
 * touch listener.
 */
public class EditorHost extends GridView implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    public EditorHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap on a cell is passed on as the grid's item click at that cell's position.
     */
    @Override
    public void onClick(View view) {
        // Looked up at click time from where the cell sits in the grid, so one listener serves
        // every cell without storing positions.
        int position = getPositionForView(view);
        performItemClick(view, position, getItemIdAtPosition(position));
    }

    /**
     * Returns false, so long presses are reported as not consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * Returns false, so the cell still gets its click.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
