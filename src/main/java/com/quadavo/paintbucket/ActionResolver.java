/*
 * Platform calls the game needs for interstitial and banner ads, rating, more games and a startup
 * prompt.
 */
package com.quadavo.paintbucket;

public interface ActionResolver {
    public void showOrLoadInterstital();
    public void showInterstital();
    public void loadInterstital();
    public void moreGames();
    public void rateGame();
    public void showAdBanner();
    public void hideAdBanner();
	public void rateAndShareStartup();
}
