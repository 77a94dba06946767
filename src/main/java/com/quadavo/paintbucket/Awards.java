/*
 * Holds leaderboard ID strings and maps a score to the bucket tier it earns.
 */
package com.quadavo.paintbucket;

public class Awards {

    // Leaderboard ID's
    public static String BRONZE_BUCKET      = "YOUR_BRONZE_BUCKET_ID";
    public static String SILVER_BUCKET      = "YOUR_SILVER_BUCKET_ID";
    public static String GOLDEN_BUCKET      = "YOUR_GOLDEN_BUCKET_ID";
    public static String PLATINUM_BUCKET    = "YOUR_PLATINUM_BUCKET_ID";
    public static String DIAMOND_BUCKET     = "YOUR_DIAMOND_BUCKET_ID";
    public static String MAIN_LEADERBOARD   = "YOUR_MAIN_LEADERBOARD_ID";

    public static String getLeaderBoardID(int score){
        // Tiers are half-open ranges: 5–19 bronze, 20–49 silver, 50–99 golden, 100–199 platinum,
        // and 200 and up diamond. For example, 50 gives GOLDEN_BUCKET, while anything under 5,
        // negatives included, returns null.
        return (score>=5 && score < 20) ? BRONZE_BUCKET :
                ((score>=20 && score < 50) ? SILVER_BUCKET :
                ((score>=50 && score < 100) ? GOLDEN_BUCKET :
                ((score>=100 && score < 200) ? PLATINUM_BUCKET :
                ((score>=200)? DIAMOND_BUCKET : (null)))));

    }
}
