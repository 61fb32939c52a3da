package best.live_wallpapers.mirror_photo_editor_pro_2015;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.AnimatedDrop;
import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.DriftingDrop;
import best.live_wallpapers.mirror_photo_editor_pro_2015.wallpaper.FadingDrop;

import java.util.ArrayList;
import java.util.Random;

/**
 * Live wallpaper engine. Each frame draws the chosen photo, then falling drops, static drops and
 * rain layers, and reschedules itself through EngineHandler message 0. Preference changes adjust
 * the counts or empty the affected lists.
 */
class FrameEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, GestureDetector.OnGestureListener 
{

     private Bitmap surfaceBitmap;

    private Bitmap firstBitmap, secondBitmap;
    private Bitmap bigDropBitmap, rainBitmap, smallDropBitmap;

    private int surfaceHeight;
    private int surfaceWidth;

    private Random random;
    private Paint paint;
    private final Paint defaultPaint = new Paint();

    private ArrayList fallingDrops;
    private ArrayList staticDrops;
    private ArrayList rainLayers;

    private int fallingDropCount;
    private int staticDropCount;
    private String dropSelection;
    private int frameCounter;

    private int frameDelay;


    private ArrayList reserveListB = new ArrayList();
    private ArrayList reserveListC = new ArrayList();
    private ArrayList reserveListD = new ArrayList();

    private Bitmap[] firstfallinBitmaps = new Bitmap[3];
    private Handler frameHandler = new EngineHandler(this);


    private String staticDropSelection;


    /**
     * If the rain effect is shown
     */
    boolean rainEnabled;

    /**
     * If the static drops effect is shown
     */
    boolean staticDropsEnabled;

    /**
     * If the falling drops effect is shown
     */
    boolean fallingDropsEnabled;

    private  final int screenWidth;
    private  final int screenHeight;

    private GestureDetector gestureDetector;

    final PhotoFrameService service;

