package com.badlogic.gdx;

/** Stand-in for libGDX's Input: holds the processor that the backend hands touches and keys to. */
public class Input {
	InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
