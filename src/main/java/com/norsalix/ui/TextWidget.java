/*
 * Widget that draws a string in its font and tint at its aligned position, and caches the text's
 * measured width and height whenever the text changes.
 */
package com.norsalix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextWidget extends Widget {
	String text;
	float textWidth, textHeight;
	BitmapFont font;
	
	public TextWidget(String aText, BitmapFont aFont) {
		font = aFont;
		setText(aText);
	}
	
	public void setText(String aText) {
		// Compares references, so only a different String object triggers re-measuring. The
		// constructor measures any non-null initial text, because text starts out null.
		if (text != aText) {
			text = aText;
			textWidth = font.getBounds(text).width;
			textHeight = font.getBounds(text).height;
		}
	}
	
	@Override
	public void touchDown(float x, float y, float w, float h) {
		super.touchDown(x, y, w, h);
	}
	
	@Override
	public void renderAt(SpriteBatch batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		// The inherited tint field colours the text.
		font.setColor(tint);
		font.draw(batch, text, fx, fy);
	}
}
