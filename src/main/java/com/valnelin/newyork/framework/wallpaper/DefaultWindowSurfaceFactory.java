package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	@Override
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
			EGLConfig config, Object nativeWindow) {
		EGLSurface result = null;
		// Retries every 10 ms until a non-null surface comes back, or returns null once the
		// thread is interrupted.
		while (result == null && !Thread.currentThread().isInterrupted())
		try {
			// Could return EGL10.EGL_NO_SURFACE
			result = egl.eglCreateWindowSurface(display, config, nativeWindow,
			null);
		} catch (Throwable t) {
		// retry until a surface is created
		}
		finally {
			// Sleep only between failed attempts; an interruption ends the loop.
			if (result == null)
			try {
			Thread.sleep(10);
			} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			}
		}
		return result;
	}

	@Override
	public void destroySurface(EGL10 egl, EGLDisplay display,
	EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}
}
