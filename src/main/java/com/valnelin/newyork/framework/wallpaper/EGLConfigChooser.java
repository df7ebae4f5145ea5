/*
 * Strategy for picking the EGLConfig that a GL surface is created with on a given display.
 */
package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLConfigChooser {
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
