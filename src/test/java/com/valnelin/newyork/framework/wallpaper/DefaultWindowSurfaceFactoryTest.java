/*
 * Checks that a createWindowSurface call whose EGL calls all throw ends once its thread is
 * interrupted, leaving null as the result. The daemon thread and the two-second join keep a call
 * that never ends from hanging the run.
 */
package com.valnelin.newyork.framework.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Test;

public class DefaultWindowSurfaceFactoryTest {

    @Test
    public void anInterruptEndsTheRetriesWhileEachAttemptThrows() throws Exception {
        EGLSurface[] made = { null };
        // With no EGL at hand every eglCreateWindowSurface call throws, as when the window is gone.
        Thread glThread = new Thread(() -> made[0] = new DefaultWindowSurfaceFactory()
                .createWindowSurface(null, null, null, null));
        glThread.setDaemon(true);
        glThread.start();
        Thread.sleep(50);
        glThread.interrupt();
        glThread.join(2000);
        assertFalse(glThread.isAlive());
        assertNull(made[0]);
    }
}
