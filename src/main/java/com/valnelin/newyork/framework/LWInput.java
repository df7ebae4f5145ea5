package com.valnelin.newyork.framework;

import com.valnelin.newyork.framework.impl.LWTouchHandler;

import java.util.List;

/**
 * Touches the engine received, drained by the renderer once a frame.
 */
public interface LWInput {
	
	public static class TouchEvent {
		public static final int	TOUCH_DOWN		= 0;
		public static final int	TOUCH_UP		= 1;
		public static final int	TOUCH_DRAGGED	= 2;
		
		public int				type;
		public int				x, y;
		public int				pointer;
	}
	
	/**
	 * The events recorded since the last call; each is handed out once.
	 */
	public List<TouchEvent> getTouchEvents();
	
	public LWTouchHandler getTouchHandler();
}
