// Stand-in for com.pili.pldroid.player.AVOptions of the PLDroid player (not served by any registry): the
// player's options by name. android.media.MediaPlayer, which PLMediaPlayer hands on to, has nothing that
// timeouts, probe size, live-streaming, delay optimisation or codec choice would set; PLMediaPlayer reads
// "start-on-prepared" (1 when not given: start as soon as prepared).
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    int getInteger(String key, int defaultValue) {
        Integer value = options.get(key);
        return value != null ? value : defaultValue;
    }
}
