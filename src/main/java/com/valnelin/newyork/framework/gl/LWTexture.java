/*
 * Reads an image asset through FileIO, decodes it into a Bitmap and uploads it as a GL texture
 * with linear filtering, recording its pixel width and height for LWTextureRegion. The constructor
 * loads at once, so it needs the GL of a current context; reload repeats the whole load under a
 * newly generated texture id.
 */
package com.valnelin.newyork.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.valnelin.newyork.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image asset uploaded into a GL texture. reload() uploads it again after the GL context was
 * lost.
 */
public class LWTexture {
	FileIO		fileIO;
	GL10		gl;
	String		fileName;
	int			textureId;
	public int	width;
	public int	height;
	
	public LWTexture(FileIO fileIO, GL10 gl, String fileName) {
		this.fileIO = fileIO;
		this.gl = gl;
		this.fileName = fileName;
		load();
	}
	
	private void load() {
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		// The id is replaced on each load, so after a reload bind uses the new texture.
		textureId = textureIds[0];
		
		InputStream in = null;
		try {
			in = fileIO.readAsset(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// After texImage2D the pixels are held by GL, so the Bitmap is no longer needed.
			bitmap.recycle();
		} catch (IOException e) {
			// A missing or undecodable asset becomes an unchecked exception naming the file.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}
	
	public void reload() {
		load();
	}
	
	public void bind() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
	
	public void dispose() {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
