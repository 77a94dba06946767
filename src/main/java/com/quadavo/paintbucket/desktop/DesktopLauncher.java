package com.quadavo.paintbucket.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadavo.paintbucket.CoreGame;

/**
 * Desktop start: opens the game's window and hands it the desktop's stand-in services.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Paint Bucket");
		config.setWindowedMode(480, 800);
		// The 480x800 window matches the size the test harness reports, so tests lay out screens
		// as here.
		new Lwjgl3Application(new CoreGame(new DesktopGameServices()), config);
	}
}
