package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's Sprite: keeps what the game sets on it, draws nothing. */
public class Sprite {
	Texture texture;
	float x, y, width, height, originX, originY, rotation, scale = 1;
	boolean flipX, flipY;
	final Color color = new Color(1, 1, 1, 1);

	public Sprite() {
	}

	public Sprite(Texture texture) {
		this.texture = texture;
		// Origin stays at 0,0 in this stub, while libGDX's Sprite(Texture) constructor centers it
		// at half the texture's width and height.
		setSize(texture.getWidth(), texture.getHeight());
	}

	public void flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Texture getTexture() {
		return texture;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(Color tint) {
		setColor(tint.r, tint.g, tint.b, tint.a);
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void draw(SpriteBatch batch) {
	}
}
