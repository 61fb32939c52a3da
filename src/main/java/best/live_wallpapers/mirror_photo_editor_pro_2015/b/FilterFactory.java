/*
 * A lazy singleton with no state: the first getInstance call creates the object, and later calls
 * return that same one.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * The one shared instance handed to ContrastFilter.
 */
class FilterFactory {
    private static FilterFactory instance;

    static FilterFactory getInstance() {
        if (instance == null) {
            instance = new FilterFactory();
        }
        return instance;
    }
}
