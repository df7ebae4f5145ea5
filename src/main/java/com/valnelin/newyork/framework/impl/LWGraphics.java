package com.valnelin.newyork.framework.impl;

import android.view.Display;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL of the current surface, and the size of the display it is shown on.
 */
public class LWGraphics {
	Display	display;
	GL10	gl;
	
	public LWGraphics(Display display) {
		this.display = display;
	}
	
	public GL10 getGL() {
		return gl;
	}
	
	public void setGL(GL10 gl) {
		this.gl = gl;
	}
	
	public int getWidth() {
		return display.getWidth();
	}
	
	public int getHeight() {
		return display.getHeight();
	}
}
