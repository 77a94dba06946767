/*
 * Holds the active explosions and a pool that recycles them. addExplosion takes an explosion from
 * the pool and aims it at a target, but it still needs start before its update does anything.
 * update advances every active explosion and then hands the list and pool to MemoryHelper. render
 * draws each explosion and returns finished ones to the pool.
 */
package com.quadavo.paintbucket.particlefx;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.paintbucket.game.objects.GameObject;
import com.quadavo.paintbucket.util.MemoryHelper;

public class ParticleManager {
	
	protected final Pool<Explosion> explosionPool;
	protected Array<Explosion> explosions;
	
	public ParticleManager(){
		
		explosions = new Array<Explosion>();
		
		explosionPool = new Pool<Explosion>() {			
			@Override
			protected Explosion newObject(){
				// Runs only when the pool has no free explosion to hand out.
				return new Explosion();
			}
		};
	}
	
	public void render(SpriteBatch batch){
		renderParticles(batch, explosions, explosionPool);
	}
	
	private <T extends ParticleFx> void renderParticles(SpriteBatch batch, Array<T> explosions, Pool<T> explosionPool){
		for (int i = 0; i < explosions.size; i++){
			T explosion = explosions.get(i);
			explosion.render(batch);
			if (explosion.isComplete()){
				// free calls reset, which reruns init and clears started, so a reused explosion
				// must be started again.
				explosionPool.free(explosion);
				// Removing shifts later elements down, so i steps back to visit the element now at
				// this index.
				explosions.removeIndex(i);
				i--;
			}
		}
	}
	
	public void update(float deltaTime){
		updateParticles(deltaTime, explosions);
		cleanUp();
	}
	
	private <T extends ParticleFx> void updateParticles(float deltaTime, Array<T> explosions){
		for (T explosion : explosions)
			explosion.update(deltaTime);
	}
	
	public ParticleFx addExplosion(GameObject target, ExplosionType explosionType){
		return addparticleEffect(target, explosionPool, explosions);
	}
	
	private <T extends ParticleFx> T addparticleEffect(GameObject target, Pool<T> explosionPool, Array<T> explosions){	    										
		// The returned explosion keeps whatever type it already has; its effect is loaded later by
		// start.
		T explosion = explosionPool.obtain();
		explosion.setTarget(target);							
		explosions.add(explosion);
		return explosion;	
	}

	public void cleanUp(){
		cleanUpExplosions(explosionPool, explosions);
	}
	
	private <T extends ParticleFx> void cleanUpExplosions(Pool<T> explosionPool, Array<T> explosions){
		MemoryHelper.cleanUp(explosions, explosionPool);
	}
	
	public void start(){	
	}	

	public void dispose() {
		MemoryHelper.dispose(explosions, explosionPool);
	}

}
