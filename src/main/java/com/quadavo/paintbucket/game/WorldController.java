/*
 * Base controller for the game world: it owns the camera helper and level manager, advances both
 * each frame, and routes touches and keys into them. start() must run before update(), touchDown()
 * or dispose(), because only start() creates the level manager. Subclasses supply the pause action
 * and the game state that gates dragging. On desktop, arrow, Shift and punctuation keys pan and
 * zoom the camera for debugging.
 */
package com.quadavo.paintbucket.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.paintbucket.game.level.LevelManager;
import com.quadavo.paintbucket.util.CameraHelper;
import com.quadavo.paintbucket.util.Log;
import com.quadavo.paintbucket.util.Touch;

public class WorldController extends InputAdapter implements Disposable {

	// Attributes
	public CameraHelper cameraHelper;

	public LevelManager levelManager;

	/**
	 * Called when Escape or Back is released; it does nothing unless a subclass overrides it.
	 */
	protected void onPause()
	{
		// Overridden by sub class
	}

	/**
	 * With the default NONE, touchDragged() always returns false.
	 */
	protected GameState getGameState()
	{
		return GameState.NONE;
	}
	// create object
	public WorldController() {
		init();
	}

	// initialise camera
	private void init() {
		cameraHelper = new CameraHelper();
	}

	// initialise the level
	public void start() {
        levelManager = new LevelManager();
		levelManager.start();

        // The camera follows the level's target from the start.
        cameraHelper.setTarget(levelManager.getTarget());

	}

	// update
	public void update (float deltaTime) {
		// Frames of 0.2 seconds or more are skipped whole. For example, a 0.25 s delta is logged
		// and neither the level nor the camera advances.
		if(deltaTime >= 0.2) {
			Log.debug("WARNING >> DELTA TIME NOT VALID; TIME =", deltaTime+"");
			return;
		}

		handleInputGame(deltaTime);

		handleDebugInput(deltaTime);

		levelManager.update(deltaTime);
		cameraHelper.update(deltaTime);

	}

	//DEBUG KEY STRIKES
	//
	private void handleDebugInput (float deltaTime) {
		// ignore if on mobile phone or simulator
		if (Gdx.app.getType() != Application.ApplicationType.Desktop)
			return;

		// Manual panning applies only while the camera is not following the level target.
		if (!cameraHelper.hasTarget(levelManager.getTarget())) {
			// camera controls (move)
			float camMoveSpeed = 5.0f * deltaTime;
			// Pan speed is 5 units per second, or five times that with left Shift. At a 0.016 s
			// frame that is 0.08 per frame, or 0.4 shifted.
			float camMoveSpeedAccelerationFactor = 5.0f;
			if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT)) {
				camMoveSpeed *= camMoveSpeedAccelerationFactor;
			}
			if (Gdx.input.isKeyPressed(Keys.LEFT)) {
				moveCamera(-camMoveSpeed, 0);
			}
			if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
				moveCamera(camMoveSpeed, 0);
			}
			if (Gdx.input.isKeyPressed(Keys.UP)) {
				moveCamera(0, camMoveSpeed);
			}
			if (Gdx.input.isKeyPressed(Keys.DOWN)) {
				moveCamera(0, -camMoveSpeed);
			}
			if (Gdx.input.isKeyPressed(Keys.BACKSPACE)) {
				cameraHelper.setPosition(0, 0);
			}
		}

		// camera controls (zoom)
		float camZoomSpeed = 1.0f * deltaTime;
		// Zoom changes by 1 per second, or 5 with left Shift. Comma adds, period subtracts and
		// slash resets the zoom to 1.
		float camZoomSpeedAccelerationFactor = 5.0f;
		if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
			camZoomSpeed *= camZoomSpeedAccelerationFactor;

		if (Gdx.input.isKeyPressed(Keys.COMMA))
			cameraHelper.addZoom(camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.PERIOD))
			cameraHelper.addZoom(-camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.SLASH))
			cameraHelper.setZoom(1);
	}

	// user input handling (polls input state without acting on it)
	private void handleInputGame (float deltaTime) {
		cameraHelper.hasTarget(levelManager.getTarget());
		if (!Gdx.input.isTouched()) {
			Gdx.input.isKeyPressed(Keys.SPACE);
		}
	}

	// move camera
	private void moveCamera (float x, float y) {
		// The offsets are added to the current camera position.
		x += cameraHelper.getPosition().x;
		y += cameraHelper.getPosition().y;
		cameraHelper.setPosition(x, y);
	}

	// check for key strikes
	@Override
	public boolean keyUp (int keycode) {
		// debug keys
		if (keycode == Keys.R) {
			// Replaces the camera helper with a new one, so the follow target set in start() does
			// not carry over.
			init();
		}
		// toggle camera follow
		if (keycode == Keys.ENTER) {
			// Toggles between no target and the level target.
			cameraHelper.setTarget(cameraHelper.hasTarget() ? null: levelManager.getTarget());
			Gdx.app.debug("", "Camera follow enabled: " + cameraHelper.hasTarget());
		}
		// pause
		else if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
			onPause();
		}
		// Returning false leaves the key unconsumed, so any other input processor still receives
		// it.
		return false;
	}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		if(getGameState() == GameState.PLAYING){
			return super.touchDragged(screenX, screenY, pointer);
		}
		else {
			return false;
		}
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// The inherited result is false. The touch is converted to world coordinates through Touch
		// and passed to the level whatever the game state.
		boolean res = super.touchDown(x, y, pointer, button);
		Vector2 point = Touch.unproject(new Vector3(x, y, 0));

		levelManager.touchDown(point);


		return res;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return super.touchUp(x, y, pointer, button);
	}

	/**
	 * Dipose memory
	 */
	@Override
	public void dispose () {
		// Requires start() to have run, since levelManager is null otherwise.
		levelManager.dispose();
	}

	/**
	 * Overridable stub to update UI information
	 * @param deltaTime
	 */
	public void updateUi(float deltaTime){

	}
}
