package com.valnelin.newyork.framework;

import com.valnelin.newyork.framework.math.Rectangle;
import com.valnelin.newyork.framework.math.Vector2;

/**
 * An object of the world: position is its centre, bounds the box around it.
 */
public class DynamicGameObject {
	public final Vector2	position;
	public final Rectangle	bounds;

	public DynamicGameObject(float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
