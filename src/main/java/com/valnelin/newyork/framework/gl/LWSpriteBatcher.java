package com.valnelin.newyork.framework.gl;

import com.valnelin.newyork.framework.impl.LWGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture between beginBatch and endBatch and draws them in one call.
 * Each sprite is four vertices of x, y, u, v and six indices.
 */
public class LWSpriteBatcher {
	static final int	VERTEX_SIZE	= 4 * 4;
	
	final LWGraphics	graphics;
	final float[]		verticesBuffer;
	final FloatBuffer	vertices;
	final ShortBuffer	indices;
	int					bufferIndex;
	int					numSprites;
	
	public LWSpriteBatcher(LWGraphics graphics, int maxSprites) {
		this.graphics = graphics;
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = ByteBuffer.allocateDirect(maxSprites * 4 * VERTEX_SIZE)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		
		short[] quads = new short[maxSprites * 6];
		for (int i = 0, j = 0; i < quads.length; i += 6, j += 4) {
			quads[i] = (short) j;
			quads[i + 1] = (short) (j + 1);
			quads[i + 2] = (short) (j + 2);
			quads[i + 3] = (short) (j + 2);
			quads[i + 4] = (short) (j + 3);
			quads[i + 5] = (short) j;
		}
		indices.put(quads).flip();
	}
	
	public void beginBatch(LWTexture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}
	
	/**
	 * The sprite is centred on x, y. The region's v1 is the image's top row, so it goes to the
	 * sprite's top edge.
	 */
	public void drawSprite(float x, float y, float width, float height, LWTextureRegion region) {
		float x1 = x - width / 2, y1 = y - height / 2;
		float x2 = x + width / 2, y2 = y + height / 2;
		float[] v = verticesBuffer;
		int i = bufferIndex;
		v[i++] = x1; v[i++] = y1; v[i++] = region.u1; v[i++] = region.v2;
		v[i++] = x2; v[i++] = y1; v[i++] = region.u2; v[i++] = region.v2;
		v[i++] = x2; v[i++] = y2; v[i++] = region.u2; v[i++] = region.v1;
		v[i++] = x1; v[i++] = y2; v[i++] = region.u1; v[i++] = region.v1;
		bufferIndex = i;
		numSprites++;
	}
	
	public void endBatch() {
		GL10 gl = graphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex).flip();
		
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
