/*
 * Runs each wallpaper engine's drawing on a GLThread. The engine forwards its surface, size,
 * visibility and destroy callbacks to the thread, which sets up EGL while a surface exists and it
 * is not paused, then calls the Renderer and swaps buffers. Engine and thread share state only
 * through the thread's monitor. setRenderer must come before any other engine callback, because
 * the other callbacks all use the thread it creates.
 */
package com.valnelin.newyork.framework.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A wallpaper whose engines draw with OpenGL ES on a thread of their own.
 */
public abstract class GLWallpaperService extends WallpaperService {

	/**
	 * In this mode frames are drawn back to back; in any other mode a frame is drawn only when
	 * requestRender is set, by a resize or a resume.
	 */
	public static final int RENDERMODE_CONTINUOUSLY = 1;

	public interface Renderer {
		void onSurfaceCreated(GL10 gl, EGLConfig config);

		void onSurfaceChanged(GL10 gl, int width, int height);

		void onDrawFrame(GL10 gl);
	}

	public class GLEngine extends Engine {
		private GLThread glThread;

		public void setRenderer(Renderer renderer) {
			glThread = new GLThread(renderer);
			glThread.start();
		}

		public void setRenderMode(int renderMode) {
			glThread.setRenderMode(renderMode);
		}

		public void onResume() {
			glThread.onResume();
		}

		public void onPause() {
			glThread.onPause();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Visibility drives pausing, so a hidden wallpaper releases EGL and draws nothing.
			if (visible)
				onResume();
			else
				onPause();
			super.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glThread.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glThread.onWindowResize(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// The thread must drop its EGL surface before super lets the surface go, and
			// surfaceDestroyed blocks until it has done so.
			glThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			glThread.requestExitAndWait();
		}
	}

	/**
	 * Draws while it has a surface and is not paused. EGL is set up only once a surface exists,
	 * and let go whenever the surface goes or the engine pauses, so the renderer gets
	 * onSurfaceCreated again on the next surface.
	 */
	static class GLThread extends Thread {
		private final Renderer renderer;
		private final EGLConfigChooser configChooser = new DefaultConfigChooser();
		private final EGLContextFactory contextFactory = new DefaultContextFactory();
		private final EGLWindowSurfaceFactory surfaceFactory = new DefaultWindowSurfaceFactory();

		// guarded by this
		private SurfaceHolder holder;
		/**
		 * done asks the thread to end and exited records that it has. eglActive is true while a
		 * context and surface exist. sizeChanged and requestRender are cleared each time a frame
		 * is taken.
		 */
		private boolean paused, done, exited, eglActive, sizeChanged, requestRender;
		private int width, height, renderMode = RENDERMODE_CONTINUOUSLY;

		private EGL10 egl;
		private EGLDisplay display;
		private EGLConfig config;
		private EGLContext context;
		private EGLSurface surface;
		private GL10 gl;

		GLThread(Renderer renderer) {
			super("GLThread");
			this.renderer = renderer;
		}

		@Override
		public void run() {
			try {
				while (true) {
					SurfaceHolder surfaceHolder;
					boolean create = false, resized;
					int w, h;
					synchronized (this) {
						// The thread sleeps while paused, while it has no surface, or in on-demand
						// mode with no pending request; done ends any of these waits.
						while (!done && (paused || holder == null
								|| (renderMode != RENDERMODE_CONTINUOUSLY && !requestRender))) {
							if (paused || holder == null)
								releaseEgl();
							try {
								wait();
							} catch (InterruptedException e) {
								// an interrupt only wakes the thread; done ends it
							}
						}
						if (done)
							return;
						// A fresh EGL also forces onSurfaceChanged, so the renderer learns the
						// size after every onSurfaceCreated.
						if (!eglActive)
							eglActive = create = sizeChanged = true;
						// Copying the shared fields under the lock lets the frame be drawn without
						// holding it, so drawing does not block the engine's callbacks.
						surfaceHolder = holder;
						resized = sizeChanged;
						w = width;
						h = height;
						sizeChanged = requestRender = false;
					}
					// If creation fails, eglActive is false again and the loop goes back to the
					// wait, so the next pass tries anew.
					if (create && !createEgl(surfaceHolder))
						continue;
					if (resized)
						renderer.onSurfaceChanged(gl, w, h);
					renderer.onDrawFrame(gl);
					egl.eglSwapBuffers(display, surface);
				}
			} finally {
				synchronized (this) {
					// However the loop ends, even through an exception from the renderer, EGL is
					// released and a waiting surfaceDestroyed is woken.
					releaseEgl();
					exited = true;
					notifyAll();
				}
			}
		}

		// Returns false, with EGL let go, when an interrupt stops the window surface's creation.
		private boolean createEgl(SurfaceHolder surfaceHolder) {
			egl = (EGL10) EGLContext.getEGL();
			display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			config = configChooser.chooseConfig(egl, display);
			context = contextFactory.createContext(egl, display, config);
			surface = surfaceFactory.createWindowSurface(egl, display, config, surfaceHolder);
			if (surface == null) {
				// Clears the interrupt that surfaceDestroyed may have sent, so it does not carry
				// over into later calls on this thread.
				Thread.interrupted();
				surface = EGL10.EGL_NO_SURFACE;
				synchronized (this) {
					releaseEgl();
				}
				return false;
			}
			egl.eglMakeCurrent(display, surface, surface, context);
			gl = (GL10) context.getGL();
			renderer.onSurfaceCreated(gl, config);
			return true;
		}

		// Called with the lock held.
		private void releaseEgl() {
			// Later calls, whether from the wait loop, a failed create or the exit path, do
			// nothing once EGL is gone.
			if (!eglActive)
				return;
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			surfaceFactory.destroySurface(egl, display, surface);
			contextFactory.destroyContext(egl, display, context);
			egl.eglTerminate(display);
			eglActive = false;
			notifyAll();
		}

		synchronized void surfaceCreated(SurfaceHolder surfaceHolder) {
			holder = surfaceHolder;
			notifyAll();
		}

		// Returns once EGL has let go of the surface, which stays valid until then.
		synchronized void surfaceDestroyed() {
			holder = null;
			notifyAll();
			// The interrupt can cut short a window surface creation under way, which createEgl
			// then undoes.
			interrupt();
			try {
				// The wait also ends once the thread has exited, so a thread that has ended cannot
				// leave this caller waiting.
				while (eglActive && !exited)
					wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}

		synchronized void onWindowResize(int w, int h) {
			width = w;
			height = h;
			sizeChanged = requestRender = true;
			notifyAll();
		}

		synchronized void onPause() {
			paused = true;
			notifyAll();
		}

		synchronized void onResume() {
			paused = false;
			requestRender = true;
			notifyAll();
		}

		synchronized void setRenderMode(int mode) {
			renderMode = mode;
			notifyAll();
		}

		void requestExitAndWait() {
			synchronized (this) {
				done = true;
				notifyAll();
			}
			interrupt();
			try {
				join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