    FrameEngine(PhotoFrameService photoFrameService) 
    {
        // Engine is an inner class of WallpaperService, so the outer service instance must qualify
        // the super call.
        photoFrameService.super();

        // Store the parent service
        service = photoFrameService;

        // Determine screen size for later use
        DisplayMetrics displayMetrics = service.getResources().getDisplayMetrics();
        // These are read once here. drawBackground scales to these display sizes, not to the
        // surface size read in onSurfaceCreated.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Draw a new frame of animation to the background of the wallpaper
     */
    final void drawFrame() 
    {
        System.out.println("rrrrrrrddddddd11111111111111::");
        // Increment the number of delayed frames that have now passed. 
        frameCounter++;

        // Wrap the frame counter to ensure no overflow after leaving wallpaper open for a long time
        if (frameCounter >= 10000)
        {
            // 10000 is a multiple of 5, so spawning keeps a steady five-frame rhythm across the
            // wrap (9995, then 0). onCreate sets -1 so the first frame counts 0 and spawns at
            // once.
            frameCounter = 0;
        }


        /**
         * Animate Drops Falling- the animation timing is set here.
         */
        if (fallingDropsEnabled && frameCounter % 5 == 0 && fallingDrops.size()<101)
        {            
            // This runs on every fifth frame while the list holds at most 100 drops, so it tops
            // out at 101. Only the first fallingDropCount drops are drawn below.
            final AnimatedDrop fallingDrop = new AnimatedDrop(service.getResources(), surfaceWidth, surfaceHeight, dropSelection);
            fallingDrops.add(fallingDrop);
        }


        // Animate a new layer of rain at the correct speed
        if (rainEnabled && frameCounter % 5 == 0 && rainLayers.size()<101)
        {              
            // Rain layers cap at 101 the same way, while the draw loop shows at most the first
            // 100.
            final FadingDrop rainlayer = new FadingDrop(rainBitmap, surfaceWidth, surfaceHeight);
            rainLayers.add(rainlayer);
        }

        // Add static drops at the correct speed
        if(staticDropsEnabled && frameCounter % 5 == 0 && staticDrops.size()<101)
        {
            //generates a random number using which the drop is randomly chosen from a selected set of drops
            // staticDropSelection variable represents the type of drops the user has selected
            Random random = new Random();
            // If staticDropSelection is not "0", "1" or "2", bit stays null and the drop is built
            // with no bitmap.
            Bitmap bit = null ;
            // "0" mixes sizes. nextInt(2) + 1 yields only 1 or 2, so small and big are picked with
            // equal chance.
            if(staticDropSelection.equals("0"))
            {
                // switch between different static drops 
                switch (random.nextInt(2) + 1 )
                {
                case 1:
                    bit = smallDropBitmap; break;
                case 2:
                    bit =  bigDropBitmap; break;
                default :
                    bit = smallDropBitmap; break;
                }
            }
            else
            {
                if(staticDropSelection.equals("1"))
                    bit =  bigDropBitmap;
                else
                    if(staticDropSelection.equals("2"))
                        bit = smallDropBitmap;
            }

            final DriftingDrop staticDrop = new DriftingDrop(bit, surfaceHeight, surfaceWidth);
            staticDrops.add(staticDrop);
        }



        SurfaceHolder surfaceHolder = getSurfaceHolder();

        // Any exception here, such as a null canvas from lockCanvas, is swallowed. The canvas is
        // still released and the next frame still queued in the finally block, so the loop goes on.
        Canvas canvas = null;
        try
        {
            // Paint order sets the stacking: black fill, photo, falling drops, static drops, then
            // rain on top.
            canvas = surfaceHolder.lockCanvas();
            // Clear previous extra blended layer 
            canvas.drawRGB(0,0,0);

            // Draw the background
            drawBackground(canvas);

            // Only the first fallingDropCount drops are updated and drawn; the rest stay unmoved
            // in the list. min keeps the index in range when the preference exceeds the list size.
            int length = Math.min(fallingDropCount, fallingDrops.size());

            /**
             * Draws the falling drops
             */
            for (int index = 0; index < length; index++)
            { 
                AnimatedDrop drop = (AnimatedDrop) fallingDrops.get(index);
                drop.update(true);
                drop.draw(canvas,paint); 
            }

            // The same rule applies to static drops, bounded by staticDropCount.
            length = Math.min(staticDropCount, staticDrops.size());

            /**
             * Draw the static drops
             */
            for (int i = 0; i < length; i++)
            {   
                DriftingDrop drop = (DriftingDrop) staticDrops.get(i);
                drop.update(true);
                drop.draw(canvas,paint); 
            }

            // Draw each rain layer
            int numLayers = rainLayers.size();
            int maxLayers = Math.min(100, numLayers);

            /**
             * Draw rain effect
             */
            for (int i = 0; i < maxLayers; i++)
            {                   
                FadingDrop rainLayer = (FadingDrop) rainLayers.get(i);
                rainLayer.update(true);
                rainLayer.draw(canvas,paint);
            }

        }
        catch (Exception exception)
        {
        }
        finally
        {
            // Release the canvas and draw on it
            if (canvas != null)
                surfaceHolder.unlockCanvasAndPost(canvas);
            // frameDelay is never assigned in this class, so it stays 0 and the next frame is
            // queued at once.
            frameHandler.sendEmptyMessageDelayed(0, this.frameDelay);
        }
    }

    /**
     * Draws the entire background image to the canvas
     * @param canvas the canvas to draw on
     */
    private void drawBackground(Canvas canvas) 
    {
        if (screenWidth == 720 && screenHeight == 1184)
        {
            // This stretches the height by 9% for this display: 1184 * 1.09 = 1290 px, so the
            // bottom 106 px fall past the canvas. A new scaled bitmap is created on every frame.
            Bitmap btmap = Bitmap.createScaledBitmap(PhotoFrameService.wallpaperBitmap, screenWidth, (int)(screenHeight*1.09), true);
            canvas.drawBitmap(btmap, 0, 0, paint);
        }
        else    if (screenWidth == 540 && screenHeight == 888)
        {
            // The same applies for 540 x 888: (int)(888 * 1.08) = 959 px, which is 71 px past the
            // bottom.
            Bitmap btmap = Bitmap.createScaledBitmap(PhotoFrameService.wallpaperBitmap, screenWidth, (int)(screenHeight*1.08), true);
            canvas.drawBitmap(btmap, 0, 0, paint);
        }
        else    
        {
            Bitmap btmap = Bitmap.createScaledBitmap(PhotoFrameService.wallpaperBitmap, screenWidth, screenHeight, true);
            canvas.drawBitmap(btmap, 0, 0, paint);
        }
    }

    /* (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService.Engine#onCreate(android.view.SurfaceHolder)
     */
    public void onCreate(SurfaceHolder surfaceHolder) 
    {
        super.onCreate(surfaceHolder);        
        System.out.println("Engine: onCreate");
        // interstitialAd.show() runs only if isLoaded() returns true and timerFinished matches whether
        // adShownCount is above zero, for counts of zero or more.
        if((!MainLaunhActivity.timerFinished && MainLaunhActivity.adShownCount == 0) || (MainLaunhActivity.timerFinished && MainLaunhActivity.adShownCount > 0))
        {
            if(MainLaunhActivity.interstitialAd!=null && MainLaunhActivity.interstitialAd.isLoaded())
            {
                MainLaunhActivity.interstitialAd.show();
            }
        } 
        // Create new arraylists to store animated objects
        fallingDrops = new ArrayList();
        // The lists exist before the frame loop starts in onSurfaceCreated. drawFrame and the
        // preference listener use them without null checks.
        staticDrops = new ArrayList();
        rainLayers = new ArrayList();

        // Decode all object graphics in to memory for re-use on Canvas

        //for the rain 
        rainBitmap = BitmapFactory.decodeResource(service.getResources(),R.drawable.raindrops_wallpaper_rainimage);
        //for the bigger static drops
        bigDropBitmap = BitmapFactory.decodeResource(service.getResources(),R.drawable.staticraindrop_big);
        //for the smaller static drops
        smallDropBitmap = BitmapFactory.decodeResource(service.getResources(),R.drawable.staticraindrop_small);

        firstfallinBitmaps[0] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop1);
        firstfallinBitmaps[1] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop2);
        firstfallinBitmaps[2] = BitmapFactory.decodeResource(service.getResources(), R.drawable.firstfallin_drop3);

