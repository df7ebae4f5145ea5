package com.valnelin.newyork.framework.gl;

/**
 * Animation over a fixed array of texture regions, each shown for frameDuration seconds. Both time
 * lookups share one rule: they clamp at the last frame or wrap around.
 */
public class LWAnimation {
	public static final int			ANIMATION_LOOPING		= 0;
	public static final int			ANIMATION_NONLOOPING	= 1;
	
	final float						frameDuration;
	final LWTextureRegion[]			keyFrames;
	
	
	
	public LWAnimation(float frameDuration, LWTextureRegion ... keyFrames) {
		
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}
	
	public LWTextureRegion getKeyFrame(float stateTime, int mode) {
		// E.g. frameDuration 0.1 and stateTime 0.35 give frame 3; with 3 key frames, looping wraps
		// to 0 and nonlooping clamps to 2.
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_NONLOOPING) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
			
		} else {
			frameNumber = frameNumber % keyFrames.length;
		}
		
		return keyFrames[frameNumber];
	}
	
	public int getKeyFrameIndex(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_NONLOOPING) {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
			
		} else {
			frameNumber = frameNumber % keyFrames.length;
		}
		
		return frameNumber;
	}
	public LWTextureRegion getKeyFrame(int keyframe){
		return keyFrames[keyframe];
	}
	
	
}
