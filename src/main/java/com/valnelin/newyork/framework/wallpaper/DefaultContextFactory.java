/*
 * Creates an EGL context for the chosen config, sharing objects with no other context and passing
 * no attribute list, so EGL makes its default OpenGL ES 1.x context; destroyContext releases it on
 * request.
 */
package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * A plain OpenGL ES 1 context, sharing with no other.
 */
class DefaultContextFactory implements EGLContextFactory {
	@Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
		return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, null);
	}

	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}
