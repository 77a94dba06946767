/*
 * Thin wrappers over the libGDX debug log that turn numbers into text by string concatenation. The
 * overloads without a tag log under an empty tag, and output appears only when the application's
 * log level includes debug.
 */
package com.quadavo.paintbucket.util;

import com.badlogic.gdx.Gdx;

public class Log {

    public static void debug(String value) {
        Gdx.app.debug("", (value));
    }

    public static void debug(String tag, int value) {
        Gdx.app.debug(tag, (value + ""));
    }

    public static void debug(int value) {
        Gdx.app.debug("", (value + ""));
    }

    public static void debug(String tag, String value) {
        Gdx.app.debug(tag, (value));
    }

    public static void debug(String tag, float value) {
        Gdx.app.debug(tag, (value + ""));
    }

    public static void debug(float value) {
        Gdx.app.debug("", (value + ""));
    }

}
