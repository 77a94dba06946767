package com.quadavo.paintbucket.game;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Mutable static state shared across screens; the cameras are null until some code assigns them.
 */
public class Global {
	
	public static OrthographicCamera GUIcamera;
    public static OrthographicCamera worldCamera;
    public static float gameTime = 0;

}
