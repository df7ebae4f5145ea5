/*
 * Wallpaper service that gives each engine a GL renderer and serves as the Live host for it. Each
 * BaseGLEngine builds its file, display, input and vibrator access in field initialisers. These
 * run before the constructor body, so they already exist when initRenderer creates the renderer.
 * The constructor then installs the renderer with continuous rendering, and onDestroy releases it.
 */
package com.valnelin.newyork.framework;

import android.os.Vibrator;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.valnelin.newyork.framework.impl.AndroidFileIO;
import com.valnelin.newyork.framework.impl.LWAndroidInput;
import com.valnelin.newyork.framework.wallpaper.GLWallpaperService;

public abstract class BaseWallpaperService extends GLWallpaperService {
	
	/**
	 * Static, so one value is shared by every engine and reported through getARMResult.
	 */
	public static boolean	bARMResult	= true; 

	@Override
	public WallpaperService.Engine onCreateEngine() {

		BaseGLEngine engine = new BaseGLEngine();
		engine.setTouchEventsEnabled(true);
		return engine;
	}

	public class BaseGLEngine extends GLWallpaperService.GLEngine implements Live {

		public BaseRenderer	renderer;
		public FileIO		fileIO	= new AndroidFileIO(getAssets());
		public Display		display	= ((WindowManager) getSystemService(WINDOW_SERVICE))
										.getDefaultDisplay();
		public LWInput		input	= new LWAndroidInput(getBaseContext(), 1, 1);
		public Vibrator		vibe	= (Vibrator) getSystemService(VIBRATOR_SERVICE);

		public BaseGLEngine() {
			super();
			Log.e("", "1111");
			// Empty here; a subclass overrides it to assign renderer, which must happen before the
			// setRenderer call on the next line.
			initRenderer();
			setRenderer(renderer);
			setRenderMode(RENDERMODE_CONTINUOUSLY);
		}

		public void initRenderer() {
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			if (renderer != null)
				renderer.release();
			// Cleared after release so the engine keeps no reference to a released renderer.
			renderer = null;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Touches go to the input's handler first, then to the base engine.
			input.getTouchHandler().onTouch(event);
			super.onTouchEvent(event);
		}
		
				
		@Override
		public FileIO getFileIO() {
			return fileIO;
		}

		@Override
		public Display getDisplay() {
			return display;
		}

		@Override
		public LWInput getInput() {
			return input;
		}

		@Override
		public boolean getARMResult() {
			return BaseWallpaperService.bARMResult;
		}

		@Override
		public Vibrator getVibrator() {
			return vibe;
		}
	}

	
}
