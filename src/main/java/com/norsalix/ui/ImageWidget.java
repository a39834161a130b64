/*
 * Clickable image widget that draws its normal sprite, the pressed sprite over it while a touch is
 * held, and an optional overlay, each placed at the widget's aligned position. touchDown runs the
 * click callback at once, and touchUp clears the pressed state.
 */
package com.norsalix.ui;

import com.norsalix.AdListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImageWidget extends Widget {
	public AdListener onClick;
	public Sprite normalTexture, pressedTexture;
	public Color normalTint, pressedTint;
	Sprite overlayTexture;
	float overlayScale;
	boolean pressed;
	
	public ImageWidget(
			AdListener callback,
			Sprite normalRegion,
			Sprite pressedRegion) {
		onClick = callback;
		normalTexture = normalRegion;
		pressedTexture = pressedRegion;
		normalTint = new Color(1f, 1f, 1f, 1f);
		pressedTint = new Color(1f, 1f, 1f, 1f);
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
		// Cleared on any release, even one outside the widget, so the pressed sprite stops
		// showing.
		pressed = false;
	}
	
	@Override
	public void renderAt(SpriteBatch batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		normalTexture.setColor(normalTint);
		normalTexture.setBounds(fx, fy, width, height);
		normalTexture.draw(batch);
		// The pressed sprite is drawn on top of the normal one rather than replacing it; when
		// pressedTexture is null, only the normal sprite shows.
		if (pressedTexture != null && pressed) {
			pressedTexture.setColor(pressedTint);
			pressedTexture.setBounds(fx, fy, width, height);
			pressedTexture.draw(batch);
		}
		if (overlayTexture != null) {
			// The overlay keeps the widget's width and takes a height of width × overlayScale, for
			// example 50 for a width of 100 and a scale of 0.5.
			overlayTexture.setBounds(fx, fy, width, width * overlayScale);
			overlayTexture.draw(batch);
		}
	}
}
