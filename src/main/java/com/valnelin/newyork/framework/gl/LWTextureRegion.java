package com.valnelin.newyork.framework.gl;

/**
 * A rectangle of a texture, given in the texture's pixels and kept as texture coordinates.
 */
public class LWTextureRegion {
	public final float		u1, v1;
	public final float		u2, v2;
	public final LWTexture	texture;
	
	public LWTextureRegion(LWTexture texture, float x, float y, float width, float height) {
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = this.u1 + width / texture.width;
		this.v2 = this.v1 + height / texture.height;
		this.texture = texture;
	}
}
