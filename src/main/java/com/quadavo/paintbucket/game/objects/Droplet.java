/*
 * A falling paint drop: each update moves it vertically by its velocity, and its colour picks
 * which of three texture regions GameObject.render draws. init runs on construction and on every
 * pool reset, and it returns the drop to a motionless red drop that rotates about its centre.
 */
package com.quadavo.paintbucket.game.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.paintbucket.game.Assets;

public class Droplet extends GameObject{
	
	DropletColor dropletColor;
	
	public Droplet(){
		super();
	}
	
	@Override
	public void init(){
		super.init();
		velocity.set(0f, 0f);
		origin.set(dimension.x / 2, dimension.y / 2);
		bounds.set(0f, 0f, dimension.x, dimension.y);
		dropletColor = DropletColor.RED;
		angle = 0f;
	}
	
	@Override
	public void update(float deltaTime){
		super.update(deltaTime);
		// Only y is integrated here, so a velocity of (0, -2) with deltaTime 0.5 moves the drop
		// down by 1.
		position.y += velocity.y * deltaTime;
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	protected TextureRegion getTexture() {	
		TextureRegion reg;		
		// Any colour other than the three handled below yields no region.
		switch(dropletColor){
			case RED:
				reg = Assets.instance.colordrop.red;
				break;
			case GREEN:
				reg = Assets.instance.colordrop.green;
				break;
			case BLUE:
				reg = Assets.instance.colordrop.blue;
				break;
			default:
				reg = null;
				break;
		}
		return reg;
	}

	@Override
	protected void cleanUp() {
		
	}
	
	public void setEventListner(GameObjectEventListner gameObjectEventListner){
		eventListner = gameObjectEventListner;
	}

	public void setDropletColor(DropletColor dropletColor) {
		this.dropletColor = dropletColor;
	}

	public int getScore() {
		return 1;
	}

}
