/*
 * Holds one level's stud, UI manager and game mode, and passes calls from the controller on to
 * them. start builds the stud and mode and loads the mode; update advances the UI, advances the
 * mode once it is ready, and then copies the score to the display. A touch on a loaded mode
 * readies it and hides the start indicator. start must run before update, render, touchDown or
 * dispose, since stud and mode are null until then.
 */
package com.quadavo.paintbucket.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.paintbucket.game.mode.Arcade;
import com.quadavo.paintbucket.game.mode.GameMode;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.game.objects.Stud;
import com.quadavo.paintbucket.ui.UIManager;

public class LevelManager implements Disposable {

	Stud stud;
	UIManager uIManager = new UIManager();
	protected GameMode<Droplet> mode;

	public LevelManager() {
	}

	public void start() {
		stud = new Stud(); 
		stud.setPosition(0, 0);
		mode = new Arcade() {
			@Override
			protected void onloaded() {
				super.onloaded();
			}
		};
		mode.load();
		
		uIManager.scoreDisplay.setBestScore((int) mode.getBestScore());
		// With a best score of at least 3, play begins immediately instead of waiting for the
		// first touch.
		if (mode.getBestScore() >= 3.0f) {
			mode.ready();
			uIManager.startIndicator.hide();
		} 

	}

	public void update(float deltaTime) {
		uIManager.update(deltaTime);
		if (mode.isReady()) {
			mode.update(deltaTime);
		}
		// The score is copied every frame, including before the mode is ready.
		uIManager.scoreDisplay.setScore((int) mode.getScore());
	}

	public void render(SpriteBatch batch) {
		uIManager.render(batch);
		mode.render(batch);
	}

	public GameObject getTarget() {
		return stud;
	}

	public void touchDown(Vector2 point) {
		if (mode.isLoaded()) {
			mode.touchDown(point);
			if (!mode.isReady()) {
				mode.ready();
				uIManager.startIndicator.hide();
			}
		}
	}

	public GameMode<Droplet> getGameMode() {
		return mode;
	}

	@Override
	public void dispose() {
		uIManager.dispose();
		stud.dispose();
		mode.dispose();
	}

	public void renderUI(SpriteBatch batch) {
		uIManager.renderUI(batch);
	}

}
