/*
 * Asks EGL for configs with at least 5 red, 6 green and 5 blue bits and reads only the first slot
 * of the result. If nothing matches, configs[0] stays null and null is returned.
 */
package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Takes the first config with at least RGB 565 colour.
 */
class DefaultConfigChooser implements EGLConfigChooser {
	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] attributes = { EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5,
				EGL10.EGL_NONE };
		EGLConfig[] configs = new EGLConfig[1];
		egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
		return configs[0];
	}
}
