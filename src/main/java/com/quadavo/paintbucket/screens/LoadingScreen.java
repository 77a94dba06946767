package com.quadavo.paintbucket.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.screens.stage.LoadingStage;

/**
 * Shows the loading image while the asset manager loads what Assets.init queued, then calls
 * onLoadComplete once.
 */
public abstract class LoadingScreen extends AbstractGameScreen {

	private LoadingStage loadingStage;
	/**
	 * Keeps onLoadComplete to one call, since the asset manager keeps reporting done on later
	 * frames.
	 */
	private boolean loaded;

	public LoadingScreen(CoreGame game) {
		super(game);
	}

	public abstract void onLoadComplete();

	@Override
	public void render(float deltaTime) {
		// Cleared to black each frame before the loading image is drawn.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		loadingStage.act(deltaTime);
		loadingStage.draw();

		// Drawn first, because onLoadComplete usually switches the screen and hides this one.
		if (!loaded && Assets.instance.assetManager.update()) {
			loaded = true;
			onLoadComplete();
		}
	}

	@Override
	public void resize(int width, int height) {
		// Needs the stage made in show; setScreen calls show before resize.
		loadingStage.build();
	}

	@Override
	public void show() {
		loadingStage = new LoadingStage() {
			@Override
			public void close() {
			}
		};
	}

	@Override
	public void hide() {
		// The stage is rebuilt on the next show.
		loadingStage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}
}
