/*
 * In-game overlay holding a pause panel: a background image with resume, instant-replay and menu
 * buttons that hand off to abstract callbacks. build creates the buttons and layout and must run
 * before update, which each frame shows the panel only while the game state is PAUSED and hides it
 * otherwise. The back and delete keys switch between PLAYING and PAUSED through onPause and
 * onPlay.
 */
package com.quadavo.paintbucket.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.util.AudioManager;

public abstract class GameStage extends AbstractStage {

	private Button resumeButton;

	private Button menubutton;

	private Button replaybutton;

	public void update(float delta) {

		// Visibility is reapplied every frame, so a state change made elsewhere shows on the next
		// update without any extra call.
		if (getGameState() == GameState.PAUSED) {
			resumeButton.setVisible(true);
			menubutton.setVisible(true);
			replaybutton.setVisible(true);
			pausebackground.setVisible(true);
		} else {
			resumeButton.setVisible(false);
			menubutton.setVisible(false);
			replaybutton.setVisible(false);
			pausebackground.setVisible(false);
		}
	}

	public void build() {
		resumeButton = new Button(Assets.instance.ui.skin, "resumebutton");
		resumeButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onPlay();
			}
		});

		menubutton = new Button(Assets.instance.ui.skin, "menubutton");
		menubutton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onQuit();
			}
		});

		replaybutton = new Button(Assets.instance.ui.skin, "instantreplay");
		replaybutton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onReplay();
			}
		});

		Table layerQuit = buildQuitControl();
		Table layerPausebackground = buildPauseBackgroundLayer();

		// clear drops actors from an earlier build, since each build creates new buttons.
		clear();

		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// The background goes in first so the button row is drawn over it.
		stack.add(layerPausebackground);
		stack.add(layerQuit);

	}

	Image pausebackground;

	private Table buildPauseBackgroundLayer() {
		Table table = new Table();

		// The image is taken from Assets rather than created here; update shows and hides this
		// same object.
		pausebackground = Assets.instance.ui.pausebackground;

		table.center();
		table.add(pausebackground);
		return table;
	}

	protected abstract GameState getGameState();

	protected abstract void onPlay();

	protected abstract void onQuit();

	private Table buildQuitControl() {
		Table table = new Table();
		table.center();
		table.row();
		table.padTop(40);
		table.add(resumeButton);
		// Replay sits between resume and menu with 25 units of space on each side.
		table.add(replaybutton).padRight(25).padLeft(25);
		table.add(menubutton);
		return table;
	}

	@Override
	public boolean keyDown(int keyCode) {

		// Back and delete act as a pause toggle; in any state other than PLAYING or PAUSED only
		// the click sound plays. The event still goes on to Stage.keyDown afterwards.
		if (keyCode == Keys.BACK || keyCode == Keys.DEL) {
			AudioManager.instance.play(Assets.instance.sounds.click);
			if (getGameState() == GameState.PLAYING)
				onPause();
			else if (getGameState() == GameState.PAUSED)
				onPlay();
		}

		return super.keyDown(keyCode);
	}

	@Override
	public Texture getBackground() {
		return null;
	}

	public abstract void onReplay();

	protected abstract void onPause();
}
