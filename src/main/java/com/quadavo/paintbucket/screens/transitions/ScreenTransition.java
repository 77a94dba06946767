package com.quadavo.paintbucket.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Implement this interface to define a custom screen transition
 *
 */
public interface ScreenTransition {
	/** The length of the transition in seconds **/
	public float getDuration ();
	/** The actual transition, use the supplied alpha to interpolate between both textures. Alpha is 0 to 1. **/
	public void render (SpriteBatch batch, Texture current, Texture next, float alpha);
}
