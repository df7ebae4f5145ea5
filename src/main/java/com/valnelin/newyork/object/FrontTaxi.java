/*
 * Moves a taxi image down and to the left while growing it, and restarts it small at the top once
 * it drops below y -120, so the motion loops.
 */
package com.valnelin.newyork.object;

import com.valnelin.newyork.framework.DynamicGameObject;

public class FrontTaxi extends DynamicGameObject {
	 public float width;
	 public float height;
	 public float xVelocity = -20;
	 public float yVelocity = -10;
	 public float wVelocity = 16f;
	 public float hVelocity = 14f;
	
	public FrontTaxi(float x, float y, float width, float height) {
		super(x, y, width, height);
		this.width = width;
		this.height = height;
	}
	
	public void update(float deltaTime) {
		position.add(xVelocity * deltaTime, yVelocity * deltaTime);
		
		yVelocity += -1.5f * deltaTime;
		
		width += wVelocity * deltaTime;
		height += hVelocity * deltaTime;
		
		// From y 190 at -10 and speeding up by 1.5 per second, it reaches -120 in about 15 seconds
		// at roughly 249 by 218; xVelocity is not reset.
		if(position.y < -120) {
			width = 14;
			height = 12; 
			yVelocity = -10;
			position.set(270, 190);
		}
	}

}
