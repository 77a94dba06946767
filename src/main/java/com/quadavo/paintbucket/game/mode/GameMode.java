/*
 * Base class for game modes that recycle droplets: activeItems holds the droplets in play, and
 * itemPool builds new ones through generateNewObject when it has none spare. Each update lets the
 * subclass spawn, destroys droplets that collide with the triangle and reports them through
 * itemDestroyed, and then cleans up. load pre-fills the pool before calling onloaded. Best scores
 * are read from and written to Profile, keyed by the mode name.
 */
package com.quadavo.paintbucket.game.mode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.paintbucket.game.GameListner;
import com.quadavo.paintbucket.game.GameState;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.game.objects.TriangleBucket;
import com.quadavo.paintbucket.particlefx.ParticleManager;
import com.quadavo.paintbucket.util.MathEx;
import com.quadavo.paintbucket.util.MemoryHelper;
import com.quadavo.paintbucket.util.Profile;

public abstract class GameMode <T extends Droplet> {
	
	/**
	 * load compares its int counter against this float, so it obtains two droplets.
	 */
	public static final float MAX_ITEMS = 2.0f;
	
	protected String modeName;
	protected boolean isReady;
	protected TriangleBucket triangle;
	protected ParticleManager particleManager;
	protected float score;
	protected float velocity;
	protected boolean isLoaded;
	protected boolean started;
	
	public GameMode() {
		// init is overridable and runs from here, before a subclass constructor body and its field
		// initializers, so modeName is not yet set during init.
		init();
	}

	protected final Array<T> activeItems = new Array<T>();

	protected final Pool<T> itemPool = new Pool<T>() {
		@Override
		protected T newObject() {
			return generateNewObject();
		}

	};

	protected abstract T generateNewObject();


	protected void cleanUpPool() {
		MemoryHelper.cleanUp(activeItems, itemPool);
	}

	public void dispose() {
		MemoryHelper.dispose(activeItems, itemPool);
	}

	public void cleanUp() {
		cleanUpPool();
	}

	public Pool<T> getPool() {
		return itemPool;
	}

	public Array<T> getItems() {
		return activeItems;
	}

	public Array<T> getActiveItems() {
		// Returns a new filtered array on each call, so callers can destroy items while iterating
		// over it; its size is 0 when every item is destroyed.
		Array<T> items = new Array<T>();
		for (T item : activeItems) {
			if (!item.isDestroyed()) {
				items.add(item);
			}
		}
		return items;
	}

	public void update(float deltaTime) {
		// Spawning comes first and cleanup comes last, so droplets destroyed by collision in this
		// update are cleaned up before the next one.
		checkSpawn(deltaTime);
		testCollission();
		cleanUp();
	}

	protected void testCollission() {
		Array<T> items = getActiveItems();
		for (T droplet : items) {
			if (triangle.checkCollisionWithDroplet(droplet)) {
				// Marking the droplet destroyed before the callback keeps it out of getActiveItems
				// within itemDestroyed.
				droplet.destroy();
				itemDestroyed(droplet);
			}
		}
	}

	public void render(SpriteBatch batch) {
		triangle.render(batch);
		Array<T> items = getActiveItems();
		for (T item : items) {
			item.render(batch);
		}
		particleManager.render(batch);
	}

	public T obtain() {
		return itemPool.obtain();
	}

	protected abstract void itemDestroyed(GameObject obj);
	
	public void touchDown(Vector2 point) {
	}

	public void init() {
		particleManager = new ParticleManager();
		score = 0;
		isLoaded = false;
	}

	protected void looseGame() {
		if (gameListner != null) {
			// Vibrates for 1000 ms, and only when a listener has been set.
			Gdx.input.vibrate(1000);
			gameListner.onFailure();
		}
	}

	protected void finishGame() {
		if (gameListner != null) {
			gameListner.onSuccess();
		}
	}

	GameListner gameListner;

	public void setEventListner(GameListner gameListner) {
		this.gameListner = gameListner;
	}

	public void ready() {
		isReady = true;
	}

	public boolean isReady() {
		return isReady;
	}

	public boolean isStarted() {
		return started;
	}

	public boolean isGameCleared() {
		return isStarted() && getActiveItems().size == 0;
	}

	public float getScore() {
		return MathEx.round(score, 2);
	}
	
	public void setScore(float score) {
		this.score = score;
	}

	protected abstract void checkSpawn(float deltaTime);

	public String getFormattedScore() {
		return "" + score;
	}

	public String getBestFormattedScore() {
		return "" + score;
	}

	public void updateScore(GameState state) {
		// The score is stored under getName(), so each mode keeps its own best score.
		Profile.instance.updateScore(getName(), getScore());
	}

	public float getBestScore() {
		return Profile.instance.getScore(getName());
	}

	public String getName() {
		return modeName;
	}

	protected abstract void spawnDroplet();

	public void load() {
		// Obtaining droplets and destroying them straight away builds them ahead of play;
		// cleanUpPool then processes them with the pool.
		for (int i = 0; i < MAX_ITEMS; i++) {
			Droplet droplet = itemPool.obtain();
			droplet.destroy();
		}
		cleanUpPool();
		// onloaded runs last, so a mode that sets isLoaded there reports loaded only after the
		// pool has been pre-filled.
		onloaded();
	}

	protected abstract void onloaded();

	public boolean isLoaded() {
		return isLoaded;
	}

}
