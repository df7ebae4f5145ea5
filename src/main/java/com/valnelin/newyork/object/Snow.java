/*
 * Moves one snowflake vertically at its own speed, keeps its bounds centred on its position, and
 * sends it back to the top after it leaves the bottom.
 */
package com.valnelin.newyork.object;

import com.valnelin.newyork.Settings;
import com.valnelin.newyork.framework.DynamicGameObject;

public class Snow extends DynamicGameObject {
	public float WIDTH;
	public float HEIGHT;
	public float velocity;
	public int snowType;
	public static final int SNOW_TYPE1 = 1; //크기가 큰 눈
	public static final int SNOW_TYPE2 = 2; //크기가 중간인 눈
	public static final int SNOW_TYPE3 = 3; //크기가 작은 눈

	
	public Snow(float x, float y, float width, float height, float velocity , int snowType) {
		super(x, y, width, height);
		this.WIDTH = width;
		this.HEIGHT = height;
		this.velocity = velocity;
		this.snowType = snowType;
	}

	public void update(float deltaTime) {
		position.add(0 , velocity * deltaTime);
		// The lower-left corner is the position minus half the size, so bounds stay centred on
		// position.
		bounds.lowerLeft.set(position).sub(WIDTH / 2, HEIGHT / 2);
		
		// Wraps only once the whole flake is below y 0; a random pick of 825 or 850 staggers
		// flakes that wrap in the same frame.
		if (position.y < 0 - HEIGHT/2 ) {
			position.y = Settings.rnd.nextFloat() < 0.5 ? 825 : 850;
		}
	}
}
