package com.quadavo.paintbucket.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays sounds and the current music at the volumes and on/off settings held in GamePreferences.
 */
public class AudioManager {

    public static final AudioManager instance = new AudioManager();

    /**
     * The one track that settings changes pause or resume; starting another stops it.
     */
    private Music playingMusic;

    //private to prevent instantiation
    private AudioManager() {}

    public void play(Sound sound) {
        play(sound, 1);
    }

    public void play(Sound sound, float volume) {
        if (!GamePreferences.instance.isSoundOn()) return;
        // The stored sound volume is scaled by the caller's: 0.8 stored times 0.5 plays at 0.4.
        sound.play(GamePreferences.instance.volSound * volume);
    }

    public void play(Music music) {
        if (playingMusic != null) playingMusic.stop();
        playingMusic = music;
        music.setLooping(true);
        // Looping and volume are set even with music off, so switching music on later only has to
        // play it.
        music.setVolume(GamePreferences.instance.volMusic);
        if (GamePreferences.instance.isMusicOn()) music.play();
    }

    /**
     * Pauses the current music when music was switched off, and plays it again when on.
     */
    public void onSettingsUpdated() {
        if (GamePreferences.instance.isMusicOn()) {
            playingMusic.play();
        } else {
            // Pause keeps the track's position, so switching back on resumes rather than restarts.
            playingMusic.pause();
        }
    }
}
