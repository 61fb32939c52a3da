/*
 * Lists the files in the app's save folder on external storage and shows each one as a square
 * thumbnail in a three-column grid. onCreate checks that storage is mounted, builds one Photo per
 * file and hands the list to a PhotoAdapter. A tap passes the tapped position to ShareImage in the
 * "position" extra. Without mounted storage it shows only an alert and returns before the grid
 * gets an adapter.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import best.live_wallpapers.mirror_photo_editor_pro_2015.a.EditorHost;
import best.live_wallpapers.mirror_photo_editor_pro_2015.a.Photo;
import best.live_wallpapers.mirror_photo_editor_pro_2015.a.PhotoAdapter;

/**
 * Grid of the saved images. A tap opens ShareImage on the same image: both list the same folder,
 * so grid position i and pager page i are the same file.
 */
public class CreationDisplay extends Activity implements AdapterView.OnItemClickListener {

	EditorHost gridView;
	File mirrorDir;
	File[] imageFiles;
	AlertDialog.Builder alertBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creation_display);

		gridView = (EditorHost) findViewById(R.id.creationGrid);

		alertBuilder = new AlertDialog.Builder(CreationDisplay.this);
		if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
			alertBuilder.setTitle("No SDCard found");
			alertBuilder.setMessage("Please insert SD Card to use this option");
			alertBuilder.setNegativeButton("OK", new FinishOnClickListener(this));
			alertBuilder.show();
			return;
		}

		// The folder DisplayMirrorImage.saveBitmapToGallery writes into.
		mirrorDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Mirror Photo Editor Pro/");
		// mkdirs creates the folder on first run, so listFiles reads an existing folder; with no
		// files the loop adds nothing and the grid stays empty.
		mirrorDir.mkdirs();
		imageFiles = mirrorDir.listFiles();

		// Three cells a row, each a third of the screen width, square.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080 px wide screen gives 360 px cells.
		int cellSize = dm.widthPixels / 3;
		int padding = 10;

		List<Photo> photos = new ArrayList<Photo>();
		for (int i = 0; i < imageFiles.length; i++) {
			// Each Photo gets its index i in imageFiles as the last argument, matching the
			// position a tap reports.
			photos.add(new Photo(imageFiles[i].getName(), cellSize, cellSize, padding,
					R.drawable.creation_cell, decodeThumbnail(imageFiles[i], cellSize), i));
		}

		gridView.setAdapter(new PhotoAdapter(this, photos));
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Decodes the file sampled down to about the cell size; null when it is not an image.
	 */
	private Bitmap decodeThumbnail(File file, int size) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// The first pass only reads the size into outWidth and outHeight, without allocating any
		// pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
		// The longer side divided by the cell size gives the sample step: a 4000 by 3000 photo
		// with 360 px cells gives 4000 / 360 = 11. For a file that is not an image the sizes are
		// -1, the quotient is 0, and max keeps the step at 1.
		opt.inSampleSize = Math.max(1, Math.max(opt.outWidth, opt.outHeight) / size);
		opt.inJustDecodeBounds = false;
		// The second pass decodes the pixels at the chosen step.
		return BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShareImage.class);
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
