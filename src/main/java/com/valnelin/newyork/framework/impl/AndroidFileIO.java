/*
 * Gives the engine streams from two sources: assets bundled with the app, opened through the
 * AssetManager, and files read or written at the path given, used as a file system path exactly as
 * passed.
 */
package com.valnelin.newyork.framework.impl;

import android.content.res.AssetManager;

import com.valnelin.newyork.framework.FileIO;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
	
	AssetManager	assets;
	
	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
	}
	
	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}
	
	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(fileName);
	}
	
	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return new FileOutputStream(fileName);
	}
}
