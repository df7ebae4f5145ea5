/*
 * Creates an EGLContext for a display and a chosen config, and destroys it through the same
 * factory, so creation and teardown stay paired.
 */
package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

interface EGLContextFactory {
    EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig);
    void        destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
