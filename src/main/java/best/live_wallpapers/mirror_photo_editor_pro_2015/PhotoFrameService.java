/*
 * Live wallpaper service: each onCreateEngine call builds a FrameEngine bound to this service and
 * keeps only the newest one in engine, which onDestroy drops.
 */
package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.service.wallpaper.WallpaperService;

public class PhotoFrameService extends WallpaperService {

	int textColor = Color.BLACK;
	static String defaultText = "TEXT";
	int textSize = 40;
	Typeface textTypeface = null;

	/**
	 * Static, so ShareImage can set it directly before the wallpaper screen starts.
	 */
	public static Bitmap wallpaperBitmap;

	private FrameEngine engine;

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public Engine onCreateEngine() {
		System.out.println("Service: onCreateEngine");
		engine = new FrameEngine(this);
		return engine;
	}

	@Override
	public void onDestroy() {
		engine = null;
		super.onDestroy();
	}

}
