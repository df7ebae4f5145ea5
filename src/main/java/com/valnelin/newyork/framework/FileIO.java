package com.valnelin.newyork.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream openers for assets and files; each may throw IOException instead of returning.
 */
public abstract interface FileIO {
	
	public InputStream readAsset(String paramString)
			throws IOException;
	
	public InputStream readFile(String paramString)
			throws IOException;
	
	public OutputStream writeFile(String paramString)
			throws IOException;
	
}
