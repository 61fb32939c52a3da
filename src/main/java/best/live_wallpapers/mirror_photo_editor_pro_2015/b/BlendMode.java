package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

/**
 * DEFAULT lays the top image over the base as it is (normal blending).
 */
enum BlendMode {
    DEFAULT
}
