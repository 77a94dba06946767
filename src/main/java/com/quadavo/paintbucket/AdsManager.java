/*
 * Singleton that paces interstitial ads: update() adds up frame time, loadAd() grants a load when
 * allowed, and showAd() uses up a loaded ad and resets the timer. Status moves from NEW to LOADED,
 * then from LOADED to UNLOADED once shown.
 */
package com.quadavo.paintbucket;

public class AdsManager {

	// static/singleton instances
	public static final AdsManager instance = new AdsManager();

	// attributes
	private float timer = 0.0f;
	private float frequency = 45.0f; // minimum seconds between two ads
	public enum Status {NEW, LOADED, UNLOADED}
	public Status status = Status.NEW;

	// constructor
	private AdsManager() {}

	// methods
	public void update(float deltaTime) {
		timer += deltaTime;
	}

	public synchronized boolean showAd() {
		boolean result = false;

		if (status == Status.LOADED) {
			status = Status.UNLOADED;
			timer = 0.0f;
			result = true;
		}
		return result;
	}
	
	public synchronized boolean loadAd() {
		boolean result = false;

		// && binds tighter than ||, so NEW always passes; otherwise a load needs 45 seconds since
		// the last show and no ad already loaded.
		if (timer >= frequency && status != Status.LOADED || status == Status.NEW) {
			status = Status.LOADED;
			result = true;
		}
		
		return result;
	}

	public void forceNew() {
		status = Status.NEW;
	}

	public boolean isAdLoaded(){
		return (status == Status.LOADED);
	}
}
