/*
 * Holds one start indicator and one score display, and passes frame updates, drawing and disposal
 * on to them. render draws both, renderUI draws only the score display, and dispose reaches only
 * the start indicator.
 */
package com.quadavo.paintbucket.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

public class UIManager implements Disposable {

    public StartIndicator startIndicator = new StartIndicator();
    public ScoreDisplay scoreDisplay = new ScoreDisplay();

    public void update(float deltaTime){
        startIndicator.update(deltaTime);
        scoreDisplay.update(deltaTime);
    }

    public void render(SpriteBatch batch){
        startIndicator.render(batch);
        scoreDisplay.render(batch);
    }

    public void renderUI(SpriteBatch batch){
        scoreDisplay.render(batch);
    }

    @Override
    public void dispose() {
        startIndicator.dispose();
    }

}
