package com.norsalix.ui;

import com.norsalix.AtlasHelper;
import com.badlogic.gdx.graphics.g2d.f;

public class CounterWidget extends Widget {
	public long value;
	public boolean centered = false;
	public boolean localized = false;
	com.badlogic.gdx.graphics.g2d.b font;
	public com.badlogic.gdx.graphics.b color;
	
	public CounterWidget(com.badlogic.gdx.graphics.g2d.b aFont) {
		font = aFont;
		color = new com.badlogic.gdx.graphics.b(0f, 0f, 0f, 1f);
	}
	
	@Override
	public void renderAt(f batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		font.a(color);
		String text = localized
			? AtlasHelper.formatLocalized(value)
			: String.format("%d", value);
		com.badlogic.gdx.graphics.g2d.b.c bounds = font.a(text);
		if (centered)
			font.a(batch, text, fx + (width - bounds.a) * 0.5f, fy);
		else
			font.a(batch, text, fx + width - bounds.a, fy);
	}
}
