/*
 * Base for game objects drawn as a libGDX particle effect instead of a texture region. setTarget
 * places the effect at the target's position, and start loads the file named by getPfxURL and
 * starts it. Each update places the effect slightly ahead along the direction from prevPosition to
 * position, points every emitter that way, and advances the effect by a scaled delta. setTarget
 * and start must come before update or render, because those use prevPosition and particleEffect.
 */
package com.quadavo.paintbucket.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.util.MathEx;

public abstract class ParticleFx extends GameObject{
	
	protected float deltaMultiplier = 0.400f;	
	
	public ParticleEffect particleEffect;
	protected GameObject target;
	protected boolean started;
	
	public void setTarget(GameObject target){		
		this.target  = target;
		prevPosition = new Vector2(target.position.x, target.position.y);
		position = new Vector2(target.position.x, target.position.y);
	}
	
	@Override
	protected void init() {
		super.init();
		started = false;
	}
	
	@Override
	public void spawn() {
	}
	
	public boolean isStarted(){
		return started;
	}
	
	@Override
	protected void setUpGraphics(){
		String pfxUrl = getPfxURL();
		particleEffect = new ParticleEffect();
		particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
	}
	
	protected void setUpEmitters(){}
	
	protected abstract String getPfxURL();
	
	public void detachTarget(){		
		target = null;
	}
	
	public boolean isAttached(){
		return target != null;
	}
	
	public void start(){
		setUpGraphics();
		particleEffect.start();
		started = true;
	}
	
	public void resetParticle(){
		particleEffect.reset();
	}
	
	@Override	  
    public void update(float deltaTime){
		setParticlePosition(deltaTime);		
		particleEffect.update(deltaMultiplier * deltaTime);
		// Recorded after positioning so that the next frame measures the movement made between
		// frames.
		prevPosition.set(position.x, position.y);
	}	
	
	@Override
	public void render(SpriteBatch batch){
		particleEffect.draw(batch);
	}
	
	protected void setParticlePosition(float deltaTime){
		// The angle is treated as radians; the effect is set deltaTime units ahead along it, so
		// 0.016 units in the direction of motion.
		float angle = MathEx.getAngle(prevPosition, position);
		float x = (float) (Math.cos(angle) * deltaTime) + position.x;
		float y = (float) (Math.sin(angle) * deltaTime) + position.y;
		particleEffect.setPosition(x, y);
		setParticleRotation(angle);
	}
	
	protected void setParticleRotation(float angle){
		for (int i = 0; i < particleEffect.getEmitters().size; i++){
			// Setting low and high to the same degrees pins every emitter's angle range to that
			// single direction.
			particleEffect.getEmitters().get(i).getAngle().setLow((float)Math.toDegrees(angle));
			particleEffect.getEmitters().get(i).getAngle().setHigh((float)Math.toDegrees(angle));
		}
	}
	
	@Override
	public void destroy(){
		// Only sets the flag; unlike GameObject.destroy, no listener is notified.
		destroyed = true;
	}
	
	@Override
	protected void updateLifeSpan() {
	}
	
	public boolean isComplete(){
		return particleEffect.isComplete();
	}
	
	@Override
	protected void cleanUp() {
	}
	
	@Override
	public void dispose(){
		super.dispose();
		// Releases the effect's resources, so start must have loaded it.
		particleEffect.dispose();
	}	

}
