/*
 * Shows the main menu. Each frame, the current stage's background texture is drawn across the
 * whole window with this screen's own camera and batch, and then that stage acts and draws over
 * it. currentStage switches between the menu stage and the instruction stage through the anonymous
 * callbacks. getInputProcessor hands the same stage to the input system. Menu callbacks either
 * forward to CoreGame for platform actions or start a GameScreen.
 */
package com.quadavo.paintbucket.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.paintbucket.Awards;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.screens.stage.AbstractStage;
import com.quadavo.paintbucket.screens.stage.InstructionStage;
import com.quadavo.paintbucket.screens.stage.MainStage;
import com.quadavo.paintbucket.util.Constants;
import com.quadavo.paintbucket.util.MathEx;

/**
 * <p>
 * Displays the main menu
 */
public class MainScreen extends AbstractGameScreen {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	MainStage mainStage;
	InstructionStage instructionStage;
	AbstractStage currentStage;

	public MainScreen(CoreGame game) {
		super(game);
		// Resuming the menu keeps the existing Assets instead of reloading them.
		reloadAssets = false;

		camera = new OrthographicCamera();
		// The camera is sized from the window size here and again on every resize().
		camera.setToOrtho(false, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch = new SpriteBatch();
		init();
	}

	protected void init() {
		mainStage = new MainStage() {

			@Override
			public void onPlay() {
				startGame();
			}

			@Override
			public void onMoreGame() {
				game.moreGames();
			}

			@Override
			public void onRateGame() {
				game.rateGames();
			}

			@Override
			public void onHelp() {
				// The back key is caught while the instructions are shown; the instruction stage's
				// close() releases it and returns to the menu.
				Gdx.input.setCatchBackKey(true);
				currentStage = instructionStage;
			}

			@Override
			public void onLeaderBoard() {
				game.showLeaderBoard(Awards.MAIN_LEADERBOARD);
			}

			@Override
			public void onAchievement() {
				game.showAchievements();
			}

			@Override
			public void onShareDialog() {
				game.showShareDialog();
			}
		};

		instructionStage = new InstructionStage() {

			@Override
			public void close() {
				Gdx.input.setCatchBackKey(false);
				currentStage = mainStage;
			}

		};

		currentStage = mainStage;

	}

	@Override
	public void render(float deltaTime) {
		// The background comes from whichever stage is current, so it changes along with the help
		// screen.
		Texture texture = currentStage.getBackground();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The texture is stretched to the full window size, whatever its aspect ratio.
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.end();
		currentStage.act(deltaTime);
		currentStage.draw();
	}

	protected void startGame() {
		// An ad is force-loaded before switching to a new GameScreen.
		game.forceLoadAd();
		game.setScreen(new GameScreen(game), null);
	}

	@Override
	public void resize(int width, int height) {
		camera.setToOrtho(false, width, height);
		// Each stage's viewport world size is set to the pixel size, and the camera is centred.
		// The stages are then rebuilt so their layouts match the new size.
		mainStage.getViewport().setWorldSize(width, height);
		mainStage.getViewport().update(width, height, true);
		instructionStage.getViewport().setWorldSize(width, height);
		instructionStage.getViewport().update(width, height, true);
		mainStage.build();
		instructionStage.build();
	}

	@Override
	public void show() {
		game.showAdBanner();
		mainStage.build();
		instructionStage.build();
		int rand = MathEx.randInt(1, 3);
		// The rate-and-share prompt appears only when the draw equals 1 and USER_SHARED is false.
		// Because the static flag is set first, the prompt does not appear again while the flag
		// stays true.
		if (rand == 1 && !Constants.USER_SHARED) {
			Constants.USER_SHARED = true;
			game.rateAndShareStartup();
		}
	}

	@Override
	public void hide() {
		// Disposes the stages and batch created in the constructor, and hides the banner shown in
		// show().
		mainStage.dispose();
		instructionStage.dispose();
		batch.dispose();
		game.hideAdBanner();
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public InputProcessor getInputProcessor() {
		// Input follows currentStage, so after a help switch this returns the instruction stage.
		return currentStage;
	}

}
