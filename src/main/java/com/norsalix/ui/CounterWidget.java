/*
 * Widget that draws a numeric value as text in a given font and colour, either right-aligned or
 * centred within its width, after rendering its children.
 */
package com.norsalix.ui;

import com.norsalix.AtlasHelper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class CounterWidget extends Widget {
	public long value;
	public boolean centered = false;
	public boolean localized = false;
	BitmapFont font;
	public Color color;
	
	public CounterWidget(BitmapFont aFont) {
		font = aFont;
		color = new Color(0f, 0f, 0f, 1f);
	}
	
	@Override
	public void renderAt(SpriteBatch batch, float vx, float vy, float w, float h) {
		float fx = alignX(w) + vx;
		float fy = alignY(h) + vy;
		super.renderAt(batch, fx, fy, w, h);
		font.setColor(color);
		// When localized is set, formatting goes through AtlasHelper.formatLocalized; otherwise
		// the plain decimal digits are drawn.
		String text = localized
			? AtlasHelper.formatLocalized(value)
			: String.format("%d", value);
		BitmapFont.TextBounds bounds = font.getBounds(text);
		// With a width of 100 and text 40 wide, centred text starts at fx + 30 and right-aligned
		// text at fx + 60.
		if (centered)
			font.draw(batch, text, fx + (width - bounds.width) * 0.5f, fy);
		else
			font.draw(batch, text, fx + width - bounds.width, fy);
	}
}
