/*
 * Playback states passed to listeners and used to pick the play-button image.
 */
package com.renvodex.eastjourney.music;

public enum PlayStatus {
    PREPARE, PAUSE, PLAYING
}
