package com.norsalix.ui;

import com.norsalix.AdListener;
import com.badlogic.gdx.graphics.g2d.f;

public class ImageWidget extends Widget {
	public AdListener onClick;
	public com.badlogic.gdx.graphics.g2d.e normalTexture, pressedTexture;
	public com.badlogic.gdx.graphics.b normalTint, pressedTint;
	com.badlogic.gdx.graphics.g2d.e overlayTexture;
	float overlayScale;
	boolean pressed;
	
	public ImageWidget(
			AdListener callback,
			com.badlogic.gdx.graphics.g2d.e normalRegion,
			com.badlogic.gdx.graphics.g2d.e pressedRegion) {
		onClick = callback;
		normalTexture = normalRegion;
		pressedTexture = pressedRegion;
		normalTint = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);
		pressedTint = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);
		overlayTexture = null;
	}
	
	@Override
	public void touchDown(float x, float y, float w, float h) {
		super.touchDown(x, y, w, h);
		pressed = contains(x, y, w, h);
		if (pressed)
			onClick.run();
	}
	
	@Override
	public void touchUp(float x, float y, float w, float h) {
		super.touchUp(x, y, w, h);
		pressed = false;
	}
	
	@Override
	public void renderAt(f batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		normalTexture.a(normalTint);
		normalTexture.a(fx, fy, width, height);
		normalTexture.a(batch);
		if (pressedTexture != null && pressed) {
			pressedTexture.a(pressedTint);
			pressedTexture.a(fx, fy, width, height);
			pressedTexture.a(batch);
		}
		if (overlayTexture != null) {
			overlayTexture.a(fx, fy, width, width * overlayScale);
			overlayTexture.a(batch);
		}
	}
}
