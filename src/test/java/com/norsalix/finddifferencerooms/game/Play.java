package com.norsalix.finddifferencerooms.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Vector2;
import com.norsalix.Logger;
import com.norsalix.Logger2;
import com.norsalix.Viewport;
import com.norsalix.finddifferencerooms.AndroidLauncher;
import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.ui.Widget;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the game from AndroidLauncher and plays it as a player does: taps on its view, keys, frames. */
class Play {
	final ActivityController<AndroidLauncher> activity = Robolectric.buildActivity(AndroidLauncher.class).create();
	final List<String> log = new ArrayList<String>();
	final GameState game;

	Play() {
		// This is set in the constructor body, after create() has run in the field initialiser, so
		// lines from onCreate are not in log. The sink is static, so each Play takes it over from
		// the last.
		Logger.sink = new Logger2() {
			@Override
			public void log(String message) {
				log.add(message);
			}
		};
		activity.start().postCreate(null).resume().visible();
		game = until(MainMenuScreen.class).game;
	}

	void frames(int count) {
		// Each frame is 16 ms of looper time, the interval AndroidApplication posts renders at.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	Viewport screen() {
		return Viewport.controller == null ? null : Viewport.controller.screen;
	}

	/** frames until a screen of that type is current and has laid itself out */
	<T extends Viewport> T until(Class<T> type) {
		// Gives up after 600 frames (9.6 s of looper time). The cast then throws
		// ClassCastException if a different screen is current.
		for (int i = 0; i < 600 && !type.isInstance(screen()); i++)
			frames(1);
		frames(1);
		return type.cast(screen());
	}

	/** a tap at a place of the 900-unit layout */
	void tap(float x, float y) {
		View view = ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
		// This inverts toWorldX and toWorldY. With scale 0.5 and originY 150, layout y 450 becomes
		// pixel 600.
		float px = (x - Viewport.originX) / Viewport.scale, py = (y - Viewport.originY) / Viewport.scale;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
		frames(1);
	}

	void tap(Widget widget) {
		tap(widget.x + widget.width / 2, widget.y + widget.height / 2);
	}

	/** a tap at a place of the left picture (right == false) or the right one, in the picture's pixels */
	void tapPicture(GameScreen screen, boolean right, float x, float y) {
		Vector2 panel = right ? screen.rightPanel : screen.leftPanel;
		// Picture pixels scale by panel over image size. With a 450-unit panel over a 600-pixel
		// image, pixel 300 lands at panel.x + 225.
		tap(panel.x + x * screen.panelSize.x / screen.imageSize.x, panel.y + y * screen.panelSize.y / screen.imageSize.y);
	}

	void find(GameScreen screen, int difference, boolean right) {
		Vector2 place = game.getHotspots(difference).get(0);
		tapPicture(screen, right, place.x, place.y);
	}

	/** a tap in the middle of the left picture, where no difference lies */
	void miss(GameScreen screen) {
		tapPicture(screen, false, screen.imageSize.x / 2, screen.imageSize.y / 2);
	}

	GameScreen start() {
		MainMenuScreen menu = until(MainMenuScreen.class);
		tap(menu.stage.widgets.get(1));
		return until(GameScreen.class);
	}

	void key(int keyCode) {
		activity.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(1);
	}
}
