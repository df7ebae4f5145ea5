/*
 * A mutable 2D point whose set, add and sub change this vector in place and return it, so calls
 * chain; v.set(1, 2).add(3, 4) gives (4, 6).
 */
package com.valnelin.newyork.framework.math;

public class Vector2 {
	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 other) {
		return set(other.x, other.y);
	}

	public Vector2 add(float x, float y) {
		return set(this.x + x, this.y + y);
	}

	public Vector2 sub(float x, float y) {
		return set(this.x - x, this.y - y);
	}
}
