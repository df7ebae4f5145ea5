package com.valnelin.newyork.framework.wallpaper;

import javax.microedition.khronos.opengles.GL;

/**
 * Hook for interposing on GL calls, for example to trace them.
 */
interface GLWrapper {
    /**
     * Wraps a gl interface in another gl interface.
     * @param gl a GL interface that is to be wrapped.
     * @return either the input argument or another GL object that wraps the input argument.
     */
    GL wrap(GL gl);
}
