/*
 * A bucket whose colour cycles red, blue, green on each turn; a droplet counts as correct when its
 * colour matches. turn queues 120 degrees of spin, update plays it out at 1000 degrees per second,
 * and the angle then snaps to a resting multiple of 120. Droplet collision is a circle test like
 * GameObject's, but it destroys nothing.
 */
package com.quadavo.paintbucket.game.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.util.AudioManager;

public class TriangleBucket extends GameObject{
	
	DropletColor dropletColor;
	float spinAmount;
	
	public TriangleBucket(){
		super();
	}
	
	@Override
	public void init(){
		super.init();
		velocity.set(0f, 0f);
		origin.set(dimension.x / 2, dimension.y / 2);
		bounds.set(0f, 0f, dimension.x, dimension.y);
		// Drawn 20% larger than its dimension, which also widens getRadius to 0.6 at the default
		// size.
		scale.set(1.2f, 1.2f);
		angle = 0f;
		spinAmount = 0f;
		dropletColor = DropletColor.RED;
	}
	
	@Override
	public void update(float deltaTime){
		super.update(deltaTime);
		if(spinAmount > 0){
			// At deltaTime 0.016 this is 16 degrees a frame: starting from 0, eight frames leave
			// spinAmount at -8 and angle at 128, which snaps to 120.
			float speed = deltaTime * 1000;
			spinAmount -= speed;
			angle += speed;
			// once the spin is done, snap the angle back to a resting position
			if(spinAmount < 0){
				// A third turn that starts from 240 ends near 368, and (int)(368 / 120) % 3 * 120
				// brings it back to 0.
				spinAmount = 0;	
				// Overshoot is snapped back to a multiple of 120, and past 360 to the same colour's
				// angle below 360; an angle of exactly 120, 240 or 360 is left as is.
				if(angle > 120f && angle < 240f)
					angle = 120f;
				else if(angle > 240f && angle < 360f)
					angle = 240f;
				else if(angle > 360f)
					angle = (int) (angle / 120f) % 3 * 120f;
			}
			
		}
	}
	
	@Override
	public void render(SpriteBatch batch){
		super.render(batch);
	}

	@Override
	protected void updateLifeSpan() {
	}

	@Override
	protected TextureRegion getTexture() {	
		return Assets.instance.colordrop.trianglebucket;
	}

	@Override
	protected void cleanUp() {
		
	}
	
	public void setEventListner(GameObjectEventListner gameObjectEventListner){
		eventListner = gameObjectEventListner;
	}

	public void setType(DropletColor dropletColor) {
		
	}

	public boolean checkCollisionWithDroplet(GameObject droplet) {
		float dx = position.x - droplet.position.x;
		float dy = position.y - droplet.position.y;
		float distance_squared = dx * dx + dy * dy;
		float sumOfRadsSqr = (getRadius() + droplet.getRadius()) * (getRadius() + droplet.getRadius());
		return (distance_squared <= sumOfRadsSqr);
	}

	public int getScore() {
		return 1;
	}
	
	public void turn(){
		if(dropletColor == DropletColor.RED) dropletColor = DropletColor.BLUE;
		else if(dropletColor == DropletColor.BLUE) dropletColor = DropletColor.GREEN;
		else if(dropletColor == DropletColor.GREEN) dropletColor = DropletColor.RED;
		// Turning mid-spin first jumps the angle by the unspun remainder, so spun to 50 with 70
		// left it lands on 120 and the new spin heads for 240.
		if(spinAmount > 0)
			angle += spinAmount;
		spinAmount = 120f;
		AudioManager.instance.play(Assets.instance.sounds.spin, 1f);
	}
	
	public boolean isCorrectBucket(Droplet droplet){
		// Compares against the bucket's current colour, which turn has already changed even while
		// the spin is still animating.
		return droplet.dropletColor == this.dropletColor;
	}

}
