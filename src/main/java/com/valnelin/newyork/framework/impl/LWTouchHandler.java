/*
 * Touch source: onTouch takes each MotionEvent, and callers then query per-pointer down state and
 * coordinates or read the touch event list.
 */
package com.valnelin.newyork.framework.impl;

import android.view.MotionEvent;

import com.valnelin.newyork.framework.LWInput;

import java.util.List;

public interface LWTouchHandler {
	public boolean isTouchDown(int pointer);
	
	public int getTouchX(int pointer);
	
	public int getTouchY(int pointer);
	
	public List<LWInput.TouchEvent> getTouchEvents();
	
	public boolean onTouch(MotionEvent e);
}
