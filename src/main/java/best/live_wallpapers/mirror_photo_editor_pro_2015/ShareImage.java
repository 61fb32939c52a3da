/*
 * Gallery and share screen for the files in the app's folder on external storage. onCreate lists
 * that folder, decodes each file into an ImageView page of a ViewPager opened at the intent's
 * "position" extra, and attaches a listener to each of the seven action buttons. The activity is
 * the AnimationListener of all seven bounce animations, and onAnimationEnd acts on whatever
 * actionIndex holds at that moment, always on the file behind the page now showing. Sharing
 * branches turn that file into a MediaStore URI through saveBitmapToUri; the set-as branch hands
 * the bitmap to PhotoFrameService.wallpaperBitmap and opens the system live wallpaper screen.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImage extends Activity implements AnimationListener{

	ImageView facebookButton;
	ImageView whatsAppButton;
	ImageView twitterButton;
	ImageView instagramButton;
	ImageView mailButton;
	ImageView moreButton;
	ImageView setAsButton;

	/**
	 * Selects the branch in onAnimationEnd: 1 to 7 each run one action, and any other value,
	 * including the initial 0, runs none after the empty-folder check.
	 */
	int actionIndex = 0;

	/**
	 * Seven separate instances of the same btn_bounce animation, each reporting to this activity,
	 * so any of them finishing triggers onAnimationEnd.
	 */
	Animation facebookAnimation;
	Animation whatsAppAnimation;
	Animation twitterAnimation;
	Animation instagramAnimation;
	Animation mailAnimation;
	Animation moreAnimation;
	Animation setAsAnimation;

	LinearLayout savedImageLayout;

	File mirrorDir;
	/**
	 * Index i here, in filePaths, in imageNames, in bitmaps and in the pager's pages all refer to
	 * the same file, in the order listFiles returned it, which File does not sort.
	 */
	public static File[] imageFiles;

	AlertDialog.Builder alertBuilder;

	ViewPager viewPager;

	public static String[] filePaths ;

	private String[] imageNames;

	/**
	 * Receives the ARGB_8888 copy drawn in the set-as branch; bitmapDrawable is the drawable used
	 * to paint it.
	 */
	Bitmap shareBitmap;
	Drawable bitmapDrawable;

	ImageView pageImageView;

	/**
	 * Page to open first, read from the launching intent's "position" extra.
	 */
	int startPosition;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);

		facebookButton = (ImageView) findViewById(R.id.facebook);
		whatsAppButton = (ImageView) findViewById(R.id.whatsapp);
		twitterButton = (ImageView) findViewById(R.id.twitter);
		instagramButton = (ImageView) findViewById(R.id.instagram);
		mailButton = (ImageView) findViewById(R.id.mail);
		moreButton = (ImageView) findViewById(R.id.more);
		setAsButton = (ImageView) findViewById(R.id.setas);

		savedImageLayout = (LinearLayout) findViewById(R.id.savedimage1);

		facebookAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		facebookAnimation.setAnimationListener(this);

		whatsAppAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		whatsAppAnimation.setAnimationListener(this);

		twitterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		twitterAnimation.setAnimationListener(this);

		instagramAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		instagramAnimation.setAnimationListener(this);

		mailAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		mailAnimation.setAnimationListener(this);

		moreAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		moreAnimation.setAnimationListener(this);

		setAsAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_bounce);
		setAsAnimation.setAnimationListener(this);

		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		int screenHeight = dm.heightPixels;  

		// Puts the hint toast above the vertical centre: a 1920 pixel screen gives -1920 / 3.416 =
		// -562.06, truncated to -562, and a negative y offset moves the toast up.
		int offset = (int) (-screenHeight / 3.416);

		Toast swipeToast = Toast.makeText(ShareImage.this, " Swipe (Right or Left) To Chane Image ", Toast.LENGTH_LONG);
		swipeToast.setGravity(Gravity.CENTER_VERTICAL , 0, offset);     
		swipeToast.show();

		//-----------------------------Pager----------------------------------
		bitmaps = new ArrayList();
		// One builder serves both dialogs; onAnimationEnd shows it again when the folder is empty,
		// with the title and message last set.
		alertBuilder = new AlertDialog.Builder(ShareImage.this);
		// Without mounted storage the dialog is shown and onCreate returns early, so the pager and
		// the button listeners are never set up.
		if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
			alertBuilder.setTitle("No SDCard found");
			alertBuilder.setMessage("Please insert SD Card to use this option");
			alertBuilder.setNegativeButton("OK", new FinishOnClickListener2(this));
			alertBuilder.show();
			return;
		} else { // found SD Card.
			mirrorDir = new File(Environment.getExternalStorageDirectory()+File.separator +"/Mirror Photo Editor Pro" +"/");
			// mkdirs creates the folder and any parents when missing, and just returns false when
			// it already exists.
			mirrorDir.mkdirs();
		}
		if (mirrorDir.isDirectory()) {
			imageFiles = mirrorDir.listFiles();
			// Paths and names are collected in one pass so their indexes line up with imageFiles.
			filePaths = new String[imageFiles.length];
			imageNames = new String[imageFiles.length];
			for (int i = 0; i < imageFiles.length; i++) {
				filePaths[i] = imageFiles[i].getAbsolutePath();
				imageNames[i] = imageFiles[i].getName();
			}
		}
		// An empty folder only shows a dialog; setup goes on and leaves the pager with no pages.
		if (imageFiles.length == 0) {
			alertBuilder.setTitle("No Images found");
			alertBuilder.setMessage("Please save atlest one image to open your gallery");
			alertBuilder.setNegativeButton("OK", new NoOpClickListener(this));
			alertBuilder.show();
		}

		for (int i = 0; i < filePaths.length; i++) {
			// decodeFile returns null for a file it cannot decode, and that null is still added,
			// so the page count always equals the file count.
			bitmaps.add(BitmapFactory.decodeFile(filePaths[i]));
		}
		
		System.out.println("FilePathStrings.length" +filePaths.length);
		Bundle extras = getIntent().getExtras();
		// Bundle.getInt gives 0 when the key is absent, opening the first page.
		startPosition = extras.getInt("position");


		List<View> pages = new ArrayList<View>();

		// Each page decodes its file again from imageFiles[i], separately from the bitmaps list;
		// after the loop currentBitmap holds the last file's bitmap.
		for (int i = 0; i < bitmaps.size(); i++) {
			pageImageView = new ImageView(ShareImage.this);
			currentBitmap = BitmapFactory
					.decodeFile(imageFiles[i].getAbsolutePath());
			pageImageView.setImageBitmap(currentBitmap);
			pageImageView.setScaleType(ScaleType.FIT_CENTER);
			pages.add(pageImageView);

		}

		// The adapter receives the finished page list, in file order.
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(pages);

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startPosition);
		//-----------------------------Pager ends----------------------------------

		facebookButton.setOnClickListener(new SlotOneClickListener(this));
		whatsAppButton.setOnClickListener(new SlotTwoClickListener(this));
		twitterButton.setOnClickListener(new SlotThreeClickListener(this));
		// Listeners follow slot numbers, not field order: moreButton takes the fourth listener and
		// instagramButton the fifth.
		moreButton.setOnClickListener(new SlotFourClickListener(this));
		instagramButton.setOnClickListener(new SlotFiveClickListener(this));
		mailButton.setOnClickListener(new SlotSixClickListener(this));
		setAsButton.setOnClickListener(new SlotSevenClickListener(this));
		
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Every action works on the current page's file: with no images there is none, and the
		// "No Images found" dialog shows again instead.
		if (imageFiles.length == 0) {
			alertBuilder.show();
			return;
		}

		//----------------------------facebook-----------------------------------

		if (actionIndex == 1) {

			// Each named-app branch checks installation first and otherwise only shows a toast.
			if(isPackageInstalled("com.facebook.katana")){
				// Opens the app's launch screen, then a chooser for an ACTION_SEND restricted to
				// that same package with the current page's image attached.
				startActivity(getPackageManager().getLaunchIntentForPackage("com.facebook.katana"));
				System.out.println("App is already installed on your phone");

				Intent share = new Intent(Intent.ACTION_SEND);
				// viewPager.getCurrentItem() indexes imageFiles directly because pages were built
				// in imageFiles order.
				share.putExtra(Intent.EXTRA_STREAM, saveBitmapToUri ( this , BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()) ) );
				share.setType("image/jpeg");
				share.setPackage("com.facebook.katana");

				startActivity(Intent.createChooser(share, "Share Image"));

			}
			else {
				Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
				System.out.println("App is not installed om your phone");
			}
		}

		//----------------------------facebook ends--------------------------------

		//----------------------------whatapp-----------------------------------

		if (actionIndex == 2) {

			if (isPackageInstalled("com.whatsapp")) {

				// Unlike the first branch, this sends the intent straight to the package with no
				// chooser and grants read access to the URI.
				Uri bmpUri = saveBitmapToUri(this, BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()));
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setPackage("com.whatsapp");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "Mirror Image");
				intent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri );
				intent.setType("image/jpeg");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(intent);

			} else {
				Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
				System.out.println("App is not currently installed on your phone");
			}

		}

		//----------------------------whatapp ends--------------------------------


		//----------------------------Twitter-----------------------------------

		if (actionIndex == 3) {

			// Same sequence as the first branch, for a different package.
			if(isPackageInstalled("com.twitter.android")){
				startActivity(getPackageManager().getLaunchIntentForPackage("com.twitter.android"));
				System.out.println("App is already installed on your phone");

				Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_STREAM, saveBitmapToUri ( this , BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()) ) );
				share.setType("image/jpeg");
				share.setPackage("com.twitter.android");

				startActivity(Intent.createChooser(share, "Share Image"));

			}
			else {
				Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
				System.out.println("App is not currently installed on your phone");
			}
		}

		//----------------------------Twitter ends--------------------------------


		//----------------------------More-----------------------------------

		if (actionIndex == 4) {

			// Generic share: any image type, any receiving app via a chooser, with the given text.
			shareImage("image/*", "@Mirror Image");

		}

		//----------------------------More ends-----------------------------------

		//----------------------------Instagram-----------------------------------

		if (actionIndex == 5) {

			if(isPackageInstalled("com.instagram.android")){


				// Launches the app first, then sends a package-restricted ACTION_SEND directly,
				// without a chooser.
				startActivity(getPackageManager().getLaunchIntentForPackage("com.instagram.android"));

				// Create the new Intent using the 'Send' action.
				Uri insta = saveBitmapToUri ( this , BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()) );
				Intent share = new Intent(Intent.ACTION_SEND);

				// Set the MIME type
				share.setType("image/*");

				// Add the URI and the caption to the Intent.
				share.putExtra(Intent.EXTRA_STREAM, insta );
				share.putExtra(Intent.EXTRA_TITLE, "YOUR TEXT HERE");
				share.setPackage("com.instagram.android");

				startActivity(share);

			}
			else {
				System.out.println("App is not currently installed on your phone");
				Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
			}
		}
		//----------------------------Instagram ends--------------------------------

		//----------------------------Mail-----------------------------------

		if (actionIndex == 6) {

			// Catches every Throwable, including errors from decoding or inserting, and reports it
			// in a toast instead of crashing.
			try { 
				Uri uri = saveBitmapToUri ( this , BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()) );

				Intent intent = new Intent(Intent.ACTION_SEND);

				intent.setType("plain/text");

				// When the file fails to decode or insert, uri is null and the mail still goes out
				// with only its text.
				if(uri!= null){
					intent.putExtra(Intent.EXTRA_STREAM, uri);
				}

				intent.putExtra(Intent.EXTRA_TEXT, "Mirror Image");

				//Start the activity Send Mail
				String title = "Sending email...";
				Intent chooser = Intent.createChooser(intent, title);
				startActivity(chooser);
			} catch (Throwable t) {
				Toast.makeText(getApplicationContext(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();

			} 
		} 
		//----------------------------Mail ends-----------------------------------

		//----------------------------Set As-----------------------------------
		if (actionIndex == 7) {
			Bitmap bitmap = null;
			// If the file cannot be decoded, bitmap stays null and the copy below throws. The
			// catch then says so, and wallpaperBitmap keeps its previous value with no picker.
			Bitmap yourSelectedImage = BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath());
			if(yourSelectedImage != null){
				bitmap = yourSelectedImage;
			}
			try {
				// Paints the decoded picture into a same-size ARGB_8888 bitmap held in
				// shareBitmap; the value handed to the wallpaper service below is the decoded
				// original, not this copy.
				shareBitmap = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Config.ARGB_8888);
				Canvas canvas = new Canvas(shareBitmap);
				bitmapDrawable = new BitmapDrawable(bitmap);
				bitmapDrawable.setBounds(0,0,bitmap.getWidth(),bitmap.getHeight());
				bitmapDrawable.draw(canvas);

				// Handed over through a static field, set before the wallpaper intent below is
				// started.
				PhotoFrameService.wallpaperBitmap = yourSelectedImage;

			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), "Request failed try again: " + ex.toString(), Toast.LENGTH_LONG).show();
				return;
			}

			Intent intent = new Intent();

			// ICE_CREAM_SANDWICH_MR1 is API 15, so API 16 and up open the preview of
			// PhotoFrameService directly; older versions get the general live wallpaper chooser
			// plus a custom toast.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

				// The component is built from the service class's own package and canonical name.
				String packageN = PhotoFrameService.class.getPackage().getName();

				String canonicalN = PhotoFrameService.class.getCanonicalName();
				System.out.println("wallpaper1 ");
				String packageAndCanonicalN =(packageN + "\n" + canonicalN);
				System.out.println(packageAndCanonicalN);

				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(packageN, canonicalN));


			} else {
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.my_toast,
						(ViewGroup) findViewById(R.id.custom_toast_layout));

				// The toast uses the inflated my_toast layout rather than plain text.
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setView(layout);

				toast.show();
			}

			startActivityForResult(intent, 0);
			System.out.println("mmoved to service");

		}
		//----------------------------Set As ends------------------------------

	}

	/**
	 * Inserts the bitmap into MediaStore as a new image titled "Title" and returns its URI, so
	 * every share adds another stored copy. A file that didn't decode, or a failed insert, gives
	 * null.
	 */
	private Uri saveBitmapToUri(Context inContext,
			Bitmap inImage) {
		if (inImage == null)
			return null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	/**
	 * getPackageInfo throws NameNotFoundException when no package has that name, which is the only
	 * path to false.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packagename,PackageManager.GET_ACTIVITIES );
			app_installed = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Shares the current page's file through a chooser; type sets the MIME filter and text rides
	 * along as EXTRA_TEXT.
	 */
	public void shareImage(String type,String text) { 
		// Create the share Intent  
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		// Set the MIME type.  
		share.setType(type); 
		share.putExtra(Intent.EXTRA_STREAM, saveBitmapToUri ( this , BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath()) ) );

		share.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(share, "Share to"));
	}

	/**
	 * No work on start or repeat; only the end of an animation matters here.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Raw static list refilled in each onCreate, one entry per file in imageFiles order, possibly
	 * with null entries; its size sets the page count.
	 */
	static ArrayList bitmaps;
	/**
	 * Last bitmap decoded for a pager page.
	 */
	static Bitmap currentBitmap;
}
