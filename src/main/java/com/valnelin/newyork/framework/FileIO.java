/*
 * Stream access by file name: packaged assets through readAsset, and files through readFile and
 * writeFile.
 */
package com.valnelin.newyork.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	
	public InputStream readAsset(String fileName)
			throws IOException;
	
	public InputStream readFile(String fileName)
			throws IOException;
	
	public OutputStream writeFile(String fileName)
			throws IOException;
	
}
