/*
 * Shows the start-indicator image and makes it pulse, growing and shrinking in a loop while
 * visible. The constructor leaves visible false, so nothing updates or draws until init or show
 * sets it.
 */
package com.quadavo.paintbucket.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.Assets;

public class StartIndicator extends UIElement {


    private float growth;

    public StartIndicator() {

        destroyed = false;
        deltaMultiplier = 0.2f;

        timeToLive = 100000000;
        lifeTime = 0;

        angle = 0;
        growth = 0;
    }

    @Override
    public void init() {
        super.init();
        scale = new Vector2(1, 1);
        // Relies on super.init having already created the 1x1 dimension, so the origin lands at
        // (0.5, 0.5), the centre.
        origin.set(dimension.x / 2, dimension.y / 2);
        opacity = 1;
        angle = 0;
        position = new Vector2(0,0);
        visible = true;

    }

    @Override
    public void render(SpriteBatch batch) {
        if (isVisible())
            super.render(batch);
    }


    @Override
    public void update(float deltaTime) {
        if (isVisible()){
            super.update(deltaTime);

            grow(deltaTime);
        }
    }

    private void grow(float deltaTime) {
        // growth rises by 100 per second and wraps to 0 once it passes 180, so one pulse takes
        // about 1.8 seconds.
        growth += (100 * deltaTime);
        if (growth > 180) growth = 0;

        // The sine over 0 to 180 degrees goes from 0 up to 1 and back. At growth 90, delta is 0.5
        // and the scale is 1.5; at 0 or 180, the scale is 1.
        float delta = ((float) Math.sin(Math.toRadians(growth))) * 0.5f;

        scale.x = (1 + delta);
        scale.y = (1 + delta);

    }

    @Override
    public boolean isDestroyed() {
        return destroyed || lifeExpired();
    }

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.colordrop.startindicator;
    }


}