        // wallpaperBitmap is static and shared. It is loaded from defaultpic only when nothing is
        // set, because drawBackground scales it every frame.
        if(PhotoFrameService.wallpaperBitmap==null)
            PhotoFrameService.wallpaperBitmap = BitmapFactory.decodeResource(service.getResources(),R.drawable.defaultpic);

        // Create new Paint class isntance for re-use when drawing Bitmaps
        paint = new Paint();
        paint.setAntiAlias(true);

        // Reset the frame counter so new falling objects appear until screen is full
        frameCounter = -1;

        // Create a new instance of Random to make random numbers
        random = new Random();

        gestureDetector  = new GestureDetector(this);

        // Listen for when user changes preferences for rain and drop counts
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service);
        // onDestroy unregisters this listener again.
        preferences.registerOnSharedPreferenceChangeListener(this);

        // Determine rain and drops from default preferences
        fallingDropCount = Integer.parseInt(preferences.getString("fallingdrop_number", "10"));
        dropSelection  = preferences.getString("drop_selection", "0");

        //for showing drops option 
        fallingDropsEnabled = preferences.getBoolean("showfallingdrops", true);




        // Integer.parseInt throws NumberFormatException if the stored value is not a whole number.
        // The same applies to fallingdrop_number above and in onSharedPreferenceChanged.
        staticDropCount = Integer.parseInt(preferences.getString("staticdrop_number", "30"));


        //for static drop option
        staticDropsEnabled = preferences.getBoolean("showstaticdrops", true);

        //for size of the static drops
        staticDropSelection = preferences.getString("static_drop_selection", "0");

        //if the rain needs to be shown 
        rainEnabled = preferences.getBoolean("showrain", true);

        // Determine the display size of the entire device
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // The display density is read but no density-specific handling is done
        switch (metrics.densityDpi)
        {
         
        }              
    }

    /* (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService.Engine#onDestroy()
     */
    public void onDestroy() 
    {
        System.out.println("Engine: onDestroy");

        // Dropping queued frames first keeps drawFrame from running after the engine is torn down.
        frameHandler.removeMessages(0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent arg0) 
    {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent arg0) 
    {

    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, 
            int xPixelOffset, int yPixelOffset) 
    {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);

        System.out.println("xPixelOffset: " + xPixelOffset + ", yPixelOffset: " + yPixelOffset);                    
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public boolean onPreferenceClick(Preference preference) 
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
            float arg3) {
        return false;
    }

    /**
     * Listen for when the user changes the preferences of the wallpaper
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) 
    {
        if (key.equals("fallingdrop_number"))
        {
            // Count changes keep the existing drops; drawing just shows more or fewer of those
            // already in the list.
            fallingDropCount = Integer.parseInt(preferences.getString(key, "10"));
        }
        else
            if (key.equals("staticdrop_number"))
            {
                staticDropCount = Integer.parseInt(preferences.getString(key, "30"));

            }
            else
                if (key.equals("drop_selection"))
                {
                    dropSelection = preferences.getString(key, "0");
                    // A drop type change empties the list so new drops are built with the new
                    // selection. removeAll on the list itself clears every element.
                    fallingDrops.removeAll(fallingDrops);
                }
                else
                    if (key.equals("showrain")) 
                    {
                        rainEnabled = preferences.getBoolean(key, true);
                        // Turning an effect off empties its list. Turning it back on lets spawning
                        // refill it from empty.
                        if (rainEnabled==false)
                            rainLayers.removeAll(rainLayers);
                    }
                    else
                        if(key.equals("static_drop_selection"))
                        {
                            staticDropSelection = preferences.getString(key,"0");
                            staticDrops .removeAll(staticDrops);
                        }
                        else
                            if(key.equals("showfallingdrops"))
                            {
                                fallingDropsEnabled = preferences.getBoolean(key, true);
                                if(fallingDropsEnabled == false)
                                    fallingDrops.removeAll(fallingDrops);
                            }
                            else
                                if(key.equals("showstaticdrops"))
                                {
                                    staticDropsEnabled = preferences.getBoolean(key, true);
                                    if(staticDropsEnabled == false)
                                        staticDrops.removeAll(staticDrops);
                                }
    }

    @Override
    public void onShowPress(MotionEvent arg0) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }



    /**
     * Do things now the surface has changed size, such as if the
     * screen orientation has changed (horizontal or vertical layout)
     * 
     * (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService.Engine#onSurfaceChanged(android.view.SurfaceHolder, int, int, int)
     */
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) 
    {       
        // New drops take the new surface size; the background keeps the display size.
        super.onSurfaceChanged(surfaceHolder, format, width, height);  
        surfaceWidth = width;
        surfaceHeight = height;

        System.gc();          
    }

    /* (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService.Engine#onSurfaceCreated(android.view.SurfaceHolder)
     */
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) 
    {
        super.onSurfaceCreated(surfaceHolder);

        System.out.println("Engine: onSurfaceCreate");

        // If lockCanvas throws, the exception is swallowed and the frame loop never starts.
        try
        {
            // Get the surface canvas and determine the width and height of phone
            Canvas canvas = surfaceHolder.lockCanvas();
            // The canvas is locked only to read the surface size, which new drops need. For that
            // reason the frame loop starts only after the size is known.
            surfaceHeight = canvas.getHeight();
            surfaceWidth = canvas.getWidth();

            System.out.println("Width = " + surfaceWidth + ", Height = " + surfaceHeight);

            // This rescales the shared photo to the surface size. drawBackground still rescales it
            // to the display size on each frame.
            PhotoFrameService.wallpaperBitmap = Bitmap.createScaledBitmap(PhotoFrameService.wallpaperBitmap, surfaceWidth, surfaceHeight, true);
            // Release the canvas
            surfaceHolder.unlockCanvasAndPost(canvas);

            // Start wallpaper frame animation
            frameHandler.sendEmptyMessage(0);
        } 
        catch (Exception exception){}
    }

    /* (non-Javadoc)
     * @see android.service.wallpaper.WallpaperService.Engine#onSurfaceDestroyed(android.view.SurfaceHolder)
     */
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) 
    {
        System.out.println("Engine: onSurfaceDestroyed");

        // Remove queued frame animation calls and tidy up
        frameHandler.removeMessages(0);

        if (surfaceBitmap != null)
        {
            surfaceBitmap.recycle();
            surfaceBitmap = null;
        }

        if (firstBitmap != null)
        {
            firstBitmap.recycle();
            firstBitmap = null;
        }

        if (secondBitmap != null)
        {   
            secondBitmap.recycle();
            secondBitmap = null;
        }

        super.onSurfaceDestroyed(surfaceHolder); 
    }

    public void onTouchEvent(MotionEvent event) 
    {
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(boolean arg0) 
    {
        super.onVisibilityChanged(arg0);
    }
}
