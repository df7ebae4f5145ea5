/*
 * Host services a renderer needs: display, input, file access, vibrator and a boolean result.
 */
package com.valnelin.newyork.framework;

import android.os.Vibrator;
import android.view.Display;

public interface Live {
	
	public Display getDisplay();
	
	public LWInput getInput();
	
	public FileIO getFileIO();
	
	public Vibrator getVibrator();
	
	public boolean getARMResult(); 
}
