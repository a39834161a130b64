/*
 * Base of a widget tree: each widget has a position, size, tint, visibility and a list of
 * children, and works out its on-screen origin from alignment flags against the area width and
 * height passed in. Touch events reach children in coordinates relative to the parent's aligned
 * origin, and rendering passes the parent's offset down to each child.
 */
package com.norsalix.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Widget {
	public float x, y, width, height;
	public Color tint = new Color(1f, 1f, 1f, 1f);
	public Widget parent = null;
	public ArrayList<Widget> children = new ArrayList<Widget>();
	public boolean yAligned = true;
	public boolean yAlignEnd = false;
	public boolean xAligned = true;
	public boolean xAlignEnd = false;
	public boolean visible = true;
	
	/**
	 * With both flags set the widget is centred, with only xAlignEnd it is pinned to the right
	 * edge, and otherwise x is used as is. With x 10, w 800 and width 200, centring gives 310 and
	 * pinning gives 610.
	 */
	public float alignX(float w) {
		if (xAligned)
			if (xAlignEnd)
				return x + (w - width) / 2f;
			else
				return x;
		else if (xAlignEnd)
			return x + w - width;
		else
			return x;
	}

	/**
	 * Applies the same rules as alignX on the vertical axis, using height and h.
	 */
	public float alignY(float h) {
		if (yAligned)
			if (yAlignEnd)
				return y + (h - height) / 2f;
			else
				return y;
		else if (yAlignEnd)
			return y + h - height;
		else
			return y;
	}
	
	/**
	 * Edges count as inside, so a point lying exactly on the far edge still hits.
	 */
	public boolean contains(float x, float y, float w, float h) {
		float fx = alignX(w);
		float fy = alignY(h);
		return fx <= x && fy <= y && x <= fx + width && y <= fy + height;
	}
	
	public void touchDown(float x, float y, float w, float h) {
		// Children receive the event only when the point falls inside this widget.
		if (contains(x, y, w, h))
			for (Widget child: children)
				child.touchDown(x - alignX(w), y - alignY(h), w, h);
	}
	
	public void touchUp(float x, float y, float w, float h) {
		if (contains(x, y, w, h))
			for (Widget child: children)
				child.touchUp(x - alignX(w), y - alignY(h), w, h);
	}
	
	public void render(SpriteBatch batch, float w, float h) {
		renderAt(batch, 0f, 0f, w, h);
	}

	/**
	 * The base draws only the children. Subclasses call this first with their aligned position, so
	 * children are drawn beneath the subclass's own image or text.
	 */
	protected void renderAt(SpriteBatch batch, float x, float y, float w, float h) {
		for (Widget child: children)
			child.renderAt(batch, x, y, w, h);
	}
}
