/*
 * Placeholder game object whose hooks do nothing: it has no texture, ignores spawn and destroy,
 * and gets a fresh position vector on every init.
 */
package com.quadavo.paintbucket.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Stud extends GameObject{
	
	@Override
	public void init(){
		super.init();		
		position = new Vector2();
	}
	
	@Override
	protected void updateLifeSpan(){
		
	}

	@Override
	public void spawn() {
		
	}

	@Override
	protected TextureRegion getTexture() {		
		return null;
	}

	@Override
	protected void cleanUp() {
		
	}
	
	@Override
	public void destroy(){
		
	}
	
}
