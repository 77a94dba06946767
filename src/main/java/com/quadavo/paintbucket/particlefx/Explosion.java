/*
 * A pooled particle explosion that stays at the point where its target was when setTarget was
 * called. start loads the effect named by the explosion type and scales each emitter's size and
 * speed. update advances the effect at twice the frame time, but only after start and until the
 * effect completes. Completion counts as destroyed; isDestroyed (once complete) and destroy both
 * record the current type, so a later setUpGraphics keeps the loaded effect when the type has not
 * changed.
 */
package com.quadavo.paintbucket.particlefx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.objects.GameObject;

public class Explosion extends ParticleFx {
			
	ExplosionType prevExplosionType;
	ExplosionType explosionType;
	
	public Explosion(){
		explosionType = ExplosionType.BLAST;
	}
	
	public void setExplosionType(ExplosionType explosionType){
		this.explosionType = explosionType;
	}
	
	@Override
	public void setTarget(GameObject target){
		this.target = target;
		// Copies the coordinates once, so the explosion does not follow the target afterwards;
		// prevPosition is not needed because the setParticlePosition below ignores it.
		position = new Vector2(target.position.x, target.position.y);
	}
		
	@Override
	protected void init() {
		super.init();
		destroyed = false;
		// Twice the frame time, compared with the base default of 0.4.
		deltaMultiplier = 2f;
		lifeTime = 0f;		
	}
	
	@Override
	protected void setUpEmitters(){
		float pScale = 0.005f;
		for (int i = 0; i < particleEffect.getEmitters().size; i++){
			float scaling = particleEffect.getEmitters().get(i).getXScale().getHighMax();
			// setHigh with a single value makes min and max equal, so the x-scale range collapses
			// to the old high max times 0.01; for example, 100 becomes 1.
			particleEffect.getEmitters().get(i).getXScale().setHigh(scaling * pScale * 2f);
			
			scaling = particleEffect.getEmitters().get(i).getXScale().getLowMax();
			particleEffect.getEmitters().get(i).getXScale().setLow(scaling * pScale * 2f);
			
			scaling = particleEffect.getEmitters().get(i).getVelocity().getHighMax();
			// Velocities shrink by 0.005 only, so a high max of 200 becomes 1.
			particleEffect.getEmitters().get(i).getVelocity().setHigh(scaling * pScale);
			
			scaling = particleEffect.getEmitters().get(i).getVelocity().getLowMax();
			particleEffect.getEmitters().get(i).getVelocity().setLow(scaling * pScale);			
		}
	}
	
	@Override
	protected void setUpGraphics(){
		// reload only when there is no effect yet or the explosion type changed
		if(particleEffect == null || (prevExplosionType != explosionType && particleEffect != null)){
			String pfxUrl = getPfxURL();
			particleEffect = new ParticleEffect();
			particleEffect.load(Gdx.files.internal(pfxUrl), Gdx.files.internal("particles"));
			// setUpEmitters multiplies the values it reads, so the guard above also stops a kept
			// effect from being scaled a second time.
			setUpEmitters();
		}
	}
	
	@Override
	protected String getPfxURL() {		
		return explosionType.toString();
	}
	
	@Override
	protected void setParticlePosition(float deltaTime){
		particleEffect.setPosition(position.x, position.y);
	}
	
	@Override
	public void render(SpriteBatch batch){
		if (!isDestroyed()){
			particleEffect.draw(batch);
		}
	}
	
	@Override	  
	public void update(float deltaTime){
		if(!isDestroyed() && !isComplete() && isStarted()){
			lifeTime += deltaTime;
			setParticlePosition(deltaTime);
			// lifeTime counts plain frame time, while the effect itself runs at deltaMultiplier
			// times that.
			particleEffect.update(deltaMultiplier * deltaTime);
		}
		
	}
	
	@Override
	public boolean isDestroyed(){
		// Ignores the destroyed flag: only completion of the loaded effect counts, so an effect
		// must already be loaded.
		boolean destroyed = isComplete();
		if (destroyed) prevExplosionType = explosionType;
		return destroyed;
	}		
	
	@Override
	protected TextureRegion getTexture(){
		return null;
	}
	
	@Override
	public void destroy(){
		prevExplosionType = explosionType;
		super.destroy();
	}

}
