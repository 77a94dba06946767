/*
 * Callback base that GameObject.destroy notifies through onDestroyed; subclasses also handle
 * onCatched, which carries a position.
 */
package com.quadavo.paintbucket.game.objects;

import com.badlogic.gdx.math.Vector2;

public abstract class GameObjectEventListner {		
	public abstract void onDestroyed(GameObject gameobject);
	public abstract void onCatched(GameObject gameobject, Vector2 position);
}
