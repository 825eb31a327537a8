package com.renvodex.eastjourney.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry of a mobile number that groups its digits as "138-0013-8000" while it is typed: only digits
 * are kept, at most 11, and '-' is put after the 3rd and the 7th. Readers strip the '-' again.
 */
public class XEditText extends EditText {

    private static final int MAX_DIGITS = 11;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String grouped = group(s.toString());
                if (!grouped.equals(s.toString())) {
                    // the same Editable, so the listeners added later see the grouped text
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    private static String group(String text) {
        StringBuilder out = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < text.length() && digits < MAX_DIGITS; i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            if (digits == 3 || digits == 7) {
                out.append('-');
            }
            out.append(c);
            digits++;
        }
        return out.toString();
    }
}
