package com.renvodex.eastjourney.travel.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (and other pictographs) from what is typed or pasted; other text passes unchanged.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source, i, i + length);
            }
            i += length;
        }
        // null keeps the source as typed
        return kept;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF   // pictographs, emoticons, transport, flags...
                || codePoint >= 0x2600 && codePoint <= 0x27BF // miscellaneous symbols, dingbats
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF // arrows, stars
                || codePoint >= 0xFE00 && codePoint <= 0xFE0F // variation selectors
                || codePoint == 0x200D                        // zero-width joiner
                || codePoint == 0x20E3;                       // combining keycap
    }
}
