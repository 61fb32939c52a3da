/*
 * Pixel-exact tests for the image filters in this package, run on tiny bitmaps whose expected
 * colours are worked out by hand from the inputs. Native graphics mode makes Bitmap pixels real
 * under Robolectric, so getPixel returns what a filter wrote. run takes each filter through apply,
 * finishProcessing and getResultBitmap. assertRgb checks every channel within a tolerance, which
 * is zero unless one is given, and also requires full alpha.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import best.live_wallpapers.mirror_photo_editor_pro_2015.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    // As GalleryFilterAdapter.applyFilter: apply, finishProcessing, getResultBitmap.
    private static Bitmap run(ImageFilter f, Bitmap in) {
        ImageBuffer out = f.apply(new ImageBuffer(in));
        // bufferRoundTrip shows that the result bitmap still holds the plain input until this
        // call, so it must come before getResultBitmap.
        out.finishProcessing();
        return out.getResultBitmap();
    }

    /**
     * Requiring alpha 255 also catches a filter that leaves pixels translucent; the message prints
     * both colours when a check fails.
     */
    private static void assertRgb(int r, int g, int b, int tolerance, int pixel) {
        String msg = "expected " + r + "," + g + "," + b + " got " + Color.red(pixel) + ","
                + Color.green(pixel) + "," + Color.blue(pixel);
        assertEquals(msg, 255, Color.alpha(pixel));
        assertTrue(msg, Math.abs(Color.red(pixel) - r) <= tolerance);
        assertTrue(msg, Math.abs(Color.green(pixel) - g) <= tolerance);
        assertTrue(msg, Math.abs(Color.blue(pixel) - b) <= tolerance);
    }

    private static void assertRgb(int r, int g, int b, int pixel) {
        assertRgb(r, g, b, 0, pixel);
    }

    @Test
    public void bufferRoundTrip() {
        Bitmap in = solid(3, 2, Color.rgb(10, 20, 30));
        in.setPixel(1, 1, Color.argb(128, 40, 50, 60));
        ImageBuffer buf = new ImageBuffer(in);
        assertEquals(3, buf.getWidth());
        assertEquals(20, buf.getGreen(2, 0));

        // Channels keep only their low eight bits: (byte) 200 is -56 and reads back as 200, 300
        // wraps to 44, and -1 to 255. So setPixel wraps where clamp below saturates.
        buf.setPixel(0, 0, (byte) 200, 300, -1);
        buf.setPixel(1, 1, 7, 8, 9);
        ImageBuffer copy = buf.copy();
        copy.fill(Color.WHITE);
        // Not yet written: the result is still the plain copy.
        assertRgb(10, 20, 30, buf.getResultBitmap().getPixel(0, 0));

        buf.finishProcessing();
        assertRgb(200, 44, 255, buf.getResultBitmap().getPixel(0, 0));
        // (1,1) had alpha 128 in the input, yet assertRgb needs 255, so the written pixel comes
        // out opaque.
        assertRgb(7, 8, 9, buf.getAlternateBitmap().getPixel(1, 1));
        assertRgb(10, 20, 30, buf.getResultBitmap().getPixel(2, 1));
        // The input and the copy stay apart.
        assertRgb(10, 20, 30, in.getPixel(0, 0));
        copy.finishProcessing();
        assertRgb(255, 255, 255, copy.getResultBitmap().getPixel(0, 0));
        assertEquals(0, ImageBuffer.clamp(-5));
        assertEquals(255, ImageBuffer.clamp(256));
    }

    @Test
    public void invertGrayscaleAndThresholdAtItsEdge() {
        Bitmap in = solid(3, 1, Color.rgb(255, 0, 0));
        in.setPixel(1, 0, Color.rgb(128, 128, 128));
        in.setPixel(2, 0, Color.rgb(127, 127, 127));

        Bitmap inv = run(new InvertFilter(), in);
        assertRgb(0, 255, 255, inv.getPixel(0, 0));
        assertRgb(127, 127, 127, inv.getPixel(1, 0));

        // 76 fits 255 × 0.299 = 76.2, the usual luma weight for red, truncated.
        assertRgb(76, 76, 76, run(new GrayscaleFilter(), in).getPixel(0, 0));

        Bitmap t = run(new ThresholdFilter(), in);
        assertRgb(0, 0, 0, t.getPixel(0, 0));
        // Grey 128 turns white and 127 turns black, so the cut lies between them; pure red turns
        // black, so more than the red channel decides.
        assertRgb(255, 255, 255, t.getPixel(1, 0));
        assertRgb(0, 0, 0, t.getPixel(2, 0));
    }

    @Test
    public void contrastAboveAndBelow100() {
        Bitmap in = solid(2, 1, Color.rgb(150, 100, 128));
        in.setPixel(1, 0, Color.rgb(250, 10, 128));

        Bitmap same = run(new ContrastFilter2(100F), in);
        assertRgb(150, 100, 128, same.getPixel(0, 0));
        assertRgb(250, 10, 128, same.getPixel(1, 0));

        // The values fit a pull toward 128 by value / 100: 150 → 128 + 22 × 0.4 = 136.8 → 137, 100
        // → 128 − 28 × 0.4 = 116.8 → 117, and 128 stays.
        assertRgb(137, 117, 128, run(new ContrastFilter2(40F), in).getPixel(0, 0));

        Bitmap steep = run(new ContrastFilter2(300F), in);
        // With factor 3, 150 → 128 + 66 = 194 and 100 → 44, while 250 → 494 and 10 → −226 clamp to
        // 255 and 0; blue 128 never moves.
        assertRgb(194, 44, 128, steep.getPixel(0, 0));
        assertRgb(255, 0, 128, steep.getPixel(1, 0));
    }

    @Test
    public void blurAveragesAcrossEdges() {
        Bitmap edge = solid(6, 3, Color.BLACK);
        for (int x = 3; x < 6; x++) {
            for (int y = 0; y < 3; y++) edge.setPixel(x, y, Color.WHITE);
        }
        Bitmap e = run(new BlurFilter(1), edge);
        assertRgb(0, 0, 0, e.getPixel(1, 1));
        // Radius 1 averages three columns: x = 2 sees 0, 0, 255 → 85, and x = 3 sees 0, 255, 255 →
        // 170. All rows are alike, so the vertical pass changes nothing.
        assertRgb(85, 85, 85, e.getPixel(2, 1));
        assertRgb(170, 170, 170, e.getPixel(3, 0));
        assertRgb(255, 255, 255, e.getPixel(5, 2));

        // A white dot spreads over its 3x3 block (rows, then columns).
        Bitmap dot = solid(5, 5, Color.BLACK);
        dot.setPixel(2, 2, Color.WHITE);
        Bitmap d = run(new BlurFilter(1), dot);
        // The row pass leaves 255 / 3 = 85 at x = 1..3 of row 2, then the column pass makes 85 / 3
        // = 28 over the whole 3×3 block, corners included.
        assertRgb(28, 28, 28, d.getPixel(2, 2));
        assertRgb(28, 28, 28, d.getPixel(1, 3));
        assertRgb(0, 0, 0, d.getPixel(0, 2));
        assertRgb(0, 0, 0, d.getPixel(2, 4));
    }

    @Test
    public void tintAndSepia() {
        Bitmap in = solid(2, 1, Color.rgb(200, 100, 50));
        in.setPixel(1, 0, Color.rgb(250, 250, 250));

        // Each tint keeps some channels exactly and zeroes the rest, as the three expected colours
        // show; no channel is scaled.
        assertRgb(0, 100, 0, run(new ColorTintFilter(65280), in).getPixel(0, 0));
        assertRgb(0, 100, 50, run(new ColorTintFilter(65535), in).getPixel(0, 0));
        assertRgb(200, 0, 0, run(new ColorTintFilter(16711680), in).getPixel(0, 0));

        Bitmap s = run(new SepiaFilter(10), in);
        // The values fit grey 124, the 0.299/0.587/0.114 luma of 200, 100, 50, plus 2 × 10 on red
        // and 10 on green: 144, 134, 124. Grey 250 clamps to 255, 255, 250.
        assertRgb(144, 134, 124, s.getPixel(0, 0));
        assertRgb(255, 255, 250, s.getPixel(1, 0));
    }

    @Test
    public void embossFlatAreaIsMidGreyAndEdgesStandOut() {
        Bitmap flat = run(new EmbossFilter(), solid(4, 4, Color.rgb(90, 160, 30)));
        assertRgb(128, 128, 128, flat.getPixel(0, 0));
        assertRgb(128, 128, 128, flat.getPixel(2, 2));

        Bitmap edge = solid(4, 4, Color.BLACK);
        for (int y = 0; y < 4; y++) {
            edge.setPixel(2, y, Color.WHITE);
            edge.setPixel(3, y, Color.WHITE);
        }
        Bitmap e = run(new EmbossFilter(), edge);
        // Only the two columns on either side of the step change, and both clip to white; columns
        // 0 and 3 read as flat 128.
        assertRgb(128, 128, 128, e.getPixel(0, 1));
        assertRgb(255, 255, 255, e.getPixel(1, 1));
        assertRgb(255, 255, 255, e.getPixel(2, 1));
        assertRgb(128, 128, 128, e.getPixel(3, 1));
    }

    @Test
    public void textureOverlayStretchesTheDrawableOverTheImage() {
        // texture1: four vertical stripes, white and brown (139, 69, 19), laid on at 40%.
        Bitmap out = run(new TextureOverlayFilter(RuntimeEnvironment.getApplication(),
                R.drawable.texture1), solid(40, 10, Color.rgb(100, 100, 100)));
        // Each pixel fits 0.6 × 100 + 0.4 × stripe: white gives 60 + 102 = 162, and brown gives 60
        // + 55.6, 27.6 and 7.6 → 116, 88, 68. The tolerance of 2 leaves room for filtering when
        // the drawable is stretched to 40 by 10.
        assertRgb(162, 162, 162, 2, out.getPixel(5, 5));
        assertRgb(116, 88, 68, 2, out.getPixel(15, 5));
        assertRgb(162, 162, 162, 2, out.getPixel(25, 5));
        assertRgb(116, 88, 68, 2, out.getPixel(35, 5));
    }

    @Test
    public void curvesSaturationAndPatternThroughTheBuffer() {
        Bitmap in = solid(3, 4, Color.rgb(128, 128, 128));
        in.setPixel(1, 0, Color.rgb(100, 100, 160));
        in.setPixel(2, 0, Color.rgb(0, 0, 255));

        // U stretched from -0.3..0.3.
        Bitmap c = run(new CurvesFilter(new Range(-0.300F, 0.300F)), in);
        // Grey has U 0, the middle of the stretched range, and pure blue comes back unchanged;
        // only the bluish middle pixel moves, with green down and blue up.
        assertRgb(128, 128, 128, 1, c.getPixel(0, 0));
        assertRgb(100, 93, 195, 1, c.getPixel(1, 0));
        assertRgb(0, 0, 255, 1, c.getPixel(2, 0));
        // Back and forth, a bright colour keeps its luma.
        Rgb white = new Rgb();
        white.red = white.green = white.blue = 255;
        YuvColor yuv = YuvColor.toYuv(YuvColor.toRgb(YuvColor.toYuv(white, new YuvColor()), new Rgb()), new YuvColor());
        assertEquals(1f, yuv.y, 0.01f);

        Bitmap s = run(new SaturationFilter(), in);
        assertRgb(128, 128, 128, 1, s.getPixel(0, 0));
        // Grey has nothing to saturate; the bluish pixel moves further from grey, 100 → 96 and 160
        // → 186.
        assertRgb(96, 96, 186, 1, s.getPixel(1, 0));

        // GREEN pattern: row 0 doubles red, row 1 green, row 2 blue, row 3 red again.
        Bitmap p = run(new PatternChannelFilter(ChannelIndex.GREEN),
                solid(2, 4, Color.rgb(150, 100, 60)));
        // A doubled channel clamps: 150 × 2 = 300 → 255, while 100 and 60 double to 200 and 120.
        assertRgb(255, 100, 60, p.getPixel(1, 0));
        assertRgb(150, 200, 60, p.getPixel(0, 1));
        assertRgb(150, 100, 120, p.getPixel(1, 2));
        assertRgb(255, 100, 60, p.getPixel(0, 3));
    }

    @Test
    public void waveSqueezesEachStripOverAGreyLine() {
        // 101 rows (or columns), 10 strips of 10: strip row i lands on row i / 1.1, so rows 0-8
        // show rows 1-9 of their strip, row 9 stays grey and row 100 is copied.
        Bitmap rows = solid(4, 101, Color.BLACK), cols = solid(101, 4, Color.BLACK);
        for (int i = 0; i < 101; i++) {
            for (int j = 0; j < 4; j++) {
                rows.setPixel(j, i, Color.rgb(i * 2, 0, 0));
                cols.setPixel(i, j, Color.rgb(i * 2, 0, 0));
            }
        }
        Bitmap h = run(new WaveFilter(10, true), rows);
        Bitmap v = run(new WaveFilter(10, false), cols);
        assertRgb(2, 0, 0, h.getPixel(0, 0));
        // Row 23 is row 3 of the strip starting at 20, so it shows strip row 4, which is image row
        // 24, red 24 × 2 = 48; columns work alike.
        assertRgb(48, 0, 0, h.getPixel(2, 23));
        assertRgb(48, 0, 0, v.getPixel(23, 2));
        assertRgb(204, 204, 204, h.getPixel(1, 29));
        assertRgb(204, 204, 204, v.getPixel(29, 1));
        // Row 100 lies past the tenth strip and keeps its own red, 100 × 2 = 200.
        assertRgb(200, 0, 0, h.getPixel(3, 100));
        assertRgb(200, 0, 0, v.getPixel(100, 3));
        // The input buffer's pixels are not touched.
        assertRgb(2, 0, 0, rows.getPixel(1, 1));
    }

    @Test
    public void swirlSamplesTheImageAsGiven() {
        // Mode 1 leaves the middle as it is; the pixels around it come out as when all are
        // swirled, since every sample is read from the image as given.
        Bitmap in = solid(40, 30, Color.BLACK);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) in.setPixel(x, y, Color.rgb(x * 6, y * 8, (x * y) % 256));
        }
        Bitmap all = run(new SwirlFilter(20, 8, 45, (byte) 0), in);
        Bitmap ring = run(new SwirlFilter(20, 8, 45, (byte) 1), in);
        assertEquals(in.getPixel(20, 15), ring.getPixel(20, 15));
        assertEquals(all.getPixel(5, 0), ring.getPixel(5, 0));
        // A pixel that matches neither the input nor the full swirl would mean some sample was
        // read from a pixel mode 1 had already changed.
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                int p = ring.getPixel(x, y);
                assertTrue(x + "," + y, p == in.getPixel(x, y) || p == all.getPixel(x, y));
            }
        }
    }

    @Test
    public void vignettesAndVintageDarkenTowardTheCorners() {
        Bitmap white = solid(9, 9, Color.WHITE);
        // Strength 1: only the exact centre is untouched; 239 arrives as (byte) -17.
        Bitmap v = run(new VignetteFilter(), white);
        assertRgb(255, 255, 255, v.getPixel(4, 4));
        // The values fit (1 − d² / 32)², with d² the squared distance from (4,4) and 32 the
        // squared half-diagonal: d² = 1 → 239, d² = 16 → 63, d² = 32 → 0.
        assertRgb(239, 239, 239, v.getPixel(3, 4));
        assertRgb(63, 63, 63, v.getPixel(4, 0));
        assertRgb(0, 0, 0, v.getPixel(0, 0));

        // Strength 0.5: everything within half the squared half-diagonal is untouched.
        Bitmap v2 = run(new VignetteFilter2(), white);
        assertRgb(255, 255, 255, v2.getPixel(4, 0));
        // Past d² = 16 the values fit (1 − (d² − 16) / 16)²: (3,0) has d² = 17, so 255 × (15/16)²
        // = 224.1 → 224, and the corner at 32 reaches 0.
        assertRgb(224, 224, 224, v2.getPixel(3, 0));
        assertRgb(0, 0, 0, v2.getPixel(8, 8));

        // Vintage: 15% contrast blended at 0.7 over the original, then vignette 0.7.
        Bitmap old = run(new VintageFilter(), solid(9, 9, Color.rgb(200, 200, 200)));
        // At the centre, 128 + 72 × 1.15 = 210.8, then 0.7 × 210.8 + 0.3 × 200 = 207.6 → 208, with
        // no darkening this close in.
        assertRgb(208, 208, 208, old.getPixel(4, 4));
        assertRgb(208, 208, 208, old.getPixel(3, 4));
        assertRgb(100, 100, 100, old.getPixel(4, 0));
        assertRgb(0, 0, 0, old.getPixel(0, 8));
    }
}
