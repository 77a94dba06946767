/*
 * Base for on-screen elements: a GameObject with a visibility flag and an optional target whose
 * position it copies. init gives a 1x1 size, an origin at the corner and a timeToLive of 1. spawn
 * and destroy only set flags, and renderUI does nothing here.
 */
package com.quadavo.paintbucket.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.objects.GameObject;

public class UIElement extends GameObject {

    GameObject target;

    protected boolean visible;

    /**
     * The default is 0.4; StartIndicator lowers it to 0.2.
     */
    protected float deltaMultiplier = 0.4f;

    @Override
    public void init() {
        super.init();
        timeToLive = 1;
        origin = new Vector2(0, 0);
        dimension = new Vector2(1, 1);
        position = new Vector2();
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void spawn() {
        spawned = true;
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public void setTarget(GameObject target) {
        this.target = target;
        if (target != null) {
            // Copies the target's coordinates into a new vector at this moment, so the element
            // does not follow later moves of the target. A null target leaves the old position as
            // it was.
            position = new Vector2(target.position.x, target.position.y);
        }
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    public void renderUI(SpriteBatch batch) {

    }


    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    protected void cleanUp() {

    }
}
