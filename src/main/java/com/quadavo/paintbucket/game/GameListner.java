package com.quadavo.paintbucket.game;

import com.quadavo.paintbucket.game.objects.GameObject;

/**
 * Callbacks for scoring, level failure and level success.
 */
public abstract class GameListner {

    public abstract void onScoreAquire(GameObject gameObject);

    public abstract void onFailure();

    public abstract void onSuccess();
}
