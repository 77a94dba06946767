/*
 * Base class for pooled game objects. Construction and a pool's reset both run init, which clears
 * timers and flags and sets unit dimension and scale; subclasses extend init to set their own
 * state. Each update advances lifeTime and then calls the subclass's updateLifeSpan hook. render
 * draws the subclass's texture region centred on position, rotated by angle about origin.
 * Collision is a circle test built on getRadius, and destroy notifies the optional listener before
 * flagging the object so render skips it.
 */
package com.quadavo.paintbucket.game.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

public abstract class GameObject implements Pool.Poolable, Disposable{
	
	/**
	 * Counts every construction; logEvent uses it to give ids 1, 2, 3 in creation order.
	 */
	public static int objectsCreated = 0;
	public static int objectsDestroyed = 0;
	
	protected int id = -1;
	protected boolean destroyed;
	protected boolean spawned;
		
	protected float lifeTime = 0f;
	protected float timeToLive;
	
	protected int usageCount = 0;
	
	protected float prevDeltaTime;
		
	protected GameObjectEventListner eventListner;
	
	//position
	public Vector2 position;
	public Vector2 dimension;
	protected Vector2 origin;
	protected Vector2 acceleration;
	protected Vector2 velocity;
	protected Vector2 prevPosition;
	protected float opacity = 1f;
	
	//rotation
	protected float rotation;
	protected float angle;
	
	//bounds
	protected Rectangle bounds;
	protected Vector2 scale;
			
	public GameObject(){
		// Set before init so that the first init allocates the vectors; reset raises the count to
		// 2 and up, so later inits keep them.
		usageCount = 1;
		init();
		logEvent();		
	}
	
	public void logEvent(){
		objectsCreated += 1;
		id = objectsCreated;
	}
	
	public float getRadius(){		
		// Half the scaled width: dimension 1 with scale 1.2 gives radius 0.6; height and scale.y
		// play no part.
		return (scale.x * dimension.x / 2);
	}
	
	protected void setUpGraphics(){
		
	}
	
	public boolean isDestroyed(){
		return destroyed;
	}
		
	protected void init(){		
		lifeTime = 0f;
		timeToLive = -1;
		rotation = 0f;	
		destroyed = false;
		prevDeltaTime = 0f;		
				
		// vectors are only allocated on first use; pooled objects reuse them
		if (usageCount <= 1){
			dimension = new Vector2();
			origin = new Vector2();
			bounds = new Rectangle();
			scale = new Vector2();				
			position = new Vector2();		
			velocity = new Vector2();	
		}
		dimension.set(1,1);
		scale.set(1,1);
	}
	
	protected abstract void cleanUp();
	
	@Override
	public void dispose(){
	}

	public void render(SpriteBatch batch){
	    if (!isDestroyed()){
	        float width = dimension.x;
	        float height = dimension.y;
	        // The draw corner is offset by half the size, so position is the centre of the sprite.
	        float halfWidth = width / 2;
	        float halfHeight = height / 2;
            // Alpha is changed only for translucent objects, and afterwards it is forced back to
            // 1, not to whatever alpha the batch had before.
            if (getOpacity() != 1){
                Color c = batch.getColor();
                batch.setColor(c.r, c.g, c.b, getOpacity());
            }
            TextureRegion tex = getTexture();
			batch.draw(
					tex.getTexture(),   // Texture
					position.x - halfWidth,  // X
					position.y - halfHeight,  // Y
					getOrigin().x,         // Origin X
					getOrigin().y,         // Origin Y
					dimension.x,                  // Width
                    dimension.y,                  // Height
					getScale().x,                // Scale X
					getScale().y,                // Scale Y
					getAngle(),            // Angle
					tex.getRegionX(),              // RegionX
                    tex.getRegionY(),              // RegionY
                    tex.getRegionWidth(),          // RegionW
                    tex.getRegionHeight(),         // RegionH
					false,
					false);
	        
            if (getOpacity() != 1){
                Color c = batch.getColor();
                batch.setColor(c.r, c.g, c.b, 1.0f);
            }
	    }
	}
	
