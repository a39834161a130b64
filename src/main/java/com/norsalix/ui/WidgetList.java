/*
 * Flat list of top-level widgets that renders the visible ones and routes touch input to them.
 * handleTouch converts a screen point to world coordinates and sends it, as a press or a release,
 * to the first visible widget that contains it.
 */
package com.norsalix.ui;

import com.norsalix.Point;
import com.norsalix.Viewport;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class WidgetList {
	public ArrayList<Widget> widgets;
	
	public WidgetList() {
		widgets = new ArrayList<Widget>();
	}
	
	public void add(Widget widget) {
		widgets.add(widget);
	}
	
	public void render(SpriteBatch batch, float width, float height) {
		for (Widget pane: widgets)
			if (pane.visible)
				pane.render(batch, width, height);
	}
	
	public boolean touchDown(float x, float y, float w, float h) {
		// Earlier widgets take precedence: only the first visible widget that is hit receives the
		// event, and true is returned. False means no widget was hit.
		for (Widget pane: widgets)
			if (pane.visible && pane.contains(x, y, w, h)) {
				pane.touchDown(x, y, w, h);
				return true;
			}
		return false;
	}
	
	public boolean touchUp(float x, float y, float w, float h) {
		for (Widget pane: widgets)
			if (pane.visible && pane.contains(x, y, w, h)) {
				pane.touchUp(x, y, w, h);
				return true;
			}
		return false;
	}
	
	public void handleTouch(Point point, Viewport viewport) {
		// A positive action counts as a press and anything else as a release. The area passed is
		// the base size times Viewport.scale.
		if (point.action > 0)
			touchDown(
					viewport.toWorldX(point.x),
					viewport.toWorldY(point.y),
					Viewport.baseWidth * Viewport.scale,
					Viewport.baseHeight * Viewport.scale);
		else
			touchUp(
					viewport.toWorldX(point.x),
					viewport.toWorldY(point.y),
					Viewport.baseWidth * Viewport.scale,
					Viewport.baseHeight * Viewport.scale);
	}
}
