/*
 * Robolectric tests that drive DisplayMirrorImage end to end with native graphics. They cover
 * opening from a photo or a shared Uri, the tip dialog, toolbar presets and layouts, bounded drag
 * panning, overlays, icon tints, background effects with a spinner, and numbered saves. Pixel
 * checks read what relative_save draws, so they test the picture a user would save.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/**
 * The editor as the app opens it: from the launcher's chosen photo or from an image shared in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayMirrorImageTest {

	/**
	 * AppFlags is static and outlives each activity, so every test starts from counter 0 and
	 * enabled false; open() then sets enabled, which the first test expects the editor to clear.
	 */
	@Before
	public void reset() {
		AppFlags.counter = 0;
		AppFlags.enabled = false;
	}

	/** A 300x200 photo whose red rises left to right and green top to bottom. */
	private static Bitmap photo() {
		// The gradients make mirroring visible in pixels. Red runs from 0 at x 0 to 255 at x 299
		// (x 150 gives 38250 / 299 = 127), so a mirrored half has red falling from left to right;
		// blue stays 60.
		Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 300; x++)
				b.setPixel(x, y, Color.rgb(x * 255 / 299, y * 255 / 199, 60));
		return b;
	}

	/** Opens the editor as the launcher's camera path does. */
	private static DisplayMirrorImage open() {
		// Set before the activity is built, so the editor is created with this static photo
		// already in place; setup() runs create, start and resume.
		MainLaunhActivity.chosenBitmap = photo();
		AppFlags.enabled = true;
		return Robolectric.buildActivity(DisplayMirrorImage.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(DisplayMirrorImage a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	private static void touch(View v, int action, float x, float y) {
		// Down and event times are 0 with no meta state; dispatchTouchEvent routes the event
		// through the view's OnTouchListener as a real touch would, and recycle returns it to the
		// pool.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	private static int visibility(DisplayMirrorImage a, int id) {
		return a.findViewById(id).getVisibility();
	}

	private static int background(DisplayMirrorImage a, int id) {
		return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
	}

	private static Bitmap bitmapOf(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	private static float[] translation(ImageView v) {
		float[] values = new float[9];
		// getImageMatrix is the matrix last set on the view, so this reads what the touch
		// listeners applied; only the two translations are returned.
		v.getImageMatrix().getValues(values);
		return new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] };
	}

	/** What Save captures: the previews with the shape and frame overlays. */
	private static Bitmap shown(DisplayMirrorImage a) {
		View panel = a.findViewById(R.id.relative_save);
		// Drawn at the panel's laid-out size; createBitmap rejects a zero width or height, so the
		// panel must already be laid out.
		Bitmap b = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(b));
		return b;
	}

	private static void assertColor(int expected, int actual, int tolerance) {
		String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
		assertEquals(msg, Color.red(expected), Color.red(actual), tolerance);
		assertEquals(msg, Color.green(expected), Color.green(actual), tolerance);
		assertEquals(msg, Color.blue(expected), Color.blue(actual), tolerance);
	}

	private static int artColor(int res, int x, int y) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), res)
				.getPixel(x, y);
	}

	@Test
	public void opensOnPhotoLeftPlainRightMirroredWithTipDialog() {
		DisplayMirrorImage a = open();
		// open() set the flag to true, so false here shows the editor consumed it during creation.
		assertFalse(AppFlags.enabled);
		// At startup relative_1 shows and relative_2 is hidden, the mirror toolbar is open, and
		// only item 0 wears the red selection mark.
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_1));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_2));
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_mirroricons));
		assertEquals(Color.RED, background(a, R.id.bg_0));
		assertEquals(Color.LTGRAY, background(a, R.id.bg_1));
		assertEquals(Color.LTGRAY, background(a, R.id.bg_14));

		// The left half shows the photo as it is (red rises), the right half its mirror image
		// meeting it at the middle.
		Bitmap s = shown(a);
		int mid = s.getWidth() / 2, y = 100;
		// Red at x 5 is at least 60 below the red near the seam, which shows the left half is
		// unflipped.
		assertTrue(Color.red(s.getPixel(5, y)) + 60 < Color.red(s.getPixel(mid - 5, y)));
		// Sampling every 15 px out from the seam, pixel mid - 1 - k must match pixel mid + k
		// within 5 per channel.
		for (int k = 2; k < mid - 2; k += 15)
			assertColor(s.getPixel(mid - 1 - k, y), s.getPixel(mid + k, y), 5);

		// The tip: its box stores show_dialog1 = !checked, OK closes it, and once stored false the
		// next opening shows none.
		Dialog tip = ShadowDialog.getLatestDialog();
		assertSame(a.startupDialog, tip);
		assertTrue(tip.isShowing());
		SharedPreferences prefs = a.getSharedPreferences("MyPreference", 0);
		CheckBox box = (CheckBox) tip.findViewById(R.id.dontshow);
		// Each click toggles the box: the first stores false, the second true, and the third false
		// again before OK is pressed.
		box.performClick();
		assertFalse(prefs.getBoolean("show_dialog1", true));
		box.performClick();
		assertTrue(prefs.getBoolean("show_dialog1", false));
		box.performClick();
		tip.findViewById(R.id.checkBox_Ok).performClick();
		idle();
		assertFalse(tip.isShowing());
		// A second open in the same run finds show_dialog1 false, shows no dialog and leaves the
		// field null.
		assertNull(open().startupDialog);
	}

	@Test
	public void mirrorToolbarItemsSetPresetLayoutAndRedMark() {
		DisplayMirrorImage a = open();

		// Item 14 is preset 1 on the vertical pair: top [mirrored | plain], bottom [plain | mirrored].
		click(a, R.id.bg_14);
		// Selecting item 14 also sets isMirrorMode and moves the red mark from item 0 to item 14;
		// the third and fourth previews show the very bitmaps the editor stores as its halves.
		assertTrue(a.isMirrorMode);
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_1));
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_2));
		assertEquals(Color.RED, background(a, R.id.bg_14));
		assertEquals(Color.LTGRAY, background(a, R.id.bg_0));
		assertSame(a.leftHalfBitmap, bitmapOf(a.thirdPreview));
		assertSame(a.rightHalfBitmap, bitmapOf(a.fourthPreview));
		Bitmap s = shown(a);
		// quarter sits 20 px left of the centre: in the top row red falls from x 10 to there
		// (mirrored), and in the bottom row it rises (plain).
		int quarter = s.getWidth() / 2 - 20, top = s.getHeight() / 4, bottom = s.getHeight() * 3 / 4;
		assertTrue(Color.red(s.getPixel(10, top)) > Color.red(s.getPixel(quarter, top)) + 60);
		assertTrue(Color.red(s.getPixel(10, bottom)) + 60 < Color.red(s.getPixel(quarter, bottom)));

		// Item 1 is preset 15 on the side-by-side pair: the left half now mirrored.
		click(a, R.id.bg_1);
		assertFalse(a.isMirrorMode);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_1));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_2));
		assertEquals(Color.RED, background(a, R.id.bg_1));
		assertEquals(Color.LTGRAY, background(a, R.id.bg_14));
		s = shown(a);
		assertTrue(Color.red(s.getPixel(5, 100)) > Color.red(s.getPixel(s.getWidth() / 2 - 5, 100)) + 60);
	}

	@Test
	public void draggingPansBothHalvesOppositeWithinBounds() {
		DisplayMirrorImage a = open();
		// X translations before any drag; every later check is relative to these, so the test
		// doesn't depend on how the photo was first fitted.
		float first = translation(a.firstPreview)[0], second = translation(a.secondPreview)[0];

		// The left preview follows the finger, the right one moves against it.
		touch(a.firstPreview, MotionEvent.ACTION_DOWN, 100, 100);
		// A 30 px move right from touch-down: the first preview goes +30 and the second -30.
		touch(a.firstPreview, MotionEvent.ACTION_MOVE, 130, 100);
		assertEquals(first + 30, translation(a.firstPreview)[0], 0.01);
		assertEquals(second - 30, translation(a.secondPreview)[0], 0.01);
		// Beyond the bound (offset > 0) the move is dropped.
		touch(a.firstPreview, MotionEvent.ACTION_MOVE, 400, 100);
		// The 300 px drag from touch-down would push the offset past 0, so the move is dropped and
		// the last accepted position (+30) stays, not the position at touch-down.
		assertEquals(first + 30, translation(a.firstPreview)[0], 0.01);
		touch(a.firstPreview, MotionEvent.ACTION_UP, 400, 100);

		// The right preview follows the finger, the left one moves against it.
		touch(a.secondPreview, MotionEvent.ACTION_DOWN, 100, 100);
		// Dragging the second preview from 100 to 90 moves it 10 px left with the finger and the
		// first preview 10 px right, so +40 in all.
		touch(a.secondPreview, MotionEvent.ACTION_MOVE, 90, 100);
		assertEquals(first + 40, translation(a.firstPreview)[0], 0.01);
		assertEquals(second - 40, translation(a.secondPreview)[0], 0.01);
		touch(a.secondPreview, MotionEvent.ACTION_MOVE, -150, 100);
		assertEquals(first + 40, translation(a.firstPreview)[0], 0.01);
		touch(a.secondPreview, MotionEvent.ACTION_UP, -150, 100);

		// Layout 2 (preset 4): the top preview follows the finger up, the bottom one goes down.
		click(a, R.id.bg_11);
		// Item 11 switches to the vertical pair, so the Y translations of the third and fourth
		// previews are checked from here on.
		float upper = translation(a.thirdPreview)[1], lower = translation(a.fourthPreview)[1];
		touch(a.thirdPreview, MotionEvent.ACTION_DOWN, 100, 100);
		touch(a.thirdPreview, MotionEvent.ACTION_MOVE, 100, 80);
		assertEquals(upper - 20, translation(a.thirdPreview)[1], 0.01);
		assertEquals(lower + 20, translation(a.fourthPreview)[1], 0.01);
		// A 400 px drag upward from touch-down is out of range, so both Y offsets keep the last
		// accepted move.
		touch(a.thirdPreview, MotionEvent.ACTION_MOVE, 100, -300);
		assertEquals(upper - 20, translation(a.thirdPreview)[1], 0.01);
		assertEquals(lower + 20, translation(a.fourthPreview)[1], 0.01);
		touch(a.thirdPreview, MotionEvent.ACTION_UP, 100, -300);

		// Layout 3 (preset 5): a drag in several moves reaches the whole range, not half of it.
		click(a, R.id.bg_10);
		// The range from start down to -screenWidth / 1.92 is cut into five steps, and four of
		// them stay inside. For example, with width 1080 and start -100, step is (562.5 - 100) / 5
		// = 92.5, and four steps reach -470.
		float start = translation(a.firstPreview)[0], step = (DisplayMirrorImage.screenWidth / 1.92f + start) / 5;
		touch(a.firstPreview, MotionEvent.ACTION_DOWN, 200, 100);
		for (int k = 1; k <= 4; k++) {
			touch(a.firstPreview, MotionEvent.ACTION_MOVE, 200 - k * step, 100);
			// Each position is measured from touch-down: after step k the offset is start - k *
			// step, not a sum of the moves per event.
			assertEquals(start - k * step, translation(a.firstPreview)[0], 0.05);
		}
		touch(a.firstPreview, MotionEvent.ACTION_UP, 200 - 4 * step, 100);

		// Layout 4 (preset 1): the same downward, and a second finger carries the drag on from
		// where it is.
		click(a, R.id.bg_14);
		start = translation(a.thirdPreview)[1];
		step = (DisplayMirrorImage.screenHeight / 3.416f + start) / 5;
		touch(a.fourthPreview, MotionEvent.ACTION_DOWN, 100, 100);
		for (int k = 1; k <= 4; k++) {
			// Dragging the fourth preview down k steps moves the third one up by k steps, within
			// the range that ends at -screenHeight / 3.416.
			touch(a.fourthPreview, MotionEvent.ACTION_MOVE, 100, 100 + k * step);
			assertEquals(start - k * step, translation(a.thirdPreview)[1], 0.05);
		}
		// A second finger at four steps takes new snapshots; moving back one step must give start
		// - 3 * step, so the four steps already dragged are neither lost nor counted twice.
		touch(a.fourthPreview, MotionEvent.ACTION_POINTER_DOWN, 100, 100 + 4 * step);
		touch(a.fourthPreview, MotionEvent.ACTION_MOVE, 100, 100 + 3 * step);
		assertEquals(start - 3 * step, translation(a.thirdPreview)[1], 0.05);
	}

	@Test
	public void shapesAndFramesOverlayAndMirrorIconKeepsThem() {
		DisplayMirrorImage a = open();
		// The expected colours come from the artwork itself: shape16 at (10, 100) and frame14 at
		// (1, 100).
		int shape16 = artColor(R.mipmap.shape16, 10, 100), frame14 = artColor(R.drawable.frame14, 1, 100);

		click(a, R.id.shape_icon);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_shapeicons));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_mirroricons));
		click(a, R.id.shape_16);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_shape));
		// shape_0 is the no-shape choice and hides the overlay; shape16 is then chosen again for
		// the pixel checks.
		click(a, R.id.shape_0);
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_shape));
		click(a, R.id.shape_16);

		click(a, R.id.frame_icon);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_frameicons));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_shapeicons));
		click(a, R.id.frame_14);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_frame));
		// The frame's border at the edge, the shape just inside it.
		Bitmap s = shown(a);
		int h = s.getHeight() / 2;
		// x 1 on the middle row is the frame's edge; 15% across lies inside the frame, where the
		// shape shows.
		assertColor(frame14, s.getPixel(1, h), 8);
		assertColor(shape16, s.getPixel(s.getWidth() * 15 / 100, h), 8);

		// The mirror icon brings the toolbar back and keeps both overlays.
		click(a, R.id.mirror_icon);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_mirroricons));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_frameicons));
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_shape));
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_frame));

		// Frame "none": the mirror icon then keeps the shape only.
		click(a, R.id.frame_icon);
		click(a, R.id.frame_0);
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_frame));
		click(a, R.id.mirror_icon);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_shape));
		assertEquals(View.INVISIBLE, visibility(a, R.id.relative_frame));
		assertColor(shape16, shown(a).getPixel(1, h), 8);
	}

	@Test
	public void iconsTintWhilePressedAndCloseTapLeaves() {
		DisplayMirrorImage a = open();
		PorterDuffColorFilter pressed = new PorterDuffColorFilter(DisplayMirrorImage.highlightYellow,
				PorterDuff.Mode.SRC_ATOP);
		PorterDuffColorFilter released = new PorterDuffColorFilter(DisplayMirrorImage.transparentGray,
				PorterDuff.Mode.SRC_ATOP);
		// The close icon must stay last: after its tap the activity is finishing for good, which
		// would break the checks for any icon after it.
		for (int id : new int[] { R.id.mirror_icon, R.id.shape_icon, R.id.frame_icon, R.id.effects_icon,
				R.id.save_icon, R.id.close_icon }) {
			ImageView icon = (ImageView) a.findViewById(id);
			// Down sets the yellow tint and up the grey one; the up also completes a tap, so the
			// icon's click handler runs too.
			touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
			assertEquals(pressed, icon.getColorFilter());
			touch(icon, MotionEvent.ACTION_UP, 5, 5);
			assertEquals(released, icon.getColorFilter());
			idle();
			// The tap is a click too: only the close icon's leaves the editor.
			assertEquals(id == R.id.close_icon, a.isFinishing());
		}
	}

	@Test
	public void effectFiltersBothShownHalves() throws InterruptedException {
		DisplayMirrorImage a = open();
		// Item 14 comes first so the effect lands on the third and fourth previews; side keeps the
		// first preview's bitmap to show that it stays untouched.
		click(a, R.id.bg_14);
		Bitmap side = bitmapOf(a.firstPreview);
		click(a, R.id.effects_icon);
		assertEquals(View.VISIBLE, visibility(a, R.id.relative_effectsicons));
		Gallery gallery = (Gallery) a.findViewById(R.id.galleryFilter);
		assertEquals(27, gallery.getAdapter().getCount());
		click(a, R.id.mirror_icon);
		click(a, R.id.effects_icon);
		assertEquals(View.VISIBLE, gallery.getVisibility());

		// Item 3 inverts; the spinner turns meanwhile.
		gallery.performItemClick(null, 3, 3);
		// The spinner is already showing when performItemClick returns, before the effect has
		// finished.
		assertTrue(a.progressSpinner.isShowing());
		awaitSpinner(a);
		Bitmap top = bitmapOf(a.thirdPreview), bottom = bitmapOf(a.fourthPreview);
		for (int[] p : new int[][] { { 20, 60 }, { 200, 150 } }) {
			int left = a.currentLeftBitmap.getPixel(p[0], p[1]), right = a.currentRightBitmap.getPixel(p[0], p[1]);
			// XOR with 0xFFFFFF flips the colour bits, 255 - c per channel (for example 0x3C
			// becomes 0xC3); each preview is compared with its own unfiltered source bitmap.
			assertColor(0xFFFFFF ^ left, top.getPixel(p[0], p[1]), 2);
			assertColor(0xFFFFFF ^ right, bottom.getPixel(p[0], p[1]), 2);
		}
		assertSame(side, bitmapOf(a.firstPreview));

		// A filter that fails, here out of memory, closes the spinner and says so.
		new FilterImageTask(a, a, buffer -> {
			// Thrown as an Error, not an Exception; the task must still dismiss the spinner and
			// show the toast, and the preview keeps the result of the last effect.
			throw new OutOfMemoryError();
		}).execute();
		awaitSpinner(a);
		assertEquals("Effect could not be applied", ShadowToast.getTextOfLatestToast());
		assertSame(top, bitmapOf(a.thirdPreview));
	}

	private static void awaitSpinner(DisplayMirrorImage a) throws InterruptedException {
		// Polls at most 400 times with 25 ms sleeps, about 10 s in all; sleeping lets the
		// background work run, and idle then runs anything it posted to the main looper.
		for (int i = 0; i < 400 && a.progressSpinner.isShowing(); i++) {
			Thread.sleep(25);
			idle();
		}
		assertFalse(a.progressSpinner.isShowing());
	}

	@Test
	public void eachSaveWritesTheShownPictureAsANewImage() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Mirror Photo Editor Pro");
		folder.mkdirs();
		File old = new File(folder, "Image-0.jpg");
		// A three-byte Image-0.jpg already exists, so saving must pick the next free numbers and
		// leave that file as it is.
		Files.write(old.toPath(), new byte[] { 1, 2, 3 });

		DisplayMirrorImage a = open();
		click(a, R.id.frame_icon);
		click(a, R.id.frame_14);
		Bitmap s = shown(a);
		click(a, R.id.save_icon);
		// Two saves must give two new files, Image-1 and Image-2, with neither overwriting the
		// other.
		click(a, R.id.save_icon);

		File first = new File(folder, "Image-1.jpg"), second = new File(folder, "Image-2.jpg");
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(old.toPath()));
		assertTrue(second.exists());
		Bitmap saved = BitmapFactory.decodeFile(first.getPath());
		// The saved file must match what is shown in size, and in colour within 12 per channel to
		// allow for JPEG loss, at the frame edge and in both halves.
		assertEquals(s.getWidth(), saved.getWidth());
		assertEquals(s.getHeight(), saved.getHeight());
		for (int[] p : new int[][] { { 2, s.getHeight() / 2 }, { 60, 100 }, { s.getWidth() - 60, 100 } })
			assertColor(s.getPixel(p[0], p[1]), saved.getPixel(p[0], p[1]), 12);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(first.getPath()));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second.getPath()));
	}

	/** Answers the DATA column as the media store does, with the file set below. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Static, so the test can set it before Robolectric creates the provider; null makes query
		 * answer with no rows.
		 */
		static String path;
		static Cursor cursor;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One column per requested projection entry; addRow needs one value per column, so
			// only single-column queries get a row.
			MatrixCursor rows = new MatrixCursor(projection);
			if (path != null)
				rows.addRow(new Object[] { path });
			// Kept so the test can check afterwards that the editor closed it.
			return cursor = rows;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void sharedImageIsSampledTurnedAndEdited() throws Exception {
		// 2000x1000, red on the left, blue on the right, EXIF "turn 90 degrees".
		Bitmap wide = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
		// drawColor first fills the whole bitmap blue, then the clipped canvas paints only the
		// left 1000x1000 square red.
		new Canvas(wide).drawColor(Color.BLUE);
		Canvas c = new Canvas(wide);
		c.clipRect(0, 0, 1000, 1000);
		c.drawColor(Color.RED);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			wide.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		// The EXIF tag says to turn the image 90 degrees, and saveAttributes rewrites the JPEG
		// with that tag.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		MediaProvider.path = file.getPath();
		// Registers the provider under the media authority, so the Uri below resolves to it.
		Robolectric.setupContentProvider(MediaProvider.class, "media");

		// With no launcher photo, the editor must load the image from the intent's EXTRA_STREAM.
		MainLaunhActivity.chosenBitmap = null;
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/*")
				.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/7"));
		DisplayMirrorImage a = Robolectric.buildActivity(DisplayMirrorImage.class, send).setup().get();

		// Sampled by 2 and turned: 500x1000, the left (red) part now on top.
		Bitmap chosen = MainLaunhActivity.chosenBitmap;
		// 2000x1000 sampled by 2 is 1000x500; turned 90 degrees it becomes 500x1000, with the red
		// left part on top.
		assertEquals(500, chosen.getWidth());
		assertEquals(1000, chosen.getHeight());
		assertColor(Color.RED, chosen.getPixel(250, 200), 20);
		assertColor(Color.BLUE, chosen.getPixel(250, 800), 20);
		Bitmap s = shown(a);
		assertColor(Color.RED, s.getPixel(40, 20), 20);
		assertColor(Color.RED, s.getPixel(s.getWidth() - 40, 20), 20);

		// No row for the Uri: the cursor is closed, and the editor says so and leaves.
		MediaProvider.path = null;
		// An empty cursor means the Uri has no file path to open.
		a = Robolectric.buildActivity(DisplayMirrorImage.class, send).setup().get();
		// The editor still closes the empty cursor, then finishes with a toast.
		assertTrue(MediaProvider.cursor.isClosed());
		assertTrue(a.isFinishing());
		assertEquals("Image could not be opened", ShadowToast.getTextOfLatestToast());
	}
}
