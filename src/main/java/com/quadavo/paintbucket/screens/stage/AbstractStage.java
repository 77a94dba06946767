/*
 * Base scene2d Stage whose subclasses each supply a background texture, possibly null.
 */
package com.quadavo.paintbucket.screens.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class AbstractStage extends Stage {

	public abstract Texture getBackground();
}
