/*
 * Main menu: play, rate and more on the left, music and sound toggles at top right, and help,
 * leaderboard, achievement and share at bottom right, with decorative vertical lines. Most buttons
 * play the click sound and call an abstract callback; the audio toggles instead flip the stored
 * preference and swap their own skin style. The constructor creates the buttons and syncs toggle
 * styles with the preferences; build reads the screen size and lays out the layers after clearing
 * the stage.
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
import com.quadavo.paintbucket.util.AudioManager;
import com.quadavo.paintbucket.util.GamePreferences;

public abstract class MainStage extends AbstractStage {

	private Button playButton;

	private Button more;

	private Button help;

	private Button leader;

	private Button badge;

	private Button share;

	private Button rate;

	private Button musicButton;

	private Button soundButton;

	/**
	 * Set by build and read by buildAudioLinesTopLayerLayer; it stays zero until build runs.
	 */
	private int height;

	public MainStage() {
		init();
	}

	public void init() {
		playButton = new Button(Assets.instance.ui.skin, "play");
		playButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onPlay();
			}
		});

		rate = new Button(Assets.instance.ui.skin, "rate");
		rate.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onRateGame();
			}
		});

		more = new Button(Assets.instance.ui.skin, "more");
		more.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);

				onMoreGame();
			}
		});

		help = new Button(Assets.instance.ui.skin, "help");
		help.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);

				onHelp();
			}
		});

		// Starts with the "on" style; checkMusicState at the end of init replaces it if the
		// preference is off.
		musicButton = new Button(Assets.instance.ui.skin, "menumusicon");
		musicButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				// The style is re-read from preferences after toggling instead of flipped locally,
				// so the icon matches the stored value.
				GamePreferences.instance.toggleMusic();
				checkMusicState();
			}
		});

		soundButton = new Button(Assets.instance.ui.skin, "menusoundon");
		soundButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				GamePreferences.instance.toggleSound();
				checkSoundState();
			}
		});

		badge = new Button(Assets.instance.ui.skin, "badge");
		badge.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onAchievement();
			}
		});

		leader = new Button(Assets.instance.ui.skin, "crown");
		leader.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onLeaderBoard();
			}
		});

		share = new Button(Assets.instance.ui.skin, "sharebutton");
		share.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onShareDialog();
			}
		});

		// Must run after both toggle buttons exist, since the checks call setStyle on them.
		checkSoundState();
		checkMusicState();
	}

	public void build() {

		int width = Gdx.graphics.getWidth();
		// Stored before the lines layer is built, because that layer's padding is derived from it.
		height = Gdx.graphics.getHeight();

		Table layerAudio = buildAudioControl();

		clear();

		// Layers are drawn in the order added, so the lines sit beneath the audio toggles and the
		// left-hand buttons.
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(buildPlayLineLayerLayer());
		stack.add(buildAudioLinesTopLayerLayer());
		stack.add(layerAudio);
		stack.add(buildPlayButtonLayerLayer());
		stack.add(buildRateButtonLayerLayer());
		stack.add(buildMoreButtonLayerLayer());
		stack.add(buildButtomButtonLayer());
	}

	private Actor buildMoreButtonLayerLayer() {
		Table table = new Table();
		table.center().left();
		// padTop 450 pushes more below the centred play button, mirroring rate's padBottom 450
		// above it.
		table.add(more).padLeft(30).padTop(450);
		return table;
	}

	private Table buildRateButtonLayerLayer() {
		Table table = new Table();
		table.center().left();
		table.add(rate).padLeft(30).padBottom(450);
		return table;
	}

	private Table buildPlayButtonLayerLayer() {
		Table table = new Table();
		table.center().left();
		table.add(playButton).padLeft(5);
		return table;
	}

	private Table buildPlayLineLayerLayer() {

		Image vline1 = new Image(Assets.instance.ui.skin, "vline");
		Table table = new Table();
		table.center().left();
		table.add(vline1).padLeft(100);
		return table;
	}

	protected Table buildButtomButtonLayer() {
		Table table = new Table();
		table.bottom().right();
		table.row();

		table.add(help).left().padRight(15);
		table.add(leader).left().padRight(15);
		table.add(badge).left().padRight(15);
		table.add(share).left().padRight(15);
		table.padBottom(15);
		return table;
	}

	private Table buildAudioLinesTopLayerLayer() {
		Image vline1 = new Image(Assets.instance.ui.skin, "vline");
		Image vline2 = new Image(Assets.instance.ui.skin, "vline");
		Table table = new Table();
		table.top().right();
		table.row();
		// Bottom padding of height minus 15 minus 38 keeps each line in a nearly screen-tall
		// top-aligned cell; a 1280-high screen gives 1227.
		table.add(vline1).left().padRight(108).padBottom((height) - 15 - 38);
		table.add(vline2).left().padRight(54).padBottom((height) - 15 - 38);
		return table;
	}

	private Table buildAudioControl() {
		Table table = new Table();
		table.top().right();
		table.row();
		// Music sits left of sound; the table's 15-unit top padding keeps both off the top edge.
		table.add(musicButton).left().padRight(15);
		table.add(soundButton).left().padRight(10);
		table.padTop(15);

		return table;
	}

	/**
	 * Chooses the skin style by the current preference; Skin.get throws if either named
	 * ButtonStyle is missing.
	 */
	private void checkSoundState() {

		if (GamePreferences.instance.isSoundOn()) {
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundon", Button.ButtonStyle.class));
		} else {
			soundButton.setStyle(Assets.instance.ui.skin.get("menusoundoff",
					Button.ButtonStyle.class));
		}
	}

	protected void checkMusicState() {
		if (GamePreferences.instance.isMusicOn()) {
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicon", Button.ButtonStyle.class));
		} else {
			musicButton.setStyle(Assets.instance.ui.skin.get("menumusicoff",
					Button.ButtonStyle.class));
		}
	}

	@Override
	public boolean keyDown(int keyCode) {

		// Back and delete only play the click sound here; no callback runs before the event goes
		// on to Stage.keyDown.
		if (keyCode == Keys.BACK || keyCode == Keys.DEL) {
			AudioManager.instance.play(Assets.instance.sounds.click);
		}

		return super.keyDown(keyCode);
	}

	@Override
	public Texture getBackground() {
		return Assets.instance.assetBackgroundTexture.mainbackground;
	}

	public abstract void onLeaderBoard();

	public abstract void onAchievement();

	public abstract void onHelp();

	public abstract void onRateGame();

	public abstract void onPlay();

	public abstract void onShareDialog();

	public abstract void onMoreGame();
}
