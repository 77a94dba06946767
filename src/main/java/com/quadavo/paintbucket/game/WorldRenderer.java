/*
 * Draws each frame in up to three SpriteBatch passes: a full-screen background picked from the
 * controller's game state, then, only while playing or paused, the level under the world camera
 * and the UI plus an optional FPS counter under the GUI camera. Both cameras are created here and
 * stored in the shared Global fields that each pass reads. resize recomputes their viewport widths
 * from the window's aspect ratio. The single batch is owned by this renderer and released in
 * dispose.
 */
package com.quadavo.paintbucket.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.paintbucket.util.Constants;
import com.quadavo.paintbucket.util.GamePreferences;

public class WorldRenderer implements Disposable {
	private SpriteBatch batch;
	private WorldController worldController;

	// Initialization section
	public WorldRenderer(WorldController worldController) {
		this.worldController = worldController;
		init();
	}

	private void init() {
		batch = new SpriteBatch();
		initCamera();
	}

	private void initCamera() {
		Global.worldCamera = new OrthographicCamera(Constants.VIEWPORT_WIDTH,
				Constants.VIEWPORT_HEIGHT);
		Global.worldCamera.position.set(0, 0, 0);
		Global.worldCamera.update();

		Global.GUIcamera = new OrthographicCamera(Constants.VIEWPORT_GUI_WIDTH,
				Constants.VIEWPORT_GUI_HEIGHT);
		Global.GUIcamera.position.set(0, 0, 0);
		// setToOrtho(true) resets the viewport to the window's pixel size and re-centres the
		// camera with y pointing down, so the size and position set just above are replaced until
		// resize runs.
		Global.GUIcamera.setToOrtho(true); // flip y-axis
		Global.GUIcamera.update();
	}

	// Initialization section end

	// Render method
	public void render(GameState gameState) {
		// The background is drawn in every state, so the SUCCESS and FAILURE screens show on their
		// own without the level or UI.
		renderBackGround(batch);
		if (gameState == GameState.PLAYING || gameState == GameState.PAUSED) {
			renderWorld(batch);
			renderGui(batch);
		}
	}

	private void renderBackGround(SpriteBatch batch) {
		Texture gamebackground = Assets.instance.assetBackgroundTexture.gamebackground;
		
		GameState gameState = worldController.getGameState();
		Texture texture;
		// Only SUCCESS and FAILURE get their own texture; every other state falls through to the
		// game background.
		switch (gameState) {
		case SUCCESS:
			texture = Assets.instance.assetBackgroundTexture.successbackground;
			break;
		case FAILURE:
			texture = Assets.instance.assetBackgroundTexture.failurebackground;
			break;
		default:
			texture = Assets.instance.assetBackgroundTexture.gamebackground;
		}
		
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		// The width and height are the window size in pixels, interpreted in the GUI camera's
		// units.
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.end();

	}

	private void renderWorld(SpriteBatch batch) {
		// The camera helper is applied before reading the combined matrix so that this frame uses
		// the current camera position.
		worldController.cameraHelper.applyTo(Global.worldCamera);
		batch.setProjectionMatrix(Global.worldCamera.combined);
		batch.begin();
		worldController.levelManager.render(batch);
		batch.end();
	}

	protected void renderGui(SpriteBatch batch) {
		batch.setProjectionMatrix(Global.GUIcamera.combined);
		batch.begin();
		worldController.levelManager.renderUI(batch);
		// The counter is drawn inside the UI pass, so it relies on the batch already being begun
		// here.
		if (GamePreferences.instance.showFpsCounter) renderGuiFpsCounter(batch);
		batch.end();
		
	}

	public void renderGuiFpsCounter(SpriteBatch batch) {
		// The text is placed 110 and 35 units in from the far edges of the GUI viewport.
		float x = Global.GUIcamera.viewportWidth - 110;
		float y = Global.GUIcamera.viewportHeight - 35;
		int fps = Gdx.graphics.getFramesPerSecond();
		BitmapFont fpsFont = Assets.instance.fonts.defaultSmall;
		// For example, 44 FPS fails the first test and passes the second, so it shows in yellow.
		if (fps >= 45) {
			// 45 or more FPS show up in green
			fpsFont.setColor(0, 1, 0, 1);
		} else if (fps >= 30) {
			// 30 or more FPS show up in yellow
			fpsFont.setColor(1, 1, 0, 1);
		} else {
			// less than 30 FPS show up in red
			fpsFont.setColor(1, 0, 0, 1);
		}
		fpsFont.draw(batch, "FPS: " + fps, x, y);
		// The font is a shared asset, so its colour is restored; otherwise later text drawn with
		// it would keep the FPS colour.
		fpsFont.setColor(1, 1, 1, 1); // white
	}

	// Render method end

	public void resize(int width, int height) {
		// The world camera keeps the height it was built with and scales its width by the window's
		// width-to-height ratio, so a wider window shows more of the world horizontally.
		Global.worldCamera.viewportWidth = (Constants.VIEWPORT_HEIGHT / height)
				* width;
		Global.worldCamera.update();

		Global.GUIcamera.viewportHeight = Constants.VIEWPORT_GUI_HEIGHT;
		Global.GUIcamera.viewportWidth = (Constants.VIEWPORT_GUI_HEIGHT / height)
				* width;
		// Centring the camera on half its viewport puts the origin at a corner, matching the
		// background drawn from 0,0.
		Global.GUIcamera.position.set(Global.GUIcamera.viewportWidth / 2,
				Global.GUIcamera.viewportHeight / 2, 0);
		Global.GUIcamera.update();
	}

	// Dispose method
	@Override
	public void dispose() {
		// Only the batch is disposed; the textures and fonts come from Assets and are not owned
		// here.
		batch.dispose();
	}
	// Dispose method end
}
