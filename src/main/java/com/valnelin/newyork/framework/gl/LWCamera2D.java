/*
 * Sets GL's projection so that a frustumWidth by frustumHeight area of world units, centred on
 * position, fills the whole display, and resets the modelview matrix for drawing. Call
 * setViewportAndMatrices again after moving position for the move to take effect.
 */
package com.valnelin.newyork.framework.gl;

import com.valnelin.newyork.framework.impl.LWGraphics;
import com.valnelin.newyork.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of frustumWidth x frustumHeight world units centred on position.
 */
public class LWCamera2D {
	public final Vector2	position;
	public final float		frustumWidth;
	public final float		frustumHeight;
	final LWGraphics		graphics;
	
	public LWCamera2D(LWGraphics graphics, float frustumWidth, float frustumHeight) {
		this.graphics = graphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		// Starting at half the frustum puts world point (0, 0) at the screen's lower-left corner.
		this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
	}
	
	public void setViewportAndMatrices() {
		GL10 gl = graphics.getGL();
		gl.glViewport(0, 0, graphics.getWidth(), graphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(position.x - frustumWidth / 2, position.x + frustumWidth / 2,
				position.y - frustumHeight / 2, position.y + frustumHeight / 2, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
}
