/*
 * A singleton for settings, stored in the preferences file named in Constants. The sound and music
 * flags are read from storage on every call, and each toggle writes the flipped value and flushes
 * it at once.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {

    public static final String TAG = GamePreferences.class.getName();
    public static final GamePreferences instance = new GamePreferences();

    public float volSound;
    public float volMusic;
    public int charSkin;
    public boolean showFpsCounter;

    private Preferences prefs;

    //private to prevent instantiation
    private GamePreferences() {
        // Runs when the class is first used, so Gdx.app must already exist by then.
        prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
    }

    public void load() {
        // Volumes are reset to full on every load rather than read from storage; only the FPS flag
        // is read, and it defaults to false.
        volSound = 1;
        volMusic = 1;
        showFpsCounter = prefs.getBoolean("showFpsCounter",false);
    }

    public void save(){

        prefs.flush();

    }

    // Settings

    public boolean isSoundOn() {
        return prefs.getBoolean("sound", true);
    }

    public boolean isMusicOn() {
        return prefs.getBoolean("music", true);
    }

    public void toggleMusic(){
        prefs.putBoolean("music", !isMusicOn());
        save();
        AudioManager.instance.onSettingsUpdated();
    }

    public void toggleSound(){
        prefs.putBoolean("sound", !isSoundOn());
        save();
    }

}
