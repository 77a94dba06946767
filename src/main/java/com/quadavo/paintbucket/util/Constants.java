/*
 * Holds shared asset paths, preference file names and viewport sizes. The viewport fields are
 * static but not final, so they can be reassigned at runtime and every reader sees the new value.
 */
package com.quadavo.paintbucket.util;

public class Constants {

    public static final String TEXTURE_ATLAS_OBJECTS = "images/assets.pack";
    public static final String TEXTURE_ATLAS_UI = "images/assets-ui.pack";
    public static final String SKIN_UI = "images/assets-ui.json";
    public static final String PREFERENCES = "pref.prefs";
    public static final String PROFILE = "paintbucket.prefs";

    //Viewport

    public static float VIEWPORT_WIDTH = 5.0f;      // worldCamera
    public static float VIEWPORT_HEIGHT = 5.0f;     // worldCamera
    public static float VIEWPORT_GUI_WIDTH = 800.0f;
    public static float VIEWPORT_GUI_HEIGHT = 480.0f;

    public static boolean USER_SHARED = false;
}
