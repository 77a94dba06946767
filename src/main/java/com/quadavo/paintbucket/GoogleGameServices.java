package com.quadavo.paintbucket;

/**
 * Interface to the Google Play Game Services interface for an external
 * platform specific implementation
 */
public interface GoogleGameServices extends ActionResolver{

    // Platform dependant method
    /**
     * Check if the user is signed in to GPGS
     * @return true if signed in
     */
    public boolean getSignedInGPGS();
    /**
     * Attempts to sign in the user into GPGS
     */
    public void loginGPGS();
    /**
     * Signs out the user out of GPGS
     */
    public void logoutGPGS();
    /**
     * Shows default achievements UI
     */
    public void getAchievementsGPGS();

    public void mainLeaderboard();
    /**
     * Unlock a Google Play Game achievement by it's unique ID
     * @param achievementId the ID for the corresponding GPGS achievement
     */
    public void unlockAchievementGPGS(String achievementId);
    /**
     * Submits a score to a leaderboard
     * @param score the score as an integer
     * @param leaderBoardID the unique ID for the corresponding leaderboard
     */
    public void submitScoreGPGS(int score, String leaderBoardID);
    /**
     * Shows the default Leaderboard
     */
    public void showLeaderBoard();
    /**
     * Shows the specific Leaderboard as specified by the leaderBoardID
     * @param leaderBoardID the unique id for the corresponding leaderboard
     */
    public void showLeaderBoard(String leaderBoardID);
    /**
     * Gets the global scores for the corresponding leaderboard
     * @param leaderBoardID the unique id for the corresponding leaderboard
     */
    public void getLeaderboardGPGS(String leaderBoardID);

    /**
     * Sign-in result callbacks, invoked by the platform side.
     */
    public void onSignInFailed();

    public void onSignInSucceeded();

    public void facebookShare();

    public void twitterShare();

    public void showShareDialog();
}