    protected abstract TextureRegion getTexture();	

	public Vector2 getOrigin(){
		return origin;
	}
	
	public void setOrigin(float x, float y){
		origin.set(x,y);
	}
	
	public void setOpacity(float opacity){
	    this.opacity = opacity;
	}
	
	public float getOpacity(){
	    // Negative opacity is clamped to 0; values above 1 pass through unchanged.
	    return opacity < 0 ? 0 : opacity; 
	}
	
	public float getAngle(){
		return angle;
	}
	
	public void setAngle(float angle){
		this.angle = angle;
	}
	
	protected float getRotation(){
		return rotation;
	}
	
	public void setPosition(float x, float y){
	    position.set(x, y);
	}
	
	public void setPosition(Vector2 position){
		this.position.set(position.x, position.y);
	}
	
	public void setTimeToLive(float timeToLive){
		this.timeToLive = timeToLive;
	}
	
	public void update(float deltaTime){
		lifeTime += deltaTime;
		prevDeltaTime = deltaTime;
		// The hook runs after lifeTime has been advanced, so subclasses see the updated time.
		updateLifeSpan();
	}
		
	protected abstract void updateLifeSpan();
	
	public void destroy(){
		// The listener is told before the flag is set, so it still sees the object as alive.
		if (eventListner != null){
			eventListner.onDestroyed(this);
		}
		destroyed = true;		
	}
	
	public void setDimension(float dx, float dy){
		this.dimension.set(dx, dy);
		// Bounds are rebuilt at the origin with the new size; setScale leaves them unchanged.
		bounds.set(0f, 0f, dimension.x, dimension.y);
	}
	
	public void setScale(float dx, float dy){
		scale.set(dx, dy);
	}
	
	public Vector2 getScale(){
	    return scale;
	}
	
	public void spawn(){
		spawned = true;
	}
	
	public boolean isSpawned(){
		return spawned;
	}
	
	public float getTimeToLive(){
		return timeToLive;
	}
	
	@Override
	public void reset(){
		// A Pool calls this when the object is freed; raising the count keeps init from
		// reallocating vectors.
		usageCount += 1;
		init();		
	}
	
	public boolean checkCollision(GameObject attacking, GameObject defending){
		boolean isColliding = false;
		float dx = defending.position.x - attacking.position.x;
		float dy = defending.position.y - attacking.position.y;
		float distance_squared = dx * dx + dy * dy;
		// Comparing squared distances avoids a square root: radii 0.6 and 0.5 sum to 1.1, which
		// squares to 1.21, so centres 1 apart (squared 1) collide.
		float sumOfRadsSqr = (defending.getRadius() + attacking.getRadius()) * (defending.getRadius() + attacking.getRadius());
		if(distance_squared <= sumOfRadsSqr)
		{
			// Only the attacking object is destroyed on contact; the defending one is left as it
			// is.
			attacking.destroy();
			isColliding = true;
		}
		return isColliding;
	}
	   
    public boolean lifeExpired(){
        // init sets timeToLive to -1, so this is already true at lifeTime 0 until setTimeToLive
        // sets a later limit.
        return (lifeTime >= timeToLive) ? true : false;
    }	

	public Vector2 getPosition() {		
		return position;
	}
	
	public void setAcceleration(float x, float y){
		acceleration.set(x, y);
	}
	
	public Vector2 getAcceleration(float x, float y){
		return acceleration;
	}
	
	public void setVelocity(float x, float y){
		velocity.set(x, y);
	}
	
	public Vector2 getVelocity(){
		return velocity;
	}
	
	public void setRotation(float rotation){
		this.rotation = rotation;
	}
	
	
	public float getHeight() {		
		return dimension.y;
	}

	public float getWidth() {		
		return dimension.x;
	}

}
