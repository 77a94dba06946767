/*
 * A singleton score store kept in its own preferences file. Keys are lowercased on both write and
 * read, so "Level" and "level" share one entry.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {

    public static final String TAG = Profile.class.getName();
    public static final Profile instance = new Profile();


    private Preferences prefs;

    //private to prevent instantiation
    private Profile()
    {
        prefs = Gdx.app.getPreferences(Constants.PROFILE);

    }

    public void load()
    {


    }

    public void save()
    {
        prefs.flush();
    }

    public void updateScore(String key, float score) {

        // Overwrites any stored value, higher or lower, and flushes on every call.
        key = key.toLowerCase();

        prefs.putFloat(key, score);
        save();

    }

    public float getScore(String key) {

        // Keys with no stored score return 0.
        return prefs.getFloat(key.toLowerCase(), 0);
    }
}
