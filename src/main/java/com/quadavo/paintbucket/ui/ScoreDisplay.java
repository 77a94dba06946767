/*
 * Draws the current score near the left edge and the best score near the right edge, using the
 * shared big font. Both values come only from setScore and setBestScore, and update and the
 * lifecycle hooks do nothing, so render prints whatever was last set.
 */
package com.quadavo.paintbucket.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.objects.GameObject;

public class ScoreDisplay extends GameObject {

    private int score;
    private int bestScore;

    public ScoreDisplay() {
        dimension = new Vector2(60, 60);
        scale = new Vector2(1, -1);
        score = 0;
        bestScore = 0;
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void spawn() {

    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void render(SpriteBatch batch) {

        renderScore(batch);
        renderBestScore(batch);

    }

    private void renderScore(SpriteBatch batch) {

        float x,y;

        x = 0;
        y = 3;

        // The offsets cancel out: x is 0 + 10 = 10 and y is 3 - 3 = 0, so the text starts at (10,
        // 0).
        Assets.instance.fonts.defaultBig.draw(batch,"Score: " + score, x + 10, y - 3);
    }

    public void renderBestScore(SpriteBatch batch) {

        float x,y;

        // Placed 180 units in from the window's right edge; for example, a width of 800 gives x =
        // 620, and y again ends up at 0.
        x = Gdx.graphics.getWidth() - 180;
        y = 3;

        Assets.instance.fonts.defaultBig.draw(batch,"Best: " + bestScore, x, y - 3);
    }


    @Override
    protected void cleanUp() {

    }

    public void setScore(int score){
        this.score = score;
    }

    public void setBestScore(int bestScore){
        this.bestScore = bestScore;
    }
}
