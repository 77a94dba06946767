/*
 * Help screen that draws the instruction background with one back button in the bottom-left
 * corner. Tapping it, or pressing back or delete, plays the click sound and calls the subclass's
 * close. The constructor creates the button; build lays it out and clears the stage first, so it
 * can run again.
 */
package com.quadavo.paintbucket.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.util.AudioManager;

public abstract class InstructionStage extends AbstractStage {

	private Button backButton;

	public InstructionStage() {
		init();
	}

	public void init() {

		backButton = new Button(Assets.instance.ui.skin, "prevbutton");
		backButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				close();
			}
		});
	}

	public void build() {
		Table layerNavbutton = buildNavbuttonLayer();

		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerNavbutton);

	}

	private Table buildNavbuttonLayer() {
		Table table = new Table();
		table.bottom().left().padBottom(10).padLeft(10);
		table.row();
		table.add(backButton);
		return table;
	}

	@Override
	public boolean keyDown(int keyCode) {

		if (keyCode == Keys.BACK || keyCode == Keys.DEL) {
			AudioManager.instance.play(Assets.instance.sounds.click);
			close();
		}
		// Back-key catching is switched off on every key press, not only on back or delete, so
		// later back presses are left to the system.
		Gdx.input.setCatchBackKey(false);
		return super.keyDown(keyCode);
	}

	public abstract void close();

	@Override
	public Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.instruction;
	}
}
