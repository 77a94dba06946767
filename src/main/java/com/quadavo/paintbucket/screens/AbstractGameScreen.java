/*
 * Base class for the game's screens. It keeps the CoreGame reference that subclasses use for
 * navigation and platform calls. When reloadAssets is left true, resume() rebuilds the shared
 * Assets with a new AssetManager.
 */
package com.quadavo.paintbucket.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.game.Assets;

public abstract class AbstractGameScreen implements Screen {

	protected boolean reloadAssets = true;

	protected CoreGame game;

	public AbstractGameScreen(CoreGame game) {
		this.game = game;
	}

	public abstract void render(float deltaTime);

	public abstract void resize(int width, int height);

	public abstract void show();

	public abstract void hide();

	public abstract void pause();

	public void resume() {
		if(reloadAssets){
			Assets.instance.init(new AssetManager());
		}
	};

	/**
	 * Each subclass returns the processor that should receive input in its current state.
	 */
	public abstract InputProcessor getInputProcessor();
}
