package com.quadavo.paintbucket.game.objects;

/**
 * The three paint colors; a droplet scores only when the bucket is turned to its color.
 */
public enum DropletColor {
	/**
	 * The bucket turns blue, green, red, blue; that is not this declaration order.
	 */
	RED,
	GREEN,
	BLUE
}
