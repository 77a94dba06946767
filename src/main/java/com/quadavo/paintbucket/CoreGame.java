/*
 * Game entry point that takes a platform services object and forwards ad, rating, sharing and
 * Google Play Games calls to it. create() shows a loading screen and queues the assets. When
 * loading completes, that screen builds the asset objects and switches to the main screen, which
 * also loads preferences, starts the music and signs in if needed. dispose() releases the shared
 * assets.
 */
package com.quadavo.paintbucket;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.DirectedGame;
import com.quadavo.paintbucket.screens.LoadingScreen;
import com.quadavo.paintbucket.screens.MainScreen;
import com.quadavo.paintbucket.util.AudioManager;
import com.quadavo.paintbucket.util.Constants;
import com.quadavo.paintbucket.util.GamePreferences;

public class CoreGame extends DirectedGame {

	private GoogleGameServices actionResolver;



    /**
     * One object serves as both the ad resolver and the game services bridge, since
     * GoogleGameServices extends ActionResolver.
     */
    public CoreGame(GoogleGameServices actionResolver){
        this.actionResolver = actionResolver;
    }


	@Override
	public void create () {
		// Set log level
	    Gdx.app.setLogLevel(Application.LOG_DEBUG);
	    // Set up graphics variables
        Constants.VIEWPORT_GUI_WIDTH = Gdx.graphics.getWidth();
        // The GUI viewport is set to the window's pixel size once, at startup.
        Constants.VIEWPORT_GUI_HEIGHT = Gdx.graphics.getHeight();

	    LoadingScreen loading = new LoadingScreen(this) {
            @Override
            public void onLoadComplete() {
                // loadAssets() must run first, because loadLevelSelectScreen() reads
                // Assets.instance.music, which stays null until then.
                Assets.instance.loadAssets();
                CoreGame.this.loadLevelSelectScreen();
            }

            @Override
            public InputProcessor getInputProcessor() {
                // Returning null gives the loading screen no input handler.
                return null;
            }
        };

	    setScreen(loading, null);
		// Start loading Assets
		Assets.instance.init(new AssetManager());
	}

    public void loadLevelSelectScreen(){
		// Load preferences for audio settings and start playing music
		GamePreferences.instance.load();
		AudioManager.instance.play(Assets.instance.music.song01);
        setScreen(new MainScreen(this), null);
        // Sign-in is attempted only when the player is not already signed in.
        if(!getSignedInGPGS()) loginGPGS();
		
    }

    @Override
    public void dispose () {
        // Free resources
        Assets.instance.dispose();
    }

    // Ad methods
    public void showAdd(){
        actionResolver.showInterstital();
    }

    public void loadAd(){
        actionResolver.loadInterstital();
    }


    public void forceLoadAd(){
       // Resetting the status to NEW makes the next AdsManager.loadAd() succeed whatever the timer
       // holds.
       AdsManager.instance.forceNew();
       actionResolver.loadInterstital();
    }

    public void moreGames(){
        actionResolver.moreGames();
    }

    public void rateGames(){
        actionResolver.rateGame();
    }

	public void showAdBanner(){
		actionResolver.showAdBanner();
	}
	
	public void hideAdBanner(){
		actionResolver.hideAdBanner();
	}


    // Google Play Game Services
    public boolean getSignedInGPGS() {
        return actionResolver.getSignedInGPGS();
    }
    public void loginGPGS() {
        actionResolver.loginGPGS();
    }
    // Unlock achievements
    public void unlockAchievementGPGS(String achievementId) {
        actionResolver.unlockAchievementGPGS(achievementId);
    }
    // Submit scores to the scoreboard
    public void submitScoreGPGS(int score, String leadBoardID) {
        actionResolver.submitScoreGPGS(score,leadBoardID);
    }
    // Show Leaderboard and Achievements
    public void showLeaderBoard() {
        actionResolver.showLeaderBoard();
    }

    public void showLeaderBoard(String leaderBaordId) {
        actionResolver.showLeaderBoard(leaderBaordId);
    }

    public void showAchievements() {
        actionResolver.getAchievementsGPGS();
    }

	public void facebookShare() {
		actionResolver.facebookShare();
	}

    public void twitterShare() {
        actionResolver.twitterShare();
    }

	public void showShareDialog() {
        actionResolver.showShareDialog();
	}

	public void rateAndShareStartup() {
		actionResolver.rateAndShareStartup();
	}
}
