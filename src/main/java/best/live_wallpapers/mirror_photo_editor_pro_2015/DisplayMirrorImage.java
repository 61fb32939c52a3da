/*
 * Runs the mirror-photo editing screen: it gets a photo, scales it to the screen, builds a pair of
 * transformed bitmaps from it, shows them in two overlapping preview views, and can write a bitmap
 * to a JPEG file. The photo comes from the static MainLaunhActivity.chosenBitmap, or, when
 * AppFlags.enabled is false, from an image shared through the launching intent, which
 * loadSharedImageFromIntent resolves to a path and loadImageFromPath decodes, downsamples and
 * turns upright. The applyMirrorPreset methods rebuild leftHalfBitmap and rightHalfBitmap from
 * sourceBitmap, mark one of fifteen strip views red and choose which panel is visible. The
 * setupPreviewLayout methods then hand those two bitmaps to a pair of preview views, with start
 * offsets and pan listeners. onCreate must store the screen size in the static fields before any
 * of this runs, because the thumbnail, the scaled source, joinBitmapHalves and every preview
 * offset are computed from it.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import best.live_wallpapers.mirror_photo_editor_pro_2015.b.ImageFilter;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps the editing state in package-visible and public fields, and every click and touch listener
 * wired here is constructed with this activity instance.
 */
public class DisplayMirrorImage extends Activity {

	SharedPreferences preferences;
	/**
	 * Set in onCreate from the default display's metrics. They are static so the static
	 * joinBitmapHalves can size its output, and each new instance overwrites them. Until onCreate
	 * runs they are 0.
	 */
	static int screenHeight, screenWidth;
	/**
	 * Built in onCreate from the chosen photo. On a 720x1280 screen it is (int)(720/4.80) = 150
	 * wide by (int)(1280/5.69333333) = 224 high, scaled without filtering.
	 */
	public static Bitmap thumbnailBitmap;
	/**
	 * Starts as the chosen photo and is replaced in onCreate by a copy scaled slightly wider than
	 * the screen. Every preset derives its bitmaps from this field, so it must be set before any
	 * preset runs.
	 */
	public Bitmap sourceBitmap;

	public static Bitmap cachedPhoto, scaledPhoto;

	public int frameIndex = 0;
	/**
	 * Alpha 0, so this color draws nothing even though its RGB parts are gray.
	 */
	static final int transparentGray = Color.argb(0, 185, 185, 185);
	/**
	 * Alpha 155 out of 255, so this yellow is partly see-through.
	 */
	static final int highlightYellow = Color.argb(155, 255, 255, 0);

	/**
	 * The first and second views form the side-by-side pair that setupPreviewLayout1 and 3 fill.
	 * The third and fourth form the stacked pair that setupPreviewLayout2, 4 and 5 fill.
	 */
	ImageView firstPreview, secondPreview, thirdPreview, fourthPreview;

	/**
	 * decodedBitmap is only the working result of loadImageFromPath. currentLeftBitmap and
	 * currentRightBitmap are reassigned with the half bitmaps by onCreate and by every preset.
	 */
	Bitmap decodedBitmap, currentLeftBitmap, currentRightBitmap, rightHalfBitmap;
	Bitmap leftHalfBitmap;
	/**
	 * Recreated as a MATCH_PARENT by MATCH_PARENT params object by every setupPreviewLayout method
	 * and shared by the two views it sets up.
	 */
	FrameLayout.LayoutParams fullScreenParams;

	/**
	 * The fifteen selectable strip cells. After onCreate and after any preset, exactly one is red
	 * and the rest are light gray. Preset N marks cell 15 - N for N from 1 to 13, preset 14 marks
	 * cell 0 and preset 15 marks cell 1.
	 */
	ImageView backgroundView0, backgroundView1, backgroundView2,
			backgroundView3, backgroundView4, backgroundView5, backgroundView6,
			backgroundView7, backgroundView8, backgroundView9,
			backgroundView10, backgroundView11, backgroundView12,
			backgroundView13, backgroundView14;
	/**
	 * Besides the seventeen shape views, this declaration also holds frameView0 and frameView1.
	 * The remaining frame views are declared below.
	 */
	ImageView shapeView0, shapeView1, shapeView2, shapeView3, shapeView4,
			shapeView5, shapeView6, shapeView7, shapeView8, shapeView9,
			shapeView10, shapeView11, shapeView12, shapeView13, shapeView14,
			frameView0, frameView1, shapeView15, shapeView16;
	ImageView frameView2, frameView3, frameView4, frameView5, frameView6,
			frameView7, frameView8, frameView9, frameView10, frameView11,
			frameView12, frameView13, frameView14, frameView15, frameView16;
	ImageView mirrorIcon, effectsIcon, shapeIcon, frameIcon, saveIcon,
			closeIcon;
	RelativeLayout mirrorIconsPanel, effectsIconsPanel, shapeIconsPanel,
			frameIconsPanel;

	/**
	 * Static, so every instance shares them, and each onCreate reloads them. slideInAnimation is
	 * started on mirrorIconsPanel in onCreate, and slideOutAnimation is started on effectGallery
	 * in setupEffectGallery.
	 */
	static Animation slideInAnimation, slideOutAnimation;
	/**
	 * The presets switch firstPanel and secondPanel so that only one of them is visible, and
	 * isMirrorMode records which one.
	 */
	RelativeLayout firstPanel, secondPanel, savePanel, shapePanel, framePanel;

	Gallery effectGallery;

	public int effectIndex, shapeIndex;

	public final String preferenceName = "MyPreference";

	/**
	 * Among the shown methods, only applyMirrorPreset5 writes to these flags, and it clears the
	 * shape and frame flags.
	 */
	boolean isShapeActive, isFrameActive, isEffectActive;

	boolean isLocked;

	Dialog startupDialog;

	/**
	 * Holds the file number that saveBitmapToGallery chose for the most recent save.
	 */
	int imageNumber;

	/**
	 * Created once in onCreate with the spinner image resource and kept for the life of the
	 * activity.
	 */
	ProgressSpinnerDialog progressSpinner;

