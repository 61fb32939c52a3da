/*
 * Converts between 0..255 RGB and floating-point YUV, filling and returning the object passed in
 * so callers can reuse one instance per pixel. Luma comes out between 0 and 1 and the two chroma
 * components around -0.5 to 0.5. The reverse conversion clamps each channel to 0..1 before scaling
 * to 0..255.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

public class YuvColor {

    public float y, u, v;

    public short yIndex = 0;
    public short uIndex = 1;
    public short vIndex = 2;

    /**
     * Each channel is clamped to [0, 1], then scaled by 255 and truncated. Example: y = 1, u = 0,
     * v = 0 gives r = g = b = 1, so 255 each.
     */
    public static Rgb toRgb(YuvColor yuv, Rgb rgb) {
        float r = (float)(yuv.y + yuv.u*0.0 + 1.4022*yuv.v);
        float g = (float)(yuv.y - 0.3456*yuv.u - 0.7145*yuv.v);
        float b = (float)(yuv.y + 1.7710*yuv.u + yuv.v*0.0);
        r = Math.max(0, Math.min(1.0f, r));
        g = Math.max(0, Math.min(1.0f, g));
        b = Math.max(0, Math.min(1.0f, b));

        rgb.red = (int)(255*r);
        rgb.green = (int)(255*g);
        rgb.blue = (int)(255*b);
        return rgb;
    }

    /**
     * Example: white (255, 255, 255) gives y = 0.2989 + 0.5866 + 0.1145 = 1.0, u = -0.1687 -
     * 0.3313 + 0.5 = 0, and v = 0.5 - 0.4184 - 0.0816 = 0.
     */
    public static YuvColor toYuv(Rgb rgb, YuvColor yuv) {
        float r = rgb.red / 255.0f;
        float g = rgb.green / 255.0f;
        float b = rgb.blue / 255.0f;

        yuv.y = (float)(0.2989*r + 0.5866*g + 0.1145*b);
        yuv.u = (float)(-0.1687*r - 0.3313*g + 0.5000*b);
        yuv.v = (float)(0.5000*r - 0.4184*g - 0.0816*b);
        return yuv;
    }
}
