/*
 * Checks single rules below the screens: AdsManager's load and show timing, award tiers by score,
 * Arcade's scoring and endings, the bucket's colour turns and Arcade's colour choice, the skipping
 * of long frames, and case-insensitive profile keys. The first two run without a game; the others
 * call start() first so that Gdx and fresh preferences are in place.
 */
package com.quadavo.paintbucket.game.mode;

import static com.quadavo.paintbucket.game.mode.Harness.*;
import static org.junit.Assert.*;

import com.quadavo.paintbucket.AdsManager;
import com.quadavo.paintbucket.Awards;
import com.quadavo.paintbucket.game.GameListner;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.DropletColor;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.game.objects.TriangleBucket;
import com.quadavo.paintbucket.util.Profile;
import org.junit.Test;

/** The rules that the jobs rest on. */
public class RulesTest {

	@Test
	public void adsManagerLoadsWhenNewOrFortyFiveSecondsAfterAShownAd() {
		AdsManager ads = AdsManager.instance;
		ads.forceNew();
		// A new manager has nothing loaded, so showing fails until a load.
		assertFalse(ads.showAd());
		assertTrue(ads.loadAd());
		assertFalse("already loaded", ads.loadAd());
		assertTrue(ads.showAd());
		assertFalse("shown only once", ads.showAd());
		// The wait after a shown ad is 45 seconds: 44.9 is not enough and the next 0.1 reaches it.
		ads.update(44.9f);
		assertFalse(ads.loadAd());
		ads.update(0.1f);
		assertTrue(ads.loadAd());
		ads.forceNew();
		assertTrue("a new ad always loads", ads.loadAd());
	}

	@Test
	public void awardTiersAtTheirBounds() {
		// Tiers: none below 5, bronze 5 to 19, silver 20 to 49, golden 50 to 99, platinum 100 to
		// 199, diamond from 200.
		assertNull(Awards.getLeaderBoardID(4));
		assertNull(Awards.getLeaderBoardID(-1));
		assertEquals(Awards.BRONZE_BUCKET, Awards.getLeaderBoardID(5));
		assertEquals(Awards.BRONZE_BUCKET, Awards.getLeaderBoardID(19));
		assertEquals(Awards.SILVER_BUCKET, Awards.getLeaderBoardID(20));
		assertEquals(Awards.SILVER_BUCKET, Awards.getLeaderBoardID(49));
		assertEquals(Awards.GOLDEN_BUCKET, Awards.getLeaderBoardID(50));
		assertEquals(Awards.GOLDEN_BUCKET, Awards.getLeaderBoardID(99));
		assertEquals(Awards.PLATINUM_BUCKET, Awards.getLeaderBoardID(100));
		assertEquals(Awards.PLATINUM_BUCKET, Awards.getLeaderBoardID(199));
		assertEquals(Awards.DIAMOND_BUCKET, Awards.getLeaderBoardID(200));
	}

	@Test
	public void arcadeEndsAsSuccessOnlyAboveTheBestAndStoresOnlyImprovements() {
		start();
		Profile.instance.updateScore("arcade", 2);
		final StringBuilder endings = new StringBuilder();
		Arcade arcade = new Arcade();
		arcade.setEventListner(new GameListner() {
			public void onScoreAquire(GameObject gameObject) {}
			public void onFailure() { endings.append("failure "); }
			public void onSuccess() { endings.append("success "); }
		});
		// Droplets get their colours by hand; with the bucket unturned red scores and blue ends
		// the round.
		Droplet red = arcade.obtain();
		red.setDropletColor(DropletColor.RED);
		Droplet blue = arcade.obtain();
		blue.setDropletColor(DropletColor.BLUE);

		arcade.itemDestroyed(red);
		arcade.itemDestroyed(red);
		assertEquals(2, arcade.getScore(), 0);
		assertEquals("", endings.toString());
		arcade.itemDestroyed(blue);
		assertEquals("a score equal to the best is no success", "failure ", endings.toString());
		arcade.updateScore(GameState.FAILURE);
		// Scores equal to or below the best leave the stored best at 2.
		arcade.setScore(1);
		arcade.updateScore(GameState.FAILURE);
		assertEquals(2, arcade.getBestScore(), 0);

		// At 3, above the best of 2, a miss ends as success.
		arcade.setScore(3);
		arcade.itemDestroyed(blue);
		assertEquals("failure success ", endings.toString());
	}

	@Test
	public void bucketTurnsRedBlueGreenAndArcadeNeverRepeatsAColour() {
		start();
		TriangleBucket bucket = new TriangleBucket();
		Droplet droplet = new Droplet();
		// Each turn moves red to blue to green to red, and back to blue after a full cycle.
		DropletColor[] cycle = {DropletColor.BLUE, DropletColor.GREEN, DropletColor.RED, DropletColor.BLUE};
		for (DropletColor colour : cycle) {
			bucket.turn();
			droplet.setDropletColor(colour);
			assertTrue(colour.name(), bucket.isCorrectBucket(droplet));
		}
		// a turn in the middle of a spin ends at the next colour's own angle
		bucket.update(1);
		bucket.update(0.05f);
		bucket.turn();
		bucket.update(1);
		assertEquals(0, bucket.getAngle() % 120, 0);
		// turns a frame apart, the last while the spin passes 360 degrees, end blue at 120
		bucket = new TriangleBucket();
		for (int turn = 0; turn < 4; turn++) {
			bucket.turn();
			bucket.update(1 / 60f);
		}
		bucket.update(0.2f);
		assertEquals(120, bucket.getAngle(), 0);

		Arcade arcade = new Arcade();
		DropletColor previous = null;
		// Across 100 new droplets no colour follows itself.
		for (int i = 0; i < 100; i++) {
			arcade.getNewDroplet();
			assertNotEquals(previous, arcade.prevDropletColor);
			previous = arcade.prevDropletColor;
		}
	}

	@Test
	public void framesOfAFifthOfASecondOrMoreAreSkipped() {
		start();
		tap("play");
		Droplet droplet = droplet();
		float y = droplet.position.y;
		// 0.2 seconds is already skipped, while 0.19 still moves the droplet.
		delta = 0.2f;
		frame();
		assertEquals(y, droplet.position.y, 0);
		delta = 0.19f;
		frame();
		assertTrue(droplet.position.y < y);
	}

	@Test
	public void profileKeysReadBackWhateverTheirCase() {
		start();
		// Stored under "Arcade" and read back under two other cases.
		Profile.instance.updateScore("Arcade", 7);
		assertEquals(7, Profile.instance.getScore("ARCADE"), 0);
		assertEquals(7, Profile.instance.getScore("arcade"), 0);
	}
}
