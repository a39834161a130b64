package com.norsalix.ui;

import com.badlogic.gdx.graphics.g2d.f;

public class TextWidget extends Widget {
	String text;
	float textWidth, textHeight;
	com.badlogic.gdx.graphics.g2d.b font;
	
	public TextWidget(String aText, com.badlogic.gdx.graphics.g2d.b aFont) {
		font = aFont;
		setText(aText);
	}
	
	public void setText(String aText) {
		if (text != aText) {
			text = aText;
			textWidth = font.a(text).a;
			textHeight = font.a(text).b;
		}
	}
	
	@Override
	public void touchDown(float x, float y, float w, float h) {
		super.touchDown(x, y, w, h);
	}
	
	@Override
	public void renderAt(f batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		font.a(tint);
		font.a(batch, text, fx, fy);
	}
}
