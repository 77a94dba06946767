/*
 * Runs the arcade mode, where one droplet at a time falls toward a triangle bucket, and each touch
 * turns the bucket. Each new droplet gets a colour different from the previous one, and each spawn
 * makes the fall speed faster. A droplet that the bucket's isCorrectBucket accepts adds a point.
 * Any other caught droplet ends the game: success if the score beats the stored best, failure
 * otherwise.
 */
package com.quadavo.paintbucket.game.mode;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.DropletColor;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.game.objects.TriangleBucket;
import com.quadavo.paintbucket.util.AudioManager;
import com.quadavo.paintbucket.util.MathEx;

public class Arcade extends GameMode<Droplet> {
	
	DropletColor prevDropletColor;
	
	public Arcade() {
		modeName = "arcade";
	}
	
	@Override
	public void init() {
		super.init();
		triangle = new TriangleBucket();
		triangle.setPosition(0, -1.5f);
		// Negative velocity moves droplets downward; every droplet starts at this speed before the
		// speed-up in checkSpawn.
		velocity = -2.0f;
	}

	@Override
	protected Droplet generateNewObject() {
		return new Droplet();
	}
	
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		for (Droplet mp : getActiveItems()) {
			mp.update(deltaTime);
			// Droplets that fall below the bucket's height are destroyed here without calling
			// itemDestroyed, so they neither score nor end the game; the next update spawns a
			// replacement.
			if (mp.position.y < -1.5f) {
				mp.destroy();
			}
		}
		triangle.update(deltaTime);
	}

	@Override
	protected void itemDestroyed(GameObject obj) {
		Droplet droplet = (Droplet) obj;
		if (triangle.isCorrectBucket(droplet)) {
			score += 1;
		} else {
			// A score equal to the best counts as failure, because the test is strictly greater.
			if (getScore() > getBestScore()) {
				gameListner.onSuccess();
			} else {
				gameListner.onFailure();
			}
		}
		// The drip sound plays for every caught droplet, whether it was correct or not.
		AudioManager.instance.play(Assets.instance.sounds.drip, 1 );
	}

	@Override
	public String getFormattedScore() {
		return "Score: " + (int) score;
	}
	
	@Override
	public String getBestFormattedScore() {
		return "Best Score: " + (int) getBestScore();
	}

	@Override
	public void updateScore(GameState state) {
		// The base method saves the score to the profile; here it is called only when the score
		// beats the stored best.
		if (getScore() > getBestScore()) {
			super.updateScore(state);
		}
		
	}

	@Override
	protected void onloaded() {
		isLoaded = true;		
	}

	@Override
	protected void spawnDroplet() {
		Droplet droplet = getNewDroplet();
		activeItems.add(droplet);
		
	}
	
	@Override
	public void touchDown(Vector2 point) {
		super.touchDown(point);
		triangle.turn();
	}

	protected DropletColor getRandomColor() {
		// Each value from 0 to 2 maps to one colour; any other value leaves the colour null.
		int rand = MathEx.randInt(0, 2);
		DropletColor color = null;
		switch (rand) {
		case 0:
			color = DropletColor.RED;
			break;
		case 1:
			color = DropletColor.GREEN;
			break;
		case 2:
			color = DropletColor.BLUE;
		}
		return color;
	}
	
	protected Droplet getNewDroplet() {
		float scale = 0.35f;
		DropletColor dropletColor;

		// On the first spawn prevDropletColor is null, so the first colour drawn is accepted.
		do {
			dropletColor = getRandomColor(); // Ensuring not get same color as
												// previous one
		} while (dropletColor == prevDropletColor);

		prevDropletColor = dropletColor;
		// Pooled droplets are reused, so colour, position, velocity and scale are all reset on
		// each one.
		Droplet droplet = itemPool.obtain();
		droplet.setDropletColor(dropletColor);
		droplet.setPosition(0, 2.5f + scale);
		droplet.setVelocity(0, velocity);
		droplet.setScale(scale, scale);
		return droplet;
	}
	
	@Override
	protected void checkSpawn(float deltaTime) {
		if (getActiveItems().size == 0) {
			spawnDroplet();
			// The speed-up is applied after spawning, so the first droplet falls at -2. At 60
			// frames per second, deltaTime is about 0.0167, so each spawn lowers velocity by about
			// 0.083.
			velocity -=  5.0f * deltaTime;
		}
	}


}
