package com.valnelin.newyork.framework.impl;

import android.view.MotionEvent;

import com.valnelin.newyork.framework.LWInput;

import java.util.List;

/**
 * Touch state per pointer number, fed by raw MotionEvents passed to onTouch.
 */
public abstract interface LWTouchHandler {
	public abstract boolean isTouchDown(int paramInt);
	
	public abstract int getTouchX(int paramInt);
	
	public abstract int getTouchY(int paramInt);
	
	public abstract List<LWInput.TouchEvent> getTouchEvents();
	
	public abstract boolean onTouch(MotionEvent e);
}
