/*
 * End-of-game screen showing score, best score and an outcome message, with replay, home and three
 * share buttons that hand off to abstract callbacks. The constructor creates the buttons once;
 * build must then create the labels from the game mode and state, lay everything out and restart
 * the ad countdown. update, called per frame, asks the subclass to show an ad once 2.3 seconds
 * have passed. Until then, taps are ignored whenever the ad manager reports an ad loaded.
 */
package com.quadavo.paintbucket.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.paintbucket.AdsManager;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.game.mode.GameMode;
import com.quadavo.paintbucket.util.AudioManager;

public abstract class  GameEndStage extends AbstractStage {

	
	private Label bestlabel;
	private Label scorelabel;
	private Label infoLabel;
	
    public Button continueButton;

	public Button twitterButton;

	public Button facebookButton;

	public Button shareButton;

	public Button replayButton;

	public boolean enableButtons = true;

	public GameEndStage()
	{
		init();
	}
   /**
    * Every listener runs in the same order: ad guard, click sound, callback, so a blocked tap
    * plays no sound either.
    */
   private void init () {
	   
		replayButton = new Button (Assets.instance.ui.skin, "replaybutton");
		replayButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				// ignore taps while an ad is loaded but not yet shown
				if(!adShown )
				{
					// Once adShown is true this check is skipped, so taps go through whether or
					// not an ad is loaded.
					if (AdsManager.instance.isAdLoaded()) {
						return;
					}
				}
				AudioManager.instance.play(Assets.instance.sounds.click);
				onReplay();
			}
		});

		 
		continueButton = new Button (Assets.instance.ui.skin, "homebutton");
		continueButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				
				if(!adShown )
				{
					if (AdsManager.instance.isAdLoaded()) {
						return;
					}
				}

					AudioManager.instance.play(Assets.instance.sounds.click);
					onContinue();
				}
		});
		
		 facebookButton = new Button (Assets.instance.ui.skin, "facebookbutton");
		facebookButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {
				
				if(!adShown )
				{
					if (AdsManager.instance.isAdLoaded()) {
						return;
					}
				}
				
				AudioManager.instance.play(Assets.instance.sounds.click);				
				onFacebookShare();
			}
		});
		
		 twitterButton = new Button (Assets.instance.ui.skin, "twitterbutton");
		twitterButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {

				if(!adShown )
				{
					if (AdsManager.instance.isAdLoaded()) {
						return;
					}
				}
				AudioManager.instance.play(Assets.instance.sounds.click);
				
				onTwitterShare();
			}
		});
		
		 shareButton = new Button (Assets.instance.ui.skin, "sharebutton");
		shareButton.addListener(new ChangeListener() {
			@Override
			public void changed (ChangeEvent event, Actor actor) {

				if(!adShown )
				{
					if (AdsManager.instance.isAdLoaded()) {
						return;
					}
				}

				AudioManager.instance.play(Assets.instance.sounds.click);
				onShareDialog();
			}
		});
		
   }

public void build()
{
	String infomessage;
	GameMode mode = onGetGameMode();
	
	// Only SUCCESS picks the high-score text; any other GameState value shows the try-again text.
	if(getGameState() == GameState.SUCCESS)
	{
		infomessage = "New High Score...";
	}
	else
	{
		infomessage = "Game Over, Try Again...";
	}

	 // Labels are recreated on every build, so they show the mode's scores as of that call.
	 scorelabel = new Label( mode.getFormattedScore()
			, Assets.instance.ui.skin, "large");
	 
	 bestlabel = new Label(mode.getBestFormattedScore()
			, Assets.instance.ui.skin, "medium");
	 scorelabel.setColor(new Color(0.92941177f, 1, 1, 1));
	 bestlabel.setColor(new Color(1, 1, 1, 1));	 
	 
	 infoLabel = new Label(infomessage, Assets.instance.ui.skin);
	 infoLabel.setColor( new Color(1, 1, 1, 1));
	 
	 Table layerButton = buildbuttonLayer();
	 Table layerLabel = buildLabelLayer();
    
 	 // clear removes the actors of any earlier build, so repeated builds do not pile up layers.
 	 clear();
 	 
 	 // Stack children are drawn in the order added: labels at the bottom, then replay and home,
 	 // then the share row on top, each filling the screen size.
 	 Stack stack = new Stack();
 	 addActor(stack);
 	 stack.setSize(Gdx.graphics.getWidth(), 
 			Gdx.graphics.getHeight());
 	 
 	 stack.add(layerLabel);
 	 stack.add(layerButton);
 	 
 	 stack.add(buildShareLayer());
 	 
 	 // Restarts the countdown in update and re-arms the tap guard for this showing.
 	 timer = 0;
 	 adShown = false;
}

/**
 * The 650 top padding pushes this centred row further down than the replay row's 350; each share
 * button gets 40 units on its right.
 */
private Table buildShareLayer() {
	
	Table table = new Table();
	table.center();	
	 table.row().padTop(650);
	 table.add(facebookButton).padRight(40);
	 table.add(twitterButton).padRight(40);
	 table.add(shareButton).padRight(40);
	 return table;
}

private Table buildbuttonLayer ()
{	
	Table table = new Table();
	table.center();
	 table.row().padTop(350);
	 table.add(replayButton).padRight(20);
	 table.add(continueButton).padRight(20);
	 return table;
}


/**
 * One top-aligned column: message 40 units from the top, then score, then best.
 */
private Table buildLabelLayer()
{
	Table table = new Table();
	table.row();
	table.top();
	 table.add(infoLabel).padTop(40);
	 table.row();
	 table.add(scorelabel);
	 table.row();
	 table.add(bestlabel);
	 return table;
}
   
public abstract GameState getGameState();
public abstract GameMode onGetGameMode();
public abstract void onReplay();
public abstract void onContinue();
public abstract void onFacebookShare();
public abstract void onTwitterShare();
public abstract void onShareDialog();

Button newScore;

float timer;
boolean adShown;
public abstract void onShowAd();

/**
 * Frame times add up only while no ad has been shown; at 60 frames per second (delta about 0.0167)
 * 2.3 is reached after about 138 frames, onShowAd fires once and the timer stops until the next
 * build.
 */
public void update (float delta)
{
	//process ad status
	if(!adShown )
	{
		timer+=delta;
		
		if(timer >= 2.3f)
		{
			adShown =true;

			//display ad
			onShowAd();
		}
	}	
}

@Override
public Texture getBackground() {
	return null;
}
}
