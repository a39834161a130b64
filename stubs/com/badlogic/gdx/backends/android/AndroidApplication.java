package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's AndroidApplication: shows a plain view; once it has its size the
 * listener is created and resized, then renders a frame about every 16 ms on the main looper while the activity
 * is resumed. Touches on the view and key presses go to Gdx.input's processor. Nothing is drawn.
 */
public class AndroidApplication extends Activity {
	final Handler handler = new Handler(Looper.getMainLooper());
	ApplicationAdapter listener;
	boolean created, resumed;
	final Runnable frame = new Runnable() {
		@Override
		public void run() {
			listener.render();
			handler.postDelayed(this, 16);
		}
	};

	public void initialize(final ApplicationAdapter listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		created = false;
		Gdx.gl = new GL20();
		Gdx.files = new Files(this);
		Gdx.audio = new Audio();
		Gdx.input = new Input();
		setContentView(new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				if (!created)
					listener.create();
				created = true;
				listener.resize(width, height);
				loop();
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				InputProcessor processor = Gdx.input.getInputProcessor();
				int index = event.getActionIndex();
				int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
				if (processor == null)
					return true;
				switch (event.getActionMasked()) {
				// Each touch goes straight to the processor on the UI thread, whereas libGDX
				// queues input events and hands them over on its render thread before a frame.
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					processor.touchDown(x, y, pointer, 0);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					processor.touchUp(x, y, pointer, 0);
					break;
				}
				return true;
			}
		});
	}

	void loop() {
		handler.removeCallbacks(frame);
		if (created && resumed)
			handler.postDelayed(frame, 16);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		loop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener gets no pause call in this stub, whereas libGDX's AndroidApplication pauses
		// it.
		resumed = false;
		loop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor != null)
			processor.keyDown(keyCode);
		return super.onKeyDown(keyCode, event);
	}
}
