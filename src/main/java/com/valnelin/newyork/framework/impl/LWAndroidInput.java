/*
 * Creates a multi-touch handler with the given scale factors and passes both its event queue and
 * its current touch state straight through the LWInput interface.
 */
package com.valnelin.newyork.framework.impl;

import android.content.Context;

import com.valnelin.newyork.framework.LWInput;

import java.util.List;

public class LWAndroidInput implements LWInput {
	
	LWTouchHandler	touchHandler;
	
	public LWAndroidInput(Context context, float scaleX, float scaleY) {
		touchHandler = new LWMultiTouchHandler(scaleX, scaleY);
	}
	
	@Override
	public List<TouchEvent> getTouchEvents() {
		return touchHandler.getTouchEvents();
	}
	
	@Override
	public LWTouchHandler getTouchHandler() {
		return touchHandler;
	}
}
