/*
 * Callbacks a music screen provides so playback code can refresh its UI, report service exit,
 * toggle a loading dialog and show messages.
 */
package com.renvodex.eastjourney.music;

public interface MusicObserver {

    static final String MusicTag = "musicTag";

    void updateUI(PlayType requestType, PlayStatus status);

    void exitPlayService();

    void showLoadingDialog(boolean show);

    void showToast(String str);

    public enum PlayType {
        firstin, close, loop, pre, play, next, program, frommini, seekto
    }

}
