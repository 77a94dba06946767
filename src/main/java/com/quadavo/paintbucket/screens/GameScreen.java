/*
 * Runs one round of play. show() builds the pause stage and the end stage, then start() creates
 * the world controller and renderer and begins the level. A single gameState field decides each
 * frame whether the world updates, which overlay draws and which input processor is handed out.
 * That field is read and written by the anonymous stage, controller and game-mode listener
 * subclasses. The listener switches the state to SUCCESS or FAILURE, records the score and builds
 * the end stage, while replay restarts the world on the same controller.
 */
package com.quadavo.paintbucket.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.quadavo.paintbucket.Awards;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.game.GameListner;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.game.WorldController;
import com.quadavo.paintbucket.game.WorldRenderer;
import com.quadavo.paintbucket.game.mode.GameMode;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.screens.stage.GameEndStage;
import com.quadavo.paintbucket.screens.stage.GameStage;
import com.quadavo.paintbucket.util.GamePreferences;

public class GameScreen extends AbstractGameScreen {

	private WorldController worldController;
	private WorldRenderer worldRenderer;
	GameStage gameStage;
	GameEndStage gameEndStage;
	/**
	 * Set by pause() and cleared by resume(); while it is true, render does no updating or drawing
	 * at all.
	 */
	boolean minimize = false;
	GameState gameState = GameState.NONE;
	InputMultiplexer inputMultiplexer;
	GameMode<Droplet> gameMode;

	public GameScreen(CoreGame game) {
		super(game);
	}

	@Override
	public void render(float deltaTime) {

		// In PLAYING both the world and the UI advance. In PAUSED only the UI advances, so the
		// world stays frozen. In SUCCESS and FAILURE neither updates, but the world is still drawn
		// beneath the end stage.
		if (!minimize) {

			if (gameState == GameState.PLAYING) {
				worldController.update(deltaTime);
				worldController.updateUi(deltaTime);
			} else if (gameState == GameState.PAUSED) {
				worldController.updateUi(deltaTime);
			}

			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			worldRenderer.render(gameState);

			// The overlay is drawn after the world so that it sits on top; PLAYING and NONE draw
			// no overlay.
			if (gameState == GameState.PAUSED) {
				gameStage.act(deltaTime);
				gameStage.update(deltaTime);
				gameStage.draw();
			} else if (gameState == GameState.SUCCESS
					|| gameState == GameState.FAILURE) {

				gameEndStage.act(deltaTime);
				gameEndStage.update(deltaTime);
				gameEndStage.draw();
			}

		}

	}

	@Override
	public void resize(int width, int height) {
		worldRenderer.resize(width, height);
		// Only the pause stage is rebuilt for the new size; the end stage is built when a round
		// ends.
		gameStage.build();
	}

	@Override
	public void show() {
		Gdx.input.setCatchBackKey(true);
		// The stages must exist before start(): the multiplexer adds gameStage, and the game-mode
		// listener builds gameEndStage.
		setupGameStage();
		setupGameEndStage();
		start();
	}

	private void setupGameEndStage() {
		gameEndStage = new GameEndStage() {

			public void onContinue() {
				close();
			}

			@Override
			public void onReplay() {
				// Replaying from the end screen loads an ad first; replaying from the pause stage
				// does not.
				loadAd();
				replay();
			}

			@Override
			public GameMode onGetGameMode() {
				return gameMode;
			}

			@Override
			public GameState getGameState() {
				return gameState;
			}

			@Override
			public void onShowAd() {
				game.showAdd();
			}

			@Override
			public void onFacebookShare() {
				game.facebookShare();
			}

			@Override
			public void onTwitterShare() {
				game.twitterShare();
			}

			@Override
			public void onShareDialog() {
				game.showShareDialog();
			}
		};
	}

	private void setupGameStage() {
		gameStage = new GameStage() {

			@Override
			protected void onQuit() {
				close();
			}

			@Override
			public void onReplay() {
				replay();
			}

			@Override
			protected GameState getGameState() {
				return gameState;
			}

			@Override
			protected void onPause() {
				gameState = GameState.PAUSED;
			}

			@Override
			protected void onPlay() {
				gameState = GameState.PLAYING;
			}

		};

		gameStage.build();
	}

	private void start() {
		Gdx.input.setCatchBackKey(true);
		GamePreferences.instance.load();

		worldController = new WorldController() {
			@Override
			public GameState getGameState() {
				return gameState;
			}

			@Override
			public void onPause() {
				gameState = GameState.PAUSED;
			}
		};

		// The renderer draws from this controller, so it must be created after the controller.
		worldRenderer = new WorldRenderer(worldController);

		startWorld();
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(gameStage);
		inputMultiplexer.addProcessor(worldController);
	}

	private void startWorld() {
		worldController.start();
		// The game mode is fetched after start(), and a new listener is attached on every replay.
		gameMode = worldController.levelManager.getGameMode();
		gameMode.setEventListner(new GameListner() {

			@Override
			public void onSuccess() {
				gameState = GameState.SUCCESS;
				// The score is updated before the end stage is built, so the end stage, which
				// reads the mode through onGetGameMode, sees the final score.
				gameMode.updateScore(GameState.SUCCESS);
				gameEndStage.build();
				updateGooglePlay();
			}

			// Runs only when signed in. The best score is cast to int; an achievement is unlocked
			// only when Awards maps that score to a non-null id, and the score is then submitted
			// to the main leaderboard.
			private void updateGooglePlay() {
				if (game.getSignedInGPGS()) {
					int bestScore = (int) gameMode.getBestScore();
					String leaderBoard = Awards.getLeaderBoardID(bestScore);
					if(leaderBoard != null)
						game.unlockAchievementGPGS(leaderBoard);
					game.submitScoreGPGS(bestScore, Awards.MAIN_LEADERBOARD);
				}
			}

			@Override
			public void onFailure() {
				gameState = GameState.FAILURE;
				gameMode.updateScore(GameState.FAILURE);
				gameEndStage.build();
				updateGooglePlay();
			}

			@Override
			public void onScoreAquire(GameObject obj) {

			}
		});

		// The state becomes PLAYING only after the listener is attached.
		gameState = GameState.PLAYING;
	}

	@Override
	public void hide() {
		// Releases what show() created and stops catching the back key it enabled.
		worldController.dispose();
		worldRenderer.dispose();
		gameStage.dispose();
		gameEndStage.dispose();
		Gdx.input.setCatchBackKey(false);
	}

	@Override
	public void pause() {
		minimize = true;
	}

	public void resume() {
		super.resume();
		minimize = false;
	}

	@Override
	public InputProcessor getInputProcessor() {

		InputAdapter inputProcessor = null;
		// With no default branch, the NONE state returns null.
		switch (gameState) {
		case PLAYING:
			inputProcessor = worldController;
			break;
		case PAUSED:
			inputProcessor = gameStage;
			break;
		case FAILURE:
		case SUCCESS:
			inputProcessor = gameEndStage;
			break;
		}
		return inputProcessor;
	}

	protected void replay() {
		startWorld();
	}

	private void loadAd() {
		game.loadAd();
	}

	private void close() {
		// Leaving the round replaces this screen with a new main menu.
		game.setScreen(new MainScreen(game),null);
	}

	@Override
	public void dispose() {

	}

}
