package com.quadavo.paintbucket.desktop;

import com.badlogic.gdx.Gdx;
import com.quadavo.paintbucket.AdsManager;
import com.quadavo.paintbucket.GoogleGameServices;

/**
 * STAND-IN for the platform services that a phone hands to the game: Google Play Games (sign-in,
 * achievements, leaderboards), the ad network, the app store and the social share sheets. None of
 * them can be reached from the desktop, so every call is only logged with its arguments. Sign-in
 * succeeds at once, and the interstitial is loaded and shown only when AdsManager agrees.
 */
public class DesktopGameServices implements GoogleGameServices {

	private static final String TAG = "Services";

	private boolean signedIn;

	private void log(String message) {
		Gdx.app.log(TAG, message);
	}

	@Override
	public void showOrLoadInterstital() {
		log("showOrLoadInterstital");
		if (AdsManager.instance.isAdLoaded()) showInterstital();
		else loadInterstital();
	}

	@Override
	public void showInterstital() {
		log("showInterstital: " + (AdsManager.instance.showAd() ? "shown" : "not shown"));
	}

	@Override
	public void loadInterstital() {
		log("loadInterstital: " + (AdsManager.instance.loadAd() ? "loaded" : "not loaded"));
	}

	@Override
	public void moreGames() {
		log("moreGames");
	}

	@Override
	public void rateGame() {
		log("rateGame");
	}

	@Override
	public void showAdBanner() {
		log("showAdBanner");
	}

	@Override
	public void hideAdBanner() {
		log("hideAdBanner");
	}

	@Override
	public void rateAndShareStartup() {
		log("rateAndShareStartup");
	}

	@Override
	public boolean getSignedInGPGS() {
		log("getSignedInGPGS: " + signedIn);
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		log("loginGPGS");
		signedIn = true;
		onSignInSucceeded();
	}

	@Override
	public void logoutGPGS() {
		log("logoutGPGS");
		signedIn = false;
	}

	@Override
	public void getAchievementsGPGS() {
		log("getAchievementsGPGS");
	}

	@Override
	public void mainLeaderboard() {
		log("mainLeaderboard");
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		log("unlockAchievementGPGS: " + achievementId);
	}

	@Override
	public void submitScoreGPGS(int score, String leaderBoardID) {
		log("submitScoreGPGS: " + score + " " + leaderBoardID);
	}

	@Override
	public void showLeaderBoard() {
		log("showLeaderBoard");
	}

	@Override
	public void showLeaderBoard(String leaderBoardID) {
		log("showLeaderBoard: " + leaderBoardID);
	}

	@Override
	public void getLeaderboardGPGS(String leaderBoardID) {
		log("getLeaderboardGPGS: " + leaderBoardID);
	}

	@Override
	public void onSignInFailed() {
		log("onSignInFailed");
	}

	@Override
	public void onSignInSucceeded() {
		log("onSignInSucceeded");
	}

	@Override
	public void facebookShare() {
		log("facebookShare");
	}

	@Override
	public void twitterShare() {
		log("twitterShare");
	}

	@Override
	public void showShareDialog() {
		log("showShareDialog");
	}
}
