/*
 * Interface only. The four unnamed ints i to i3 are passed in a fixed order, and every drag
 * callback receives the same argument list.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.a;

/**
 * A place a dragged item can be dropped on; each callback gets the other target, four
 * coordinates, the DragInfo and the dragged object.
 */
public interface LayoutTarget {
    boolean isVisible();

    void onAttach(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o);

    void onUpdate(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o);

    void onDetach(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o);

    /**
     * onAccept and isVisible are the only members that return a boolean; the other callbacks
     * return nothing to the caller.
     */
    boolean onAccept(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o);

    void onRemove(LayoutTarget layoutTarget, int i, int i1, int i2, int i3, DragInfo dragInfo, Object o);
}
