package com.quadavo.paintbucket.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.quadavo.paintbucket.AdsManager;
import com.quadavo.paintbucket.screens.AbstractGameScreen;
import com.quadavo.paintbucket.screens.transitions.ScreenTransition;

/**
 * Runs the current screen: each frame, resize, pause and resume go to it, and input goes to the
 * processor it offers at that moment. Every caller passes a null transition, so screens switch at
 * once.
 */
public abstract class DirectedGame implements ApplicationListener {

	/**
	 * Null until the first setScreen.
	 */
	private AbstractGameScreen currScreen;

	/**
	 * Hides the current screen, then shows the new one and sizes it to the window; nothing is
	 * rendered here.
	 */
	public void setScreen(AbstractGameScreen screen, ScreenTransition screenTransition) {
		// The old screen is hidden before the new one is shown, so the two never hold their
		// resources at once.
		if (currScreen != null) currScreen.hide();
		currScreen = screen;
		currScreen.show();
		currScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void render() {
		// Read once, so the screen and the ad timer advance by the same amount each frame.
		float deltaTime = Gdx.graphics.getDeltaTime();
		// The screen's processor changes with its state, so it is asked for again every frame.
		Gdx.input.setInputProcessor(currScreen.getInputProcessor());
		currScreen.render(deltaTime);
		// Ad waits count rendered frame time, not wall-clock time.
		AdsManager.instance.update(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
		currScreen.resize(width, height);
	}

	@Override
	public void pause() {
		currScreen.pause();
	}

	@Override
	public void resume() {
		currScreen.resume();
	}
}
