/*
 * Moves a taxi image upward along a slowing arc while shrinking it, then puts it back at its start
 * size and place so the motion loops.
 */
package com.valnelin.newyork.object;

import com.valnelin.newyork.framework.DynamicGameObject;

public class BackTaxi extends DynamicGameObject {
	 public float width = World.BTAXI_WIDTH;
	 public float height = World.BTAXI_HEIGHT;
	 public float xVelocity = 4.5f;
	 public float yVelocity = 28;
	 public float wVelocity = -13.5f;
	 public float hVelocity = -11.8f;
	
	public BackTaxi(float x, float y, float widht, float height) {
		super(x, y, widht, height);
		this.width = widht;
		this.height = height;
	}
	
	public void update(float deltaTime) {
		yVelocity += -1 * deltaTime;
		
		position.add(xVelocity * deltaTime, yVelocity * deltaTime);
		
		width += wVelocity * deltaTime;
		height += hVelocity * deltaTime;
		
		// Starting from y -120 with yVelocity 28 that drops by 1 per second, it passes y 190 after
		// roughly 15 seconds, by which time width is about 26 and height about 23.
		if(position.y > 190) {
			width = World.BTAXI_WIDTH;
			height = World.BTAXI_HEIGHT;
			yVelocity = 28;
			position.set(240 , -120);
		}
	}
}
