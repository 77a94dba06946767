/*
 * Checks that a round's start indicator depends on the stored arcade best: with a best of 2 the
 * mode waits and the indicator grows until a tap hides it, while with a best of 3 the mode is
 * ready at once.
 */
package com.quadavo.paintbucket.game.level;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.mode.Harness;
import com.quadavo.paintbucket.util.Profile;
import org.junit.Test;

public class LevelManagerTest {

	@Test
	public void startIndicatorPulsesUntilTheFirstTapUnlessTheBestIsThreeOrMore() {
		Harness.start();
		Profile.instance.updateScore("arcade", 2);
		LevelManager level = new LevelManager();
		level.start();
		assertFalse(level.getGameMode().isReady());
		assertTrue(level.uIManager.startIndicator.isVisible());
		level.update(0.5f);
		// A scale above 1 after half a second shows the pulse has begun.
		assertTrue(level.uIManager.startIndicator.getScale().x > 1);
		level.touchDown(new Vector2());
		assertTrue(level.getGameMode().isReady());
		assertFalse(level.uIManager.startIndicator.isVisible());

		Profile.instance.updateScore("arcade", 3);
		level = new LevelManager();
		level.start();
		assertTrue(level.getGameMode().isReady());
		assertFalse(level.uIManager.startIndicator.isVisible());
	}
}
