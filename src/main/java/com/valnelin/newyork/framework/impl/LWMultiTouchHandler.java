/*
 * The engine feeds each MotionEvent to onTouch, which scales the pointers it concerns into the
 * renderer's coordinates, appends them to a queue as TouchEvents and updates per-pointer arrays of
 * position and pressed state. The renderer drains the queue with getTouchEvents and may poll the
 * arrays. Every method is synchronized so the two sides can run on different threads.
 */
package com.valnelin.newyork.framework.impl;

import android.view.MotionEvent;

import com.valnelin.newyork.framework.LWInput.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the engine's MotionEvents per pointer id, with coordinates scaled by scaleX and scaleY.
 */
public class LWMultiTouchHandler implements LWTouchHandler {
	/**
	 * Pointer ids of 10 and above are dropped, which also keeps the array indices in range.
	 */
	private static final int	MAX_POINTERS	= 10;
	
	final boolean[]				isTouched		= new boolean[MAX_POINTERS];
	final int[]					touchX			= new int[MAX_POINTERS];
	final int[]					touchY			= new int[MAX_POINTERS];
	final List<TouchEvent>		touchEvents		= new ArrayList<TouchEvent>();
	final float					scaleX;
	final float					scaleY;
	
	public LWMultiTouchHandler(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	@Override
	public synchronized boolean onTouch(MotionEvent e) {
		int action = e.getActionMasked();
		for (int i = 0; i < e.getPointerCount(); i++) {
			// Down and up concern only the action's own pointer; a move concerns all.
			if (action != MotionEvent.ACTION_MOVE && i != e.getActionIndex())
				continue;
			int pointer = e.getPointerId(i);
			if (pointer >= MAX_POINTERS)
				continue;
			TouchEvent event = new TouchEvent();
			event.pointer = pointer;
			// For example, with scaleX 0.5 a raw x of 301 becomes 150, truncated toward zero.
			event.x = touchX[pointer] = (int) (e.getX(i) * scaleX);
			event.y = touchY[pointer] = (int) (e.getY(i) * scaleY);
			switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					event.type = TouchEvent.TOUCH_DOWN;
					isTouched[pointer] = true;
					break;
				case MotionEvent.ACTION_MOVE:
					event.type = TouchEvent.TOUCH_DRAGGED;
					break;
				// Any other action, such as up, pointer up or cancel, counts as the pointer
				// lifting.
				default:
					event.type = TouchEvent.TOUCH_UP;
					isTouched[pointer] = false;
					break;
			}
			touchEvents.add(event);
		}
		return true;
	}
	
	@Override
	public synchronized boolean isTouchDown(int pointer) {
		return isTouched[pointer];
	}
	
	@Override
	public synchronized int getTouchX(int pointer) {
		return touchX[pointer];
	}
	
	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY[pointer];
	}
	
	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The copy is taken and the queue emptied under one lock, so no event is lost between the
		// two steps or handed out twice.
		List<TouchEvent> events = new ArrayList<TouchEvent>(touchEvents);
		touchEvents.clear();
		return events;
	}
}
