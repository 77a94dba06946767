/*
 * Plays the game end to end through Harness: each test starts a run, acts by tapping skin-styled
 * buttons, pressing keys or rendering frames, and checks what reached the log from the services,
 * sounds and music, which stage or controller holds input, and the scores and preferences left
 * behind. All tests share static game state, so each one begins with start().
 */
package com.quadavo.paintbucket.game.mode;

import static com.quadavo.paintbucket.game.mode.Harness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.quadavo.paintbucket.Awards;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.desktop.DesktopGameServices;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.Global;
import com.quadavo.paintbucket.game.WorldController;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.DropletColor;
import com.quadavo.paintbucket.screens.stage.GameEndStage;
import com.quadavo.paintbucket.screens.stage.GameStage;
import com.quadavo.paintbucket.screens.stage.InstructionStage;
import com.quadavo.paintbucket.screens.stage.MainStage;
import com.quadavo.paintbucket.util.Constants;
import com.quadavo.paintbucket.util.Profile;
import org.junit.Test;

/** One test for each job the game offers, played through CoreGame as a player plays it. */
public class JobsTest {

	@Test
	public void startShowsLoadingThenMenuWithMusicSignInAndBanner() {
		start();
		assertTrue(log.contains("main_track.mp3 play"));
		// Sign-in must be logged before its success callback, the order
		// DesktopGameServices.loginGPGS keeps.
		assertTrue(log.indexOf("Services: loginGPGS") < log.indexOf("Services: onSignInSucceeded"));
		assertTrue(log.contains("Services: showAdBanner"));
		tap("play");
		assertTrue(log.contains("Services: hideAdBanner"));

		// the rate-and-share prompt is asked for on some menu visits, but once per run only, and
		// each visit frees the batches it built
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		// Each visit goes from play to the pause overlay, back to the menu and into play again.
		for (int visit = 0; visit < 40; visit++) {
			key(Keys.ESCAPE);
			tap("menubutton");
			tap("play");
		}
		assertEquals(1, count("Services: rateAndShareStartup"));
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void playLoadsAnAdAndOpensTheGame() {
		start();
		tap("play");
		assertTrue(input() instanceof WorldController);
		// restart renews the ad manager, so the first play's load succeeds.
		assertTrue(log.contains("Services: loadInterstital: loaded"));
	}

	@Test
	public void helpOpensInstructionsAndBackReturns() {
		start();
		tap("help");
		assertTrue(input() instanceof InstructionStage);
		tap("prevbutton");
		assertTrue(input() instanceof MainStage);
		tap("help");
		// BACKSPACE leaves the instructions just as the back button does.
		key(Keys.BACKSPACE);
		assertTrue(input() instanceof MainStage);
	}

	@Test
	public void musicToggleIsStoredPausesResumesAndSurvivesRestart() {
		start();
		tap("menumusicon");
		assertTrue(log.contains("main_track.mp3 pause"));
		assertTrue(shows("menumusicoff"));

		// The music setting is stored, so after restart no play is logged and the off button still
		// shows.
		restart();
		assertFalse(log.contains("main_track.mp3 play"));
		assertTrue(shows("menumusicoff"));
		tap("menumusicoff");
		assertTrue(log.contains("main_track.mp3 play"));
		assertTrue(shows("menumusicon"));
	}

	@Test
	public void soundToggleSilencesClicksSpinAndDrip() {
		start();
		tap("menusoundon");
		assertTrue(shows("menusoundoff"));
		// Clearing the log leaves only this round's sounds to check.
		log.clear();
		tap("play");
		land(true);
		assertFalse(log.contains("click.mp3 play"));
		assertFalse(log.contains("spin.mp3 play"));
		assertFalse(log.contains("drip.mp3 play"));
	}

	@Test
	public void menuButtonsReachTheServices() {
		start();
		tap("rate");
		tap("more");
		tap("crown");
		tap("badge");
		tap("sharebutton");
		assertTrue(log.contains("Services: rateGame"));
		assertTrue(log.contains("Services: moreGames"));
		// The crown opens the main leaderboard and the badge the achievements.
		assertTrue(log.contains("Services: showLeaderBoard: " + Awards.MAIN_LEADERBOARD));
		assertTrue(log.contains("Services: getAchievementsGPGS"));
		assertTrue(log.contains("Services: showShareDialog"));
	}

	@Test
	public void roundWaitsForFirstTapThenRightCatchesScore() {
		start();
		tap("play");
		// A second without a tap leaves the round not ready and with no droplet falling.
		play(1);
		assertFalse(mode().isReady());
		assertEquals(0, mode().getActiveItems().size);

		touch(240, 400);
		// A blue droplet made here checks the bucket's colour after the first turn without waiting
		// for a real one.
		Droplet blue = new Droplet();
		blue.setDropletColor(DropletColor.BLUE);
		assertTrue("the first tap turns the bucket", mode().triangle.isCorrectBucket(blue));
		land(true);
		assertEquals(1, mode().getScore(), 0);
		assertTrue(log.contains("spin.mp3 play"));
		assertTrue(log.contains("drip.mp3 play"));
		// Droplets fall towards lower y, so a faster fall gives a lower velocity.
		float speed = mode().velocity;
		land(true);
		assertEquals(2, mode().getScore(), 0);
		assertTrue("each droplet falls faster", mode().velocity < speed);
	}

	@Test
	public void wrongCatchEndsRoundWithGameOverOrNewHighScore() {
		start();
		tap("play");
		land(false);
		assertTrue(input() instanceof GameEndStage);
		assertTrue(texts().contains("Game Over, Try Again..."));
		// A zero score still goes to the leaderboard, but no achievement is unlocked below 5.
		assertTrue(log.contains("Services: submitScoreGPGS: 0 " + Awards.MAIN_LEADERBOARD));
		assertFalse(log.toString().contains("unlockAchievementGPGS"));

		// Raising the stored best to 4 makes the coming 5-point round a new high score, which also
		// reaches the bronze tier at 5.
		Profile.instance.updateScore("arcade", 4);
		// 2.3 seconds lets the end screen's ad wait pass, so its buttons take taps.
		play(2.3f);
		tap("homebutton");
		tap("play");
		for (int i = 0; i < 5; i++) land(true);
		land(false);
		assertTrue(texts().contains("New High Score..."));
		assertTrue(texts().contains("Score: 5|Best Score: 5"));
		assertEquals(5, Profile.instance.getScore("arcade"), 0);
		assertTrue(log.contains("Services: unlockAchievementGPGS: " + Awards.BRONZE_BUCKET));
		assertTrue(log.contains("Services: submitScoreGPGS: 5 " + Awards.MAIN_LEADERBOARD));
	}

	@Test
	public void endScreenWaitsForTheAdThenItsButtonsWork() {
		start();
		tap("play");
		land(false);
		// The first round after start has a loaded ad, so the end screen keeps input until the ad
		// shows, after 2.2 seconds but by 2.4.
		tap("replaybutton");
		assertTrue("taps wait while the ad is loaded", input() instanceof GameEndStage);
		play(2.2f);
		assertEquals(0, count("Services: showInterstital: shown"));
		play(0.2f);
		// Three more seconds show that the ad is shown only once.
		play(3);
		assertEquals(1, count("Services: showInterstital: shown"));

		tap("facebookbutton");
		tap("twitterbutton");
		tap("sharebutton");
		assertTrue(log.contains("Services: facebookShare"));
		assertTrue(log.contains("Services: twitterShare"));
		assertTrue(log.contains("Services: showShareDialog"));
		tap("replaybutton");
		// A replay soon after a shown ad asks for a load, which the 45-second wait refuses.
		assertTrue(log.contains("Services: loadInterstital: not loaded"));
		assertTrue(input() instanceof WorldController);
		land(false);
		tap("homebutton");
		assertTrue(input() instanceof MainStage);
	}

	@Test
	public void pauseOverlayButtonsAndKeys() {
		start();
		tap("play");
		Droplet droplet = droplet();
		// Escape gives input to the pause overlay and stops the droplet.
		key(Keys.ESCAPE);
		assertTrue(input() instanceof GameStage);
		float y = droplet.position.y;
		play(1);
		assertEquals(y, droplet.position.y, 0);
		// BACKSPACE resumes as the resume button does.
		key(Keys.BACKSPACE);
		assertTrue(input() instanceof WorldController);
		key(Keys.ESCAPE);
		tap("resumebutton");
		assertTrue(input() instanceof WorldController);
		assertTrue(droplet.position.y < y);

		land(true);
		GameMode<Droplet> round = mode();
		key(Keys.ESCAPE);
		// Instant replay builds a new mode whose score starts at 0.
		tap("instantreplay");
		assertTrue(input() instanceof WorldController);
		assertNotSame(round, mode());
		assertEquals(0, mode().getScore(), 0);
		key(Keys.ESCAPE);
		tap("menubutton");
		assertTrue(input() instanceof MainStage);
	}

	@Test
	public void adLoadsWaitFortyFiveSecondsAfterAShownAdUnlessForcedFromMenu() {
		start();
		tap("play");
		land(false);
		play(2.3f);
		assertEquals(1, count("Services: showInterstital: shown"));
		tap("replaybutton");
		assertEquals(1, count("Services: loadInterstital: not loaded"));
		land(false);
		// Frames of 0.1 seconds make the 38 seconds quick; with the rounds' own frames this stays
		// under 45 seconds since the ad was shown, so the load is refused again.
		delta = 0.1f;
		play(38);
		tap("replaybutton");
		assertEquals(2, count("Services: loadInterstital: not loaded"));
		land(false);
		// Five more seconds pass 45, so this replay loads, the second "loaded" after the first
		// play's.
		play(5);
		tap("replaybutton");
		assertEquals(2, count("Services: loadInterstital: loaded"));

		land(false);
		play(2.3f);
		tap("homebutton");
		// From the menu a load succeeds although only about 2.3 seconds have passed since the last
		// shown ad.
		tap("play");
		assertEquals(3, count("Services: loadInterstital: loaded"));
	}

	@Test
	public void desktopDebugKeysMoveAndZoomTheCamera() {
		start();
		tap("play");
		WorldController world = world();
		// ENTER drops the camera's target so that the arrow keys move it freely.
		key(Keys.ENTER);
		assertFalse(world.cameraHelper.hasTarget());
		keysHeld.add(Keys.RIGHT);
		play(0.5f);
		float slow = world.cameraHelper.getPosition().x;
		// With left shift held the same half second moves the camera more than four times as far.
		keysHeld.add(Keys.SHIFT_LEFT);
		play(0.5f);
		assertTrue(slow > 0);
		assertTrue(world.cameraHelper.getPosition().x - slow > 4 * slow);
		keysHeld.clear();
		// BACKSPACE puts the camera's x back at 0.
		keysHeld.add(Keys.BACKSPACE);
		frame();
		assertEquals(0, world.cameraHelper.getPosition().x, 0);

		keysHeld.clear();
		keysHeld.add(Keys.COMMA);
		play(0.5f);
		// Comma zooms out above 1, period zooms in below 1 and slash sets zoom back to 1.
		assertTrue(Global.worldCamera.zoom > 1);
		keysHeld.clear();
		keysHeld.add(Keys.PERIOD);
		play(1);
		assertTrue(Global.worldCamera.zoom < 1);
		keysHeld.clear();
		keysHeld.add(Keys.SLASH);
		frame();
		assertEquals(1, Global.worldCamera.zoom, 0);

		keysHeld.clear();
		keysHeld.add(Keys.COMMA);
		keysHeld.add(Keys.UP);
		play(0.5f);
		keysHeld.clear();
		// R resets zoom and position together; ENTER then gives the camera its target again.
		key(Keys.R);
		assertEquals(1, Global.worldCamera.zoom, 0);
		assertEquals(0, Global.worldCamera.position.y, 0);
		key(Keys.ENTER);
		assertTrue(world.cameraHelper.hasTarget());
	}

	@Test
	public void fpsCounterFollowsThePreference() {
		start();
		tap("play");
		play(0.5f);
		// With showFpsCounter off the frame rate is never read.
		assertEquals(0, fpsAsked);

		// Written to the stored preferences and flushed, which restart keeps.
		prefs(Constants.PREFERENCES).putBoolean("showFpsCounter", true).flush();
		restart();
		tap("play");
		play(0.5f);
		assertTrue(fpsAsked > 0);
	}

	@Test
	public void resizeRebuildsCamerasAndMinimisingHaltsPlay() {
		start();
		tap("play");
		game.resize(600, 800);
		// 600 pixels across give a world width of 3.75, so 160 pixels per world unit, while the
		// GUI camera keeps pixel units.
		assertEquals(3.75f, Global.worldCamera.viewportWidth, 0.001f);
		assertEquals(600, Global.GUIcamera.viewportWidth, 0.001f);

		Droplet droplet = droplet();
		float y = droplet.position.y;
		// While paused no frame moves the droplet; 0.1 seconds after resume it has moved again.
		game.pause();
		play(1);
		assertEquals(y, droplet.position.y, 0);
		game.resume();
		play(0.1f);
		assertTrue(droplet.position.y < y);
	}

	@Test
	public void closingTheWindowDisposesTheAssets() {
		start();
		game.pause();
		game.dispose();
		assertTrue(log.contains("main_track.mp3 dispose"));
		assertTrue(log.contains("click.mp3 dispose"));
		assertFalse(Assets.instance.assetManager.isLoaded("images/assets.pack"));

		// closed on the loading screen, before a run has built its fonts
		Assets.instance.fonts = null;
		CoreGame loading = new CoreGame(new DesktopGameServices());
		loading.create();
		loading.dispose();
	}
}
