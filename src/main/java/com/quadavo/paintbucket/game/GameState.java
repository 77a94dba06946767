package com.quadavo.paintbucket.game;

/**
 * NONE is what the base controller reports; subclasses return the real state.
 */
public enum GameState {
	NONE,
	MINIMIZE,
	PLAYING,
	PAUSED,
	SUCCESS,
	FAILURE
}
