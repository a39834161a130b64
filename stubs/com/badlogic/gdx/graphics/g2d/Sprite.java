package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.k;

/** Stand-in for libGDX's Sprite: keeps what the game sets on it, draws nothing. */
public class Sprite {
	k texture;
	float x, y, width, height, originX, originY, rotation, scale = 1;
	boolean flipX, flipY;
	final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	public Sprite() {
	}

	public Sprite(k texture) {
		this.texture = texture;
		a(texture.k(), texture.l());
	}

	/** flip */
	public void a(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	/** setScale */
	public void b(float scale) {
		this.scale = scale;
	}

	/** setOrigin */
	public void d(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setOrigin(float originX, float originY) {
		d(originX, originY);
	}

	/** getWidth */
	public float b() {
		return width;
	}

	public float getWidth() {
		return b();
	}

	/** getHeight */
	public float c() {
		return height;
	}

	public float getHeight() {
		return c();
	}

	/** getTexture */
	public k d() {
		return texture;
	}

	/** setSize */
	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** setPosition */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(float x, float y) {
		b(x, y);
	}

	/** setBounds */
	public void a(float x, float y, float width, float height) {
		b(x, y);
		a(width, height);
	}

	public void setBounds(float x, float y, float width, float height) {
		a(x, y, width, height);
	}

	/** setColor */
	public void b(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(float r, float g, float b, float a) {
		b(r, g, b, a);
	}

	/** setColor */
	public void a(com.badlogic.gdx.graphics.b tint) {
		b(tint.r, tint.g, tint.b, tint.a);
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	/** draw */
	public void a(SpriteBatch batch) {
	}

	public void draw(SpriteBatch batch) {
		a(batch);
	}
}
