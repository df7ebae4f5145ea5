/*
 * Base renderer for the GL wallpaper. The constructor takes graphics, file and input access from
 * the Live host and starts TakeNoticeService; after that, the GL thread's callbacks drive it.
 * onSurfaceCreated hands the GL object to graphics, then calls init for the first surface and
 * resume for every later one. Each onDrawFrame measures the seconds since the previous frame and
 * passes them to update and then to present.
 */
package com.valnelin.newyork.framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valnelin.newyork.TakeNoticeService;
import com.valnelin.newyork.framework.impl.LWGraphics;
import com.valnelin.newyork.framework.wallpaper.GLWallpaperService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements GLWallpaperService.Renderer {
	
	public Live							live;
	public LWGraphics					graphics;
	public FileIO						fileIO;
	public LWInput						input;
	/**
	 * Cleared after the first onSurfaceCreated, so a recreated surface calls resume instead of
	 * running init again.
	 */
	boolean								firstTimeCreate = true;
	private Context						context;
	
	/**
	 * Nanosecond time of the last frame or surface creation; onDrawFrame subtracts it to get
	 * deltaTime.
	 */
	public long							startTime		= System.nanoTime();
	
	public float						deltaTime       = 0;
	
	public BaseRenderer(final Live live, Context context) {
		Log.e("", "BaseRenderer::BaseRenderer");
		this.live = live;
		this.graphics = new LWGraphics(live.getDisplay());
		this.fileIO = live.getFileIO();
		this.input = live.getInput();
		this.context = context;
		
		runNotificationService();
	}
	
	private void runNotificationService() {
		Log.e("", "BaseRenderer::startService");
		Intent intent = new Intent(context, TakeNoticeService.class);
		// Stopping first means a running instance is ended and started again, not just sent
		// another start.
		context.stopService(intent);
		context.startService(intent);
	}
	
	
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.e("", "BaseRenderer::onSurfaceCreated");
		
		this.graphics.setGL(gl);
		
		// Reset here so the first frame on a new surface measures from its creation, not from the
		// last frame drawn before it.
		startTime = System.nanoTime();
		if (firstTimeCreate) {
			init(gl);
			firstTimeCreate = false;
		} else
			resume();
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		// Converts nanoseconds to seconds, e.g. 16,000,000 ns gives 0.016f.
		deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
		startTime = System.nanoTime();
		update(deltaTime);
		present(deltaTime);
	}
	
	public LWGraphics getLWGraphics() {
		return graphics;
	}
	
	public FileIO getFileIO() {
		return fileIO;
	}
	
	
	public abstract void init(GL10 gl);
	
	public abstract void release();
	
	public abstract void update(float deltaTime);
	
	public abstract void present(float deltaTime);
	
	public abstract void resume();
	
	public abstract void pause();
	
	/**
	 * Logs the exception text, then each stack frame indented on its own line.
	 */
	public void logPrintStackTrace(Exception e) {
		Log.e("", e.toString());
		for (StackTraceElement ste : e.getStackTrace()) {
			Log.e("", "  " + ste.toString());
		}
		
	}
}