	/**
	 * Both matrices are replaced with new instances by most presets, so their contents after a
	 * preset depend on which preset ran last.
	 */
	Matrix flipMatrix;
	Matrix mirrorMatrix;
	/**
	 * The first through fourth view matrices carry the start offsets that the setupPreviewLayout
	 * methods give the preview views. Each layout call resets them with setTranslate, so an
	 * earlier pan is dropped.
	 */
	Matrix secondViewMatrix = new Matrix(), fourthViewMatrix = new Matrix(),
			spareMatrixC = new Matrix();
	Matrix firstViewMatrix = new Matrix(), thirdViewMatrix = new Matrix(),
			fourthViewMatrix2 = new Matrix(), fourthViewMatrix3 = new Matrix();
	/**
	 * spareMatrixA and spareMatrixB are rebuilt by presets 4, 6, 12 and 13 for their full-size
	 * transforms.
	 */
	Matrix spareMatrixA = new Matrix(), spareMatrixB = new Matrix(), spareMatrixD = new Matrix();
	/**
	 * True while secondPanel is shown and firstPanel hidden. The constructor starts it as false,
	 * matching the first panel that onCreate shows.
	 */
	boolean isMirrorMode;
	int pressState = 0;
	ImageFilter thumbnailFilter;

	/**
	 * Nine floats, the size of the 3x3 values array of android.graphics.Matrix.
	 */
	float[] matrixValues;

	int effectIndex2 = 0;
	PointF startPoint = new PointF();
	PointF endPoint = new PointF();
	float[] lastTouchValues = null;

	// Returns a sample size that scales the longer image side down to about
	// the given target size.
	private int computeSampleSize(BitmapFactory.Options options,
			int inSampleSize) {
		// Divides the longer side by the target and rounds. A 4000x3000 image with target 1000
		// gives round(4.0) = 4. An image under half the target rounds to 0, which the decoder
		// treats as 1, so small images decode at full size.
		int imageHeight = options.outHeight;
		int imageWidth = options.outWidth;

		// A portrait 3000x4000 image with target 400 takes the height branch and gets round(10.0)
		// = 10. A square image takes the width branch, with the same result.
		if (imageWidth < imageHeight) {
			inSampleSize = Math.round((float) imageHeight / (float) inSampleSize);
		} else {
			inSampleSize = Math.round((float) imageWidth / (float) inSampleSize);
		}
		return inSampleSize;
	}

	// Draws the two bitmaps side by side into a screen-sized bitmap.
	public static Bitmap joinBitmapHalves(Bitmap leftHalf, Bitmap rightHalf) {
		// Stays null, and is returned as null, if creating or drawing fails. Presets store that
		// null in leftHalfBitmap or rightHalfBitmap.
		Bitmap result = null;

		try {
			// The output has the full screen size, not the sum of the two halves, so it depends on
			// onCreate having set screenWidth and screenHeight. With either still 0, createBitmap
			// throws and the catch below returns null.
			result = Bitmap.createBitmap(screenWidth, screenHeight,
					leftHalf.getConfig());
			Canvas canvas = new Canvas(result);

			// The left part starts screenWidth/32 pixels off the left edge, using integer
			// division. On a 720-wide screen that is 22 pixels, so the output's first pixels show
			// the left half's column 22.
			canvas.drawBitmap(leftHalf, -screenWidth / 32, 0, null);
			// On a 720-wide screen the right part starts at (int)(720/2.04255319) = 352. With
			// 375-wide halves (half of the 750-wide source), the left half covers -22 to 353, so
			// the two overlap by one column, the right half wins there, and its last 7 columns
			// fall past 720 and are clipped.
			canvas.drawBitmap(rightHalf, (int) (screenWidth / 2.04255319), 0,
					null);

		} catch (Exception e) {
			// Only Exception is caught, so an OutOfMemoryError from allocating the screen-sized
			// bitmap still propagates.
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Writes the given bitmap as a JPEG named Image-N.jpg into a folder under the external storage
	 * root, shows a toast if writing fails, and otherwise asks the media scanner to index the new
	 * file.
	 */
	void saveBitmapToGallery(Bitmap bitmapToSave) {
		File folder = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Mirror Photo Editor Pro/");
		// The result is not checked. mkdirs also returns false when the folder already exists, and
		// a folder that really could not be made shows up as the write failure caught below.
		folder.mkdirs();

		// AppFlags.counter is first moved past every Image-N.jpg already in the folder, so each
		// save takes a new name and never replaces an earlier image.
		while (new File(folder, "Image-" + AppFlags.counter + ".jpg").exists()) {
			AppFlags.counter++;
		}
		// The counter is not advanced after the save. The next call starts probing at this same
		// number, finds the file now present and moves past it.
		imageNumber = AppFlags.counter;
		System.out.println("nnnnnnnnnnnnn" + imageNumber);
		String name = "Image-" + imageNumber + ".jpg";
		File internalImageFile = new File(folder, name);

		if (internalImageFile.exists()) {
			internalImageFile.delete();
		}

		// try-with-resources closes the stream whether or not compress or flush throws, and the
		// file is written at JPEG quality 90.
		try (FileOutputStream fos = new FileOutputStream(internalImageFile)) {
			bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show();
			return;
		}
		// The media scan is requested only for a written file. The listener gets this activity
		// when the scan finishes.
		MediaScannerConnection
				.scanFile(
						DisplayMirrorImage.this,
						new String[] { internalImageFile.toString() },
						null,
						new MediaScanCompletedListener(
								DisplayMirrorImage.this));

	}

	/**
	 * Shows a dialog built from the giflayout resource unless the stored show_dialog1 preference
	 * is false. The checkbox and OK button get listeners built around this activity.
	 */
	private void showStartupDialog() {
		// The preference file name is the preferenceName field.
		preferences = getSharedPreferences(preferenceName, MODE_PRIVATE);
		// the dialog is shown unless the preference says otherwise
		boolean showDialog = preferences.getBoolean("show_dialog1", true);

		// The preference defaults to true when the key is absent, so the dialog appears on the
		// first run.
		if (showDialog == true) {
			startupDialog = new Dialog(this);
			startupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater
					.inflate(R.layout.giflayout, null);
			startupDialog.setContentView(layout);

			// The width is written into the window's attributes before show, so the dialog spans
			// the screen width and is centered vertically by the next line.
			startupDialog.getWindow().getAttributes().width = LayoutParams.FILL_PARENT;
			startupDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
			// Being cancelable, the dialog can also be dismissed with the back key, without
			// touching its checkbox or button.
			startupDialog.setCancelable(true);

			CheckBox checkbox = (CheckBox) startupDialog
					.findViewById(R.id.dontshow);

			// attaching the checked change listener on check box
			checkbox.setOnCheckedChangeListener(new HideDialogPrefListener(
					this));

			// OK button listener
			Button ok_btn = (Button) startupDialog
					.findViewById(R.id.checkBox_Ok);
			// Both listeners receive the activity rather than the dialog.
			ok_btn.setOnClickListener(new DismissDialogClick(this));

			System.out.println("after ");
			System.out.println(startupDialog);
			startupDialog.show();

		}
		preferences.edit().commit();

	}

	/**
	 * Resolves the image shared through Intent.EXTRA_STREAM to a file path through the MediaStore
	 * DATA column and passes that path to loadImageFromPath. With no extras at all it does
	 * nothing, so MainLaunhActivity.chosenBitmap keeps whatever it held before.
	 */
	private void loadSharedImageFromIntent() {

		Bundle extras = getIntent().getExtras();
		String path;
		// getExtras returns null when the intent carries no extras, and that case skips the whole
		// lookup.
		if (extras != null) {

			Uri uriOfSharedImage = (Uri) extras.get(Intent.EXTRA_STREAM);

			System.out.println("URII" + uriOfSharedImage);
			// resolving the shared uri to a file path

			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Queries the shared URI for the DATA column with no selection, arguments or sort
			// order.
			Cursor pathCursor = getContentResolver().query(uriOfSharedImage,
					filePathColumn, null, null, null);

			// The path is read from the first row only. With no row or no DATA column there is no
			// path, and loadImageFromPath then leaves no photo.
			boolean hasRow = pathCursor.moveToFirst();

			int columnIndex = pathCursor.getColumnIndex(filePathColumn[0]);

			path = hasRow && columnIndex >= 0 ? pathCursor.getString(columnIndex) : null;

			// The cursor is closed before decoding starts, since only the path string is needed
			// from it.
			pathCursor.close();

			System.out.println("path " + path);

			// This call runs even when path is null, and loadImageFromPath then ends with a null
			// chosenBitmap.
			loadImageFromPath(path);

		}

	}

	// Decodes the image at the given path downsampled and rotates it according
	// to its EXIF orientation
	void loadImageFromPath(String imagePath) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// This first decode only fills opt.outWidth and opt.outHeight without allocating pixels,
		// so the sample size can be chosen before the real decode.
		opt.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imagePath, opt);

		// A 320x480 screen uses a target of 400 pixels and any other screen uses 1000. A 4000x3000
		// photo then gets sample 10 on 320x480 and sample 4 elsewhere.
		if (screenWidth == 320 && screenHeight == 480) {
			int sampleSize = computeSampleSize(opt, 400);
			opt.inSampleSize = sampleSize;
		} else {
			int sampleSize = computeSampleSize(opt, 1000);
			opt.inSampleSize = sampleSize;
		}

		// Must be cleared again, or the second decode would also return only bounds and no bitmap.
		opt.inJustDecodeBounds = false;

		// decodeFile returns null when the file is missing or cannot be decoded. The createBitmap
		// calls below then throw, and that is caught.
		decodedBitmap = BitmapFactory.decodeFile(imagePath, opt);

		// Throwable is caught, so an unreadable EXIF block, a null decodedBitmap or an
		// OutOfMemoryError during rotation all end here. decodedBitmap is then left as it was.
		try {
			// getting orientation of image
			ExifInterface exif = new ExifInterface(imagePath);
			int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();

			// Only the three pure rotations are handled. Any other orientation value, flipped ones
			// included, falls to the default case and keeps the pixels unrotated.
			switch (rotate) {
			case ExifInterface.ORIENTATION_ROTATE_90:

				matrix.postRotate(90);
				decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0,
						decodedBitmap.getWidth(), decodedBitmap.getHeight(),
						matrix, true);

				break;

			case ExifInterface.ORIENTATION_ROTATE_270:

				matrix.postRotate(270);
				decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0,
						decodedBitmap.getWidth(), decodedBitmap.getHeight(),
						matrix, true);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:

				matrix.postRotate(180);
				decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0,
						decodedBitmap.getWidth(), decodedBitmap.getHeight(),
						matrix, true);
				break;
			// Copies with an identity matrix, so a 90-degree turn never happens here. For
			// ORIENTATION_ROTATE_90, width and height are swapped in the cases above, so a
			// 1000x750 decode becomes 750x1000.
			default:

				decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0,
						decodedBitmap.getWidth(), decodedBitmap.getHeight(),
						matrix, true);
				break;
			}
		} catch (Throwable e) {
			// Only the stack trace is printed, and execution still reaches the assignment below
			// with whatever decodedBitmap holds.
			e.printStackTrace();
		}
		// Publishes the result through MainLaunhActivity's static field, overwriting any earlier
		// choice, with null if decoding failed. onCreate reads it back right after calling
		// loadSharedImageFromIntent.
		MainLaunhActivity.chosenBitmap = decodedBitmap;

	}

	/**
	 * Only passes the result to Activity's implementation, so no request code is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * Allocates the nine-float buffer for matrix values, and starts in the non-mirror state that
	 * matches the first panel onCreate shows.
	 */
	public DisplayMirrorImage() {

		matrixValues = new float[9];
		isMirrorMode = false;

	}
	/**
	 * Builds the screen in a fixed order: find views, store the screen size, maybe show an ad,
	 * obtain the photo, set the panels, show the startup dialog, scale the photo, build the
	 * starting bitmap pair, set up the first preview layout and wire the listeners. Later steps
	 * read fields set by earlier ones.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById calls below, which would otherwise
		// return null.
		setContentView(R.layout.activity_display_mirror_image);

		firstPreview = (ImageView) findViewById(R.id.image1);
		secondPreview = (ImageView) findViewById(R.id.image2);
		thirdPreview = (ImageView) findViewById(R.id.image3);
		fourthPreview = (ImageView) findViewById(R.id.image4);

		shapeView0 = (ImageView) findViewById(R.id.shape_0);
		shapeView1 = (ImageView) findViewById(R.id.shape_1);
		shapeView2 = (ImageView) findViewById(R.id.shape_2);
		shapeView3 = (ImageView) findViewById(R.id.shape_3);
		shapeView4 = (ImageView) findViewById(R.id.shape_4);
		shapeView5 = (ImageView) findViewById(R.id.shape_5);
		shapeView6 = (ImageView) findViewById(R.id.shape_6);
		shapeView7 = (ImageView) findViewById(R.id.shape_7);
		shapeView8 = (ImageView) findViewById(R.id.shape_8);
		shapeView9 = (ImageView) findViewById(R.id.shape_9);
		shapeView10 = (ImageView) findViewById(R.id.shape_10);
		shapeView11 = (ImageView) findViewById(R.id.shape_11);
		shapeView12 = (ImageView) findViewById(R.id.shape_12);
		shapeView13 = (ImageView) findViewById(R.id.shape_13);
		shapeView14 = (ImageView) findViewById(R.id.shape_14);
		shapeView15 = (ImageView) findViewById(R.id.shape_15);
		shapeView16 = (ImageView) findViewById(R.id.shape_16);
		frameView0 = (ImageView) findViewById(R.id.frame_0);
		frameView1 = (ImageView) findViewById(R.id.frame_1);
		frameView2 = (ImageView) findViewById(R.id.frame_2);
		frameView3 = (ImageView) findViewById(R.id.frame_3);
		frameView4 = (ImageView) findViewById(R.id.frame_4);
		frameView5 = (ImageView) findViewById(R.id.frame_5);
		frameView6 = (ImageView) findViewById(R.id.frame_6);
		frameView7 = (ImageView) findViewById(R.id.frame_7);
		frameView8 = (ImageView) findViewById(R.id.frame_8);
		frameView9 = (ImageView) findViewById(R.id.frame_9);
		frameView10 = (ImageView) findViewById(R.id.frame_10);
		frameView11 = (ImageView) findViewById(R.id.frame_11);
		frameView12 = (ImageView) findViewById(R.id.frame_12);
		frameView13 = (ImageView) findViewById(R.id.frame_13);
		frameView14 = (ImageView) findViewById(R.id.frame_14);
		frameView15 = (ImageView) findViewById(R.id.frame_15);
		frameView16 = (ImageView) findViewById(R.id.frame_16);
		mirrorIcon = (ImageView) findViewById(R.id.mirror_icon);
		shapeIcon = (ImageView) findViewById(R.id.shape_icon);
		saveIcon = (ImageView) findViewById(R.id.save_icon);
		closeIcon = (ImageView) findViewById(R.id.close_icon);
		frameIcon = (ImageView) findViewById(R.id.frame_icon);
		effectsIcon = (ImageView) findViewById(R.id.effects_icon);

		firstPanel = (RelativeLayout) findViewById(R.id.relative_1);
		secondPanel = (RelativeLayout) findViewById(R.id.relative_2);
		savePanel = (RelativeLayout) findViewById(R.id.relative_save);
		mirrorIconsPanel = (RelativeLayout) findViewById(R.id.relative_mirroricons);
		shapeIconsPanel = (RelativeLayout) findViewById(R.id.relative_shapeicons);
		shapePanel = (RelativeLayout) findViewById(R.id.relative_shape);
		frameIconsPanel = (RelativeLayout) findViewById(R.id.relative_frameicons);
		framePanel = (RelativeLayout) findViewById(R.id.relative_frame);
		effectsIconsPanel = (RelativeLayout) findViewById(R.id.relative_effectsicons);

		effectGallery = (Gallery) findViewById(R.id.galleryFilter);

		// screen size
		DisplayMetrics metrics = new DisplayMetrics();
		// These static fields must be filled before the thumbnail, the source scaling,
		// joinBitmapHalves and the layout offsets, all of which divide them.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		// && binds tighter than ||, so the ad is considered in two cases. Either the timer has not
		// finished and no ad has been counted yet, or the timer has finished and at least one ad
		// has been counted. An unfinished timer with a nonzero count, or a finished timer with
		// zero count, shows nothing.
		if (!MainLaunhActivity.timerFinished && MainLaunhActivity.adShownCount == 0
				|| MainLaunhActivity.timerFinished
				&& MainLaunhActivity.adShownCount > 0) {
			// interstitial ad
			if (MainLaunhActivity.interstitialAd != null)
				if (MainLaunhActivity.interstitialAd.isLoaded()) {
					// Shown only when the ad object exists and reports itself loaded, so an ad
					// still loading is skipped rather than waited for.
					MainLaunhActivity.interstitialAd.show();
				}
		}
		// Only the false branch reads the shared image from the intent, and leaves when it yields no
		// photo. Both branches build the thumbnail and sourceBitmap from MainLaunhActivity.chosenBitmap.
		// The true branch resets the flag, so the next creation takes the intent path.
		if (AppFlags.enabled == false) {

			loadSharedImageFromIntent();
			// A shared image that could not be read leaves no photo to edit.
			if (MainLaunhActivity.chosenBitmap == null) {
				Toast.makeText(this, "Image could not be opened", Toast.LENGTH_LONG).show();
				finish();
				return;
			}

			// On a 720x1280 screen this thumbnail is 150x224.
			thumbnailBitmap = Bitmap.createScaledBitmap(
					MainLaunhActivity.chosenBitmap,
					(int) (screenWidth / 4.80),
					(int) (screenHeight / 5.69333333), false);
			sourceBitmap = MainLaunhActivity.chosenBitmap;

		} else {

			thumbnailBitmap = Bitmap.createScaledBitmap(
					MainLaunhActivity.chosenBitmap,
					(int) (screenWidth / 4.80),
					(int) (screenHeight / 5.69333333), false);
			sourceBitmap = MainLaunhActivity.chosenBitmap;
			// Clearing the flag here means only the next creation, not this one, goes through the
			// intent.
			AppFlags.enabled = false;

		}

		// load animations into variables
		slideInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rightscale);
		// Both animations are loaded on every creation into the static fields. rightscale becomes
		// the slide-in and leftscale the slide-out.
		slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.leftscale);

		backgroundView0 = (ImageView) findViewById(R.id.bg_0);
		backgroundView1 = (ImageView) findViewById(R.id.bg_1);
		backgroundView2 = (ImageView) findViewById(R.id.bg_2);
		backgroundView3 = (ImageView) findViewById(R.id.bg_3);
		backgroundView4 = (ImageView) findViewById(R.id.bg_4);
		backgroundView5 = (ImageView) findViewById(R.id.bg_5);
		backgroundView6 = (ImageView) findViewById(R.id.bg_6);
		backgroundView7 = (ImageView) findViewById(R.id.bg_7);
		backgroundView8 = (ImageView) findViewById(R.id.bg_8);
		backgroundView9 = (ImageView) findViewById(R.id.bg_9);
		backgroundView10 = (ImageView) findViewById(R.id.bg_10);
		backgroundView11 = (ImageView) findViewById(R.id.bg_11);
		backgroundView12 = (ImageView) findViewById(R.id.bg_12);
		backgroundView13 = (ImageView) findViewById(R.id.bg_13);
		backgroundView14 = (ImageView) findViewById(R.id.bg_14);

		// Cell 0 is marked red at start. Together with the identity left bitmap and the
		// horizontally flipped right bitmap built below, and the first panel being shown, this is
		// the same state applyMirrorPreset14 produces.
		backgroundView0.setBackgroundColor(Color.RED);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		// At start only the first panel and the mirror icon panel are visible. The shape, frame
		// and effects panels, the second panel and the gallery are hidden.
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		shapeIconsPanel.setVisibility(View.INVISIBLE);
		shapePanel.setVisibility(View.INVISIBLE);
		frameIconsPanel.setVisibility(View.INVISIBLE);
		framePanel.setVisibility(View.INVISIBLE);
		effectsIconsPanel.setVisibility(View.INVISIBLE);

		// The gallery stays hidden and has no adapter until setupEffectGallery runs.
		effectGallery.setVisibility(View.INVISIBLE);

		// Clearing any pending animation keeps a hidden panel from replaying an earlier animation
		// when it is shown again.
		effectGallery.clearAnimation();
		shapeIconsPanel.clearAnimation();
		frameIconsPanel.clearAnimation();
		mirrorIconsPanel.setVisibility(View.VISIBLE);

		// Only the mirror icon panel slides in at start.
		mirrorIconsPanel.startAnimation(slideInAnimation);

		// ##################################
		// Show start up dialog
		// ##################################

		showStartupDialog();

		// ###################################
		// adjusting bitmap when loading
		// ###################################

		sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,
				(int) (screenWidth / .96),
				(int) (screenHeight / 1.55272727), true);
		
		// sourceBitmap has just been rescaled with filtering to (int)(screenWidth/.96) by
		// (int)(screenHeight/1.55272727). On 720x1280 that is 750x824, 30 pixels wider than the
		// screen, so the preview offsets below can shift it without showing an edge.
		currentLeftBitmap = sourceBitmap;

		// create one ProgressSpinner-Dialog object and use it always
		progressSpinner = new ProgressSpinnerDialog(this,
				R.mipmap.dailog_spinner);

		// setting initial mirror matrix contents and bitmap
		mirrorMatrix = new Matrix();
		// Scaling by 1,1 leaves the matrix as identity, so the copy below keeps the source
		// orientation.
		mirrorMatrix.postScale(1.f, 1.f);
		leftHalfBitmap = sourceBitmap;
		// createBitmap with a matrix produces a new transformed bitmap, here a plain copy of the
		// source.
		leftHalfBitmap = Bitmap.createBitmap(leftHalfBitmap, 0, 0,
				leftHalfBitmap.getWidth(), leftHalfBitmap.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		// preScale(-1,1) mirrors left to right. createBitmap moves the mirrored result back into
		// positive coordinates, so the copy has the source's size.
		flipMatrix.preScale(-1.f, 1.f);
		rightHalfBitmap = sourceBitmap;
		rightHalfBitmap = Bitmap.createBitmap(rightHalfBitmap, 0, 0,
				rightHalfBitmap.getWidth(), rightHalfBitmap.getHeight(),
				flipMatrix, true);

		// Both current fields now match the bitmaps that setupPreviewLayout1 is about to show.
		currentRightBitmap = rightHalfBitmap;

		// Must come after both half bitmaps exist, because it hands leftHalfBitmap and
		// rightHalfBitmap to the two side-by-side preview views.
		setupPreviewLayout1();

		// Each toolbar icon gets a touch listener and a separate click listener, and all of them
		// are built around this activity.
		saveIcon.setOnTouchListener(new ColorFilterTouchListener2(this));
		saveIcon.setOnClickListener(new SaveClickListener(this));

		mirrorIcon.setOnTouchListener(new ColorFilterTouchListener(this));
		mirrorIcon.setOnClickListener(new TogglePanelsListener(this));

		shapeIcon.setOnTouchListener(new SecondTintTouch(this));
		shapeIcon.setOnClickListener(new ShowPanelClick(this));

		frameIcon.setOnTouchListener(new PressHighlightTouchListener(this));
		frameIcon.setOnClickListener(new ToggleOverlayClickListener(this));

		effectsIcon.setOnTouchListener(new PressHighlightAltTouchListener(this));
		effectsIcon.setOnClickListener(new PanelToggleListener(this));

		// Each of the seventeen shape cells gets its own listener class, constructed with this
		// activity.
		shapeView0.setOnClickListener(new HideShapeListener(this));
		shapeView1.setOnClickListener(new ShapeOneListener(this));
		shapeView2.setOnClickListener(new ShapeTwoListener(this));
		shapeView3.setOnClickListener(new ShapeThreeListener(this));
		shapeView4.setOnClickListener(new ShapeFourListener(this));
		shapeView5.setOnClickListener(new ShapeFiveListener(this));
		shapeView6.setOnClickListener(new ShapeSixListener(this));
		shapeView7.setOnClickListener(new Shape7ClickListener(this));
		shapeView8.setOnClickListener(new Shape8ClickListener(this));
		shapeView9.setOnClickListener(new Shape9ClickListener(this));
		shapeView10.setOnClickListener(new Shape10ClickListener(this));
		shapeView11.setOnClickListener(new Shape11ClickListener(this));
		shapeView12.setOnClickListener(new Shape12ClickListener(this));
		shapeView13.setOnClickListener(new Shape13ClickListener(this));
		shapeView14.setOnClickListener(new Shape14ClickListener(this));
		shapeView15.setOnClickListener(new Shape15ClickListener(this));
		shapeView16.setOnClickListener(new Shape16ClickListener(this));

		// Frame cells 0 to 16 each get their own listener class, constructed with this activity.
		frameView0.setOnClickListener(new ClearFrameListener(this));
		frameView1.setOnClickListener(new SetFrame1Listener(this));
		frameView2.setOnClickListener(new SetFrame2Listener(this));
		frameView3.setOnClickListener(new SetFrame3Listener(this));
		frameView4.setOnClickListener(new SetFrame4Listener(this));
		frameView5.setOnClickListener(new SetFrame5Listener(this));
		frameView6.setOnClickListener(new SetFrame6Listener(this));
		frameView7.setOnClickListener(new SetFrame7Listener(this));
		frameView8.setOnClickListener(new SetFrame8Listener(this));
		frameView9.setOnClickListener(new SetFrame9Listener(this));
		frameView10.setOnClickListener(new SetFrame10Listener(this));
		frameView11.setOnClickListener(new SetFrame11Listener(this));
		frameView12.setOnClickListener(new SetFrame12Listener(this));
		frameView13.setOnClickListener(new SetFrame13Listener(this));
		frameView14.setOnClickListener(new SelectFrame14Click(this));
		frameView15.setOnClickListener(new SelectFrame15Click(this));
		frameView16.setOnClickListener(new SelectFrame16Click(this));

		// The close icon follows the same touch-plus-click pattern as the other toolbar icons.
		closeIcon.setOnTouchListener(new TintTouch(this));
		closeIcon.setOnClickListener(new CloseClick(this));

		// Listener letters run backwards along the strip, from ToolbarRClick on cell 0 to
		// ToolbarEClick on cell 14.
		backgroundView0.setOnClickListener(new ToolbarRClick(this));
		backgroundView1.setOnClickListener(new ToolbarSClick(this));
		backgroundView2.setOnClickListener(new ToolbarQClick(this));
		backgroundView3.setOnClickListener(new ToolbarPClick(this));
		backgroundView4.setOnClickListener(new ToolbarOClick(this));
		backgroundView5.setOnClickListener(new ToolbarNClick(this));
		backgroundView6.setOnClickListener(new ToolbarMClick(this));
		backgroundView7.setOnClickListener(new ToolbarLClick(this));
		backgroundView8.setOnClickListener(new ToolbarKClick(this));
		backgroundView9.setOnClickListener(new ToolbarJClick(this));
		backgroundView10.setOnClickListener(new ToolbarIClick(this));
		backgroundView11.setOnClickListener(new ToolbarHClick(this));
		backgroundView12.setOnClickListener(new ToolbarGClick(this));
		backgroundView13.setOnClickListener(new ToolbarFClick(this));
		backgroundView14.setOnClickListener(new ToolbarEClick(this));

	}
	
	/**
	 * Like every preset, this one only replaces the bitmap fields and the panel and marker state.
	 * The preview views show the new bitmaps only after a setupPreviewLayout method hands them
	 * over. Here each side is a screen-sized join of two half-width copies: left is (flipped,
	 * plain) and right is (plain, flipped).
	 */
	final void applyMirrorPreset1() {

		// isMirrorMode is true exactly when secondPanel is shown and firstPanel hidden. Presets 5,
		// 7, 14 and 15 set the opposite pair.
		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.RED);

		// Identity matrix, so output1 and output4 keep the half-width copy unflipped.
		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		// The half-width copy squeezes the whole source into half its width, filtered, at full
		// height. A 750x824 source gives 375x824, not a crop of one half.
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		// Horizontal flip, used for output2 and output3.
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, 1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		// Unlike most presets, the first join here goes to the right bitmap and the second join to
		// the left.
		rightHalfBitmap = joinBitmapHalves(output1, output2);

		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				flipMatrix, true);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				mirrorMatrix, true);
		// joinBitmapHalves may return null, in which case the current and half fields all become
		// null.
		leftHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;

	}

	/**
	 * Builds the same two joins as preset 1, with the sides swapped: left is (plain, flipped) and
	 * right is (flipped, plain). It marks cell 13.
	 */
	final void applyMirrorPreset2() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.RED);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, 1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		// The plain copy is drawn first, at the left, and the mirrored copy second.
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				flipMatrix, true);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				mirrorMatrix, true);
		// Flipped half first, then plain, the reverse of the left side.
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Both sides get the same (plain, flipped) join, built twice from the same source. It marks
	 * cell 12.
	 */
	final void applyMirrorPreset3() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.RED);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, 1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				mirrorMatrix, true);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				flipMatrix, true);
		// Same order as leftHalfBitmap, so both preview views show identical content.
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Uses full-size copies without joining: left is the source unchanged, and right is the source
	 * scaled by -1 on both axes, which is a 180-degree turn. It marks cell 11.
	 */
	final void applyMirrorPreset4() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.RED);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		spareMatrixA = new Matrix();
		spareMatrixA.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixA, true);
		spareMatrixB = new Matrix();
		// Scaling by -1 on both axes equals a 180-degree rotation, with the size unchanged.
		spareMatrixB.preScale(-1.f, -1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixB, true);

		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;

	}

	/**
	 * Produces the same bitmaps as preset 4 but switches to the first panel, sets isMirrorMode
	 * false and marks cell 10.
	 */
	final void applyMirrorPreset5() {

		isMirrorMode = false;
		// The only preset that clears the shape and frame flags. The other presets leave those
		// flags as they were.
		isShapeActive = false;
		isFrameActive = false;
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.RED);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, -1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(), flipMatrix,
				true);

		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;

	}

	/**
	 * Both sides are plain full-size copies of the source on the second panel. It marks cell 9.
	 */
	final void applyMirrorPreset6() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.RED);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		spareMatrixA = new Matrix();
		spareMatrixA.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixA, true);

		// Built with the same identity spareMatrixA as the left side, so both bitmaps have
		// identical pixels.
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixA, true);

		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Like preset 6, both sides are plain copies, but shown on the first panel with isMirrorMode
	 * false. It marks cell 8.
	 */
	final void applyMirrorPreset7() {

		isMirrorMode = false;
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.RED);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				mirrorMatrix, true);

		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				mirrorMatrix, true);

		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Left joins a half rotated 180 degrees with a vertically flipped half. Right joins a
	 * horizontally flipped half with a plain half. It marks cell 7.
	 */
	final void applyMirrorPreset8() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.RED);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		// Scaling by -1,-1 on the half-width copy turns it 180 degrees.
		mirrorMatrix.preScale(-1.f, -1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		// Scaling by 1,-1 flips the half upside down.
		flipMatrix.preScale(1.f, -1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		mirrorMatrix = new Matrix();
		// The matrices are rebuilt for the right side, here a left-to-right mirror.
		mirrorMatrix.postScale(-1.f, 1.f);
		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		// Identity, so output4 is the unflipped half.
		flipMatrix.postScale(1.f, 1.f);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				flipMatrix, true);
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Reverses preset 8's sides: left is (horizontal flip, plain) and right is (180-degree turn,
	 * vertical flip). It marks cell 6.
	 */
	final void applyMirrorPreset9() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.RED);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(-1.f, 1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(1.f, 1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(-1.f, -1.f);
		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(1.f, -1.f);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				flipMatrix, true);
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Left joins a vertically flipped half with a half turned 180 degrees. Right joins a plain
	 * half with a horizontally flipped half. It marks cell 5.
	 */
	final void applyMirrorPreset10() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.RED);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.preScale(1.f, -1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, -1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.postScale(-1.f, 1.f);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				flipMatrix, true);
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Reverses preset 10's sides: left is (plain, horizontal flip) and right is (vertical flip,
	 * 180-degree turn). It marks cell 4.
	 */
	final void applyMirrorPreset11() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.RED);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		Bitmap scaled1 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output1 = Bitmap.createBitmap(scaled1, 0, 0,
				scaled1.getWidth(), scaled1.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, 1.f);
		Bitmap scaled2 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output2 = Bitmap.createBitmap(scaled2, 0, 0,
				scaled2.getWidth(), scaled2.getHeight(),
				flipMatrix, true);
		leftHalfBitmap = joinBitmapHalves(output1, output2);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, -1.f);
		Bitmap scaled3 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(), true);
		Bitmap output3 = Bitmap.createBitmap(scaled3, 0, 0,
				scaled3.getWidth(), scaled3.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, -1.f);
		Bitmap scaled4 = Bitmap.createScaledBitmap(sourceBitmap,
				sourceBitmap.getWidth() / 2, sourceBitmap.getHeight(),
				true);
		Bitmap output4 = Bitmap.createBitmap(scaled4, 0, 0,
				scaled4.getWidth(), scaled4.getHeight(),
				flipMatrix, true);
		rightHalfBitmap = joinBitmapHalves(output3, output4);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Full-size copies: left is flipped upside down and right is the plain source. It marks cell
	 * 3.
	 */
	final void applyMirrorPreset12() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.RED);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		spareMatrixA = new Matrix();
		spareMatrixA.preScale(1.f, -1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixA, true);
		spareMatrixB = new Matrix();
		spareMatrixB.postScale(1.f, 1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixB, true);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;

	}

	/**
	 * Mirror of preset 12: left is the plain source and right is flipped upside down. It marks
	 * cell 2.
	 */
	final void applyMirrorPreset13() {

		isMirrorMode = true;
		secondPanel.setVisibility(View.VISIBLE);
		firstPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.RED);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		spareMatrixA = new Matrix();
		spareMatrixA.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixA, true);
		spareMatrixB = new Matrix();
		spareMatrixB.preScale(1.f, -1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				spareMatrixB, true);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;

	}

	/**
	 * Returns to the starting state built in onCreate: first panel shown, left plain, right
	 * mirrored left to right. It marks cell 0.
	 */
	final void applyMirrorPreset14() {

		isMirrorMode = false;
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.RED);
		backgroundView1.setBackgroundColor(Color.LTGRAY);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		mirrorMatrix = new Matrix();
		mirrorMatrix.postScale(1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(),
				mirrorMatrix, true);
		flipMatrix = new Matrix();
		flipMatrix.preScale(-1.f, 1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(), flipMatrix,
				true);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Swaps preset 14's sides, so left is the mirrored copy and right the plain one, on the first
	 * panel. It marks cell 1.
	 */
	final void applyMirrorPreset15() {

		isMirrorMode = false;
		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		backgroundView0.setBackgroundColor(Color.LTGRAY);
		backgroundView1.setBackgroundColor(Color.RED);
		backgroundView2.setBackgroundColor(Color.LTGRAY);
		backgroundView3.setBackgroundColor(Color.LTGRAY);
		backgroundView4.setBackgroundColor(Color.LTGRAY);
		backgroundView5.setBackgroundColor(Color.LTGRAY);
		backgroundView6.setBackgroundColor(Color.LTGRAY);
		backgroundView7.setBackgroundColor(Color.LTGRAY);
		backgroundView8.setBackgroundColor(Color.LTGRAY);
		backgroundView9.setBackgroundColor(Color.LTGRAY);
		backgroundView10.setBackgroundColor(Color.LTGRAY);
		backgroundView11.setBackgroundColor(Color.LTGRAY);
		backgroundView12.setBackgroundColor(Color.LTGRAY);
		backgroundView13.setBackgroundColor(Color.LTGRAY);
		backgroundView14.setBackgroundColor(Color.LTGRAY);

		Matrix matrix = new Matrix();
		matrix.postScale(1.f, 1.f);
		rightHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix,
				true);
		Matrix matrix2 = new Matrix();
		matrix2.preScale(-1.f, 1.f);
		leftHalfBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix2,
				true);
		currentLeftBitmap = leftHalfBitmap;
		currentRightBitmap = rightHalfBitmap;
	}

	/**
	 * Puts leftHalfBitmap in firstPreview and rightHalfBitmap in secondPreview as full-size views.
	 * Each gets a fixed horizontal start offset and its own pan listener.
	 */
	final void setupPreviewLayout1() {
		// adjust images wrt bitmap
		fullScreenParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		// Integer division: on a 720-wide screen the left image starts 240 pixels to the left.
		firstViewMatrix.setTranslate(-(screenWidth / 3), 0);
		firstPreview.setImageBitmap(leftHalfBitmap);
		// The MATRIX scale type is what makes the view draw through the image matrix. With another
		// scale type, the matrix set next would be ignored.
		firstPreview.setScaleType(ScaleType.MATRIX);
		firstPreview.setImageMatrix(firstViewMatrix);
		// Each call attaches a new listener instance, replacing whatever listener the view had.
		firstPreview.setOnTouchListener(new PhotoPanTouch(this));
		firstPreview.setLayoutParams(fullScreenParams);

		secondPreview.setLayoutParams(fullScreenParams);
		// On a 720-wide screen this is a float shift of -150 pixels, less than the left image's
		// 240.
		secondViewMatrix.setTranslate((float) (-(screenWidth / 4.8)), 0);
		secondPreview.setImageBitmap(rightHalfBitmap);
		secondPreview.setScaleType(ScaleType.MATRIX);
		secondPreview.setImageMatrix(secondViewMatrix);
		secondPreview.setOnTouchListener(new PhotoDragTouch(this));
		firstPreview.setLayoutParams(fullScreenParams);
		secondPreview.setLayoutParams(fullScreenParams);
	}
	
	/**
	 * Vertical layout on the second pair of views. thirdPreview is driven by thirdViewMatrix and
	 * fourthPreview by fourthViewMatrix.
	 */
	final void setupPreviewLayout2() {
		// Repeats the pattern of setupPreviewLayout1 for the stacked pair, with vertical offsets
		// instead of horizontal ones.
		fullScreenParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);

		// On a 1280-high screen this shifts the third view's image up by about 143.9 pixels.
		thirdViewMatrix.setTranslate(0, (float) -(screenHeight / 8.89583333));
		thirdPreview.setImageBitmap(leftHalfBitmap);
		thirdPreview.setScaleType(ScaleType.MATRIX);
		thirdPreview.setImageMatrix(thirdViewMatrix);
		thirdPreview.setOnTouchListener(new VerticalPanTouch(this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);
		// On a 1280-high screen the fourth view starts about 266.7 pixels up, further than the
		// third.
		fourthViewMatrix.setTranslate(0, (float) -(screenHeight / 4.8));
		fourthPreview.setImageBitmap(rightHalfBitmap);
		fourthPreview.setScaleType(ScaleType.MATRIX);
		fourthPreview.setImageMatrix(fourthViewMatrix);
		// The two stacked views get different pan listener classes.
		fourthPreview.setOnTouchListener(new MirrorVerticalPanTouchListener(
				this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);

	}
	
	/**
	 * Same horizontal pair and first offset as setupPreviewLayout1, but with a different second
	 * offset and a different pair of pan listeners.
	 */
	final void setupPreviewLayout3() {
		fullScreenParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// adjust images wrt bitmap
		firstViewMatrix.setTranslate(-(screenWidth / 3), 0);
		// Reads leftHalfBitmap at call time, so a preset must run first for its result to appear.
		firstPreview.setImageBitmap(leftHalfBitmap);
		firstPreview.setScaleType(ScaleType.MATRIX);
		firstPreview.setImageMatrix(firstViewMatrix);
		// Replaces the pan listener set by setupPreviewLayout1 on the same view.
		firstPreview.setOnTouchListener(new MirrorHorizontalPanTouchListener(
				this));
		firstPreview.setLayoutParams(fullScreenParams);

		secondPreview.setLayoutParams(fullScreenParams);
		// On a 720-wide screen this is a shift of -247.5 pixels, close to the first view's 240.
		secondViewMatrix.setTranslate((float) (-(screenWidth / 2.90909091)), 0);
		secondPreview.setImageBitmap(rightHalfBitmap);
		secondPreview.setScaleType(ScaleType.MATRIX);
		secondPreview.setImageMatrix(secondViewMatrix);
		secondPreview
				.setOnTouchListener(new MirrorHorizontalReversePanTouchListener(
						this));
		firstPreview.setLayoutParams(fullScreenParams);
		secondPreview.setLayoutParams(fullScreenParams);

	}
	
	/**
	 * Stacked pair like setupPreviewLayout2, with a smaller fourth-view offset and forward and
	 * reverse pan listeners.
	 */
	final void setupPreviewLayout4() {
		fullScreenParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// adjust images wrt bitmap

		thirdViewMatrix.setTranslate(0, (float) -(screenHeight / 8.89583333));
		// The third view keeps the same upward offset of screenHeight/8.89583333 as in
		// setupPreviewLayout2.
		thirdPreview.setImageBitmap(leftHalfBitmap);
		thirdPreview.setScaleType(ScaleType.MATRIX);
		thirdPreview.setImageMatrix(thirdViewMatrix);
		thirdPreview
				.setOnTouchListener(new MirrorVerticalForwardPanTouchListener(
						this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);
		// On a 1280-high screen this is about 179.9 pixels up, compared with about 266.7 in
		// setupPreviewLayout2.
		fourthViewMatrix.setTranslate(0, (float) -(screenHeight / 7.11666667));
		fourthPreview.setImageBitmap(rightHalfBitmap);
		fourthPreview.setScaleType(ScaleType.MATRIX);
		fourthPreview.setImageMatrix(fourthViewMatrix);
		fourthPreview
				.setOnTouchListener(new MirrorVerticalReversePanTouchListener(
						this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);

	}
	
	/**
	 * Same bitmaps and offsets as setupPreviewLayout4. Only the two pan listener classes differ.
	 */
	final void setupPreviewLayout5() {
		fullScreenParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// adjust images wrt bitmap

		thirdViewMatrix.setTranslate(0, (float) -(screenHeight / 8.89583333));
		thirdPreview.setImageBitmap(leftHalfBitmap);
		thirdPreview.setScaleType(ScaleType.MATRIX);
		thirdPreview.setImageMatrix(thirdViewMatrix);
		thirdPreview
				.setOnTouchListener(new MirrorVerticalForwardPanAltTouchListener(
						this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);
		// The same offset as setupPreviewLayout4, so switching between layouts 4 and 5 changes
		// only the touch behavior.
		fourthViewMatrix.setTranslate(0, (float) -(screenHeight / 7.11666667));
		fourthPreview.setImageBitmap(rightHalfBitmap);
		fourthPreview.setScaleType(ScaleType.MATRIX);
		fourthPreview.setImageMatrix(fourthViewMatrix);
		fourthPreview
				.setOnTouchListener(new MirrorVerticalReversePanAltTouchListener(
						this));
		thirdPreview.setLayoutParams(fullScreenParams);
		fourthPreview.setLayoutParams(fullScreenParams);

	}

	/**
	 * Fills the effect gallery with a new adapter, makes it visible, starts it at position 2 and
	 * sets its item click listener. Each call creates a fresh adapter and listener.
	 */
	final void setupEffectGallery() {
		// The activity is passed twice, once as the context and once as the second argument.
		GalleryFilterAdapter adapter = new GalleryFilterAdapter(this, this);
		effectGallery.setAdapter(adapter);
		effectGallery.setVisibility(View.VISIBLE);
		// Position 2 is the third item, so the gallery opens centered on it rather than on the
		// first.
		effectGallery.setSelection(2);
		// Gallery transitions between items take 3000 milliseconds.
		effectGallery.setAnimationDuration(3000);
		// The gallery plays the slide-out animation that onCreate loaded from the leftscale
		// resource.
		effectGallery.startAnimation(slideOutAnimation);

		// The click listener receives the same adapter instance that was just set on the gallery.
		effectGallery
				.setOnItemClickListener(new EffectItemClickListener(this,
						adapter));
	}

}
