/*
 * The pixel store the filters read and write channel by channel. The constructor copies the bitmap
 * as mutable ARGB_8888 and loads its pixels into an int array. The getters and setPixel touch only
 * that array. copy gives a filter an independent snapshot to sample from, and finishProcessing
 * must run before the result bitmap shows any change.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * Holds a bitmap's pixels as ARGB ints for the filters. Changes stay in the array until
 * finishProcessing writes them into workBitmap.
 */
public class ImageBuffer {
    // The input bitmap, left as it is.
    public Bitmap sourceBitmap;
    // Mutable ARGB_8888 copy of the input that receives the filtered pixels.
    public Bitmap workBitmap;
    private int width;
    private int height;
    /**
     * Row-major ARGB with index y * width + x: in a 300-wide image, (2, 1) is index 302.
     */
    private int[] pixels;

    public ImageBuffer(Bitmap bitmap) {
        sourceBitmap = bitmap;
        workBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        workBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    private ImageBuffer(ImageBuffer other) {
        sourceBitmap = other.sourceBitmap;
        workBitmap = other.workBitmap.copy(Bitmap.Config.ARGB_8888, true);
        width = other.width;
        height = other.height;
        // Because the array is cloned and workBitmap copied, writes to either buffer never reach
        // the other; only sourceBitmap is shared.
        pixels = other.pixels.clone();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRed(int x, int y) {
        return (pixels[y * width + x] >> 16) & 0xFF;
    }

    public int getGreen(int x, int y) {
        return (pixels[y * width + x] >> 8) & 0xFF;
    }

    public int getBlue(int x, int y) {
        return pixels[y * width + x] & 0xFF;
    }

    /**
     * Keeps the low 8 bits of each channel, so a byte cast such as (byte) 200 (-56) gives 200. The
     * pixel is written opaque.
     */
    public void setPixel(int x, int y, int r, int g, int b) {
        // Callers must clamp first: a raw 300 keeps only its low byte, 300 & 0xFF = 44, which is
        // why the filters pass values through MathUtils.clamp.
        pixels[y * width + x] = 0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    public void fill(int argb) {
        // Unlike setPixel, the value is stored exactly as given, alpha included.
        Arrays.fill(pixels, argb);
    }

    /**
     * A separate buffer with the current pixels, sharing sourceBitmap.
     */
    public ImageBuffer copy() {
        return new ImageBuffer(this);
    }

    public static int clamp(int value) {
        return MathUtils.clamp(value);
    }

    public void finishProcessing() {
        // This must run before getResultBitmap is read; a copy's finishProcessing writes into the
        // copy's own workBitmap, not into this one's.
        workBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * workBitmap: the filtered image after finishProcessing, the plain copy before it.
     */
    public Bitmap getResultBitmap() {
        return workBitmap;
    }

    /**
     * The same bitmap as getResultBitmap; FilterImageTask reads its second buffer by this name.
     */
    public Bitmap getAlternateBitmap() {
        return workBitmap;
    }
}
