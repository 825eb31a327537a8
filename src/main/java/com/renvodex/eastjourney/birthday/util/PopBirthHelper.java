/*
 * Builds the popup and its three pickers once, in the constructor, and keeps them between
 * showings, so a reopened popup starts at the last chosen date unless show reads a new one from
 * the TextView. Whenever year or month changes, updateLimits recomputes the highest month and day.
 * The day picker needs no listener, because the limits depend only on year and month. OK closes
 * the popup and then passes the pickers' current values to the listener.
 */
package com.renvodex.eastjourney.birthday.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

import java.util.Calendar;

/**
 * A popup at the bottom of the screen for choosing a birthday (year, month, day; no later than
 * today). OK hands the date to the listener as year + R.string.year + month + R.string.month + day +
 * R.string.day, numbers without leading zeros; callers turn it into "Y-M-D".
 */
public class PopBirthHelper {

    private static final int FIRST_YEAR = 1900;

    public interface OnClickOkListener {
        void onClickOk(String birthday);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private OnClickOkListener onClickOkListener;

    public PopBirthHelper(Activity activity) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_birth_layout, null);
        yearPicker = (NumberPicker) view.findViewById(R.id.pop_birth_year);
        monthPicker = (NumberPicker) view.findViewById(R.id.pop_birth_month);
        dayPicker = (NumberPicker) view.findViewById(R.id.pop_birth_day);
        Calendar today = Calendar.getInstance();
        // The year range runs from 1900 up to the current year, so a future year cannot be chosen.
        yearPicker.setMinValue(FIRST_YEAR);
        yearPicker.setMaxValue(today.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateLimits();
            }
        };
        yearPicker.setOnValueChangedListener(limits);
        monthPicker.setOnValueChangedListener(limits);
        set(1990, 1, 1);

        // Focusable (last argument) so the popup takes touches; with a background set and outside
        // touches allowed, tapping outside it dismisses it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.pop_birth_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.pop_birth_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onClickOkListener != null) {
                    // String concatenation puts the ints in as plain decimals, so month 1 and day
                    // 5 appear as 1 and 5, not 01 and 05.
                    onClickOkListener.onClickOk(yearPicker.getValue() + PopBirthHelper.this.activity.getString(R.string.year)
                            + monthPicker.getValue() + PopBirthHelper.this.activity.getString(R.string.month)
                            + dayPicker.getValue() + PopBirthHelper.this.activity.getString(R.string.day));
                }
            }
        });
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /** Opens the popup, starting at the date the view shows when it holds one ("Y-M-D"). */
    public void show(TextView birthdayView) {
        // A blank or wrongly shaped text splits into fewer or more than three parts and is
        // skipped; for example, "1995-7-3" splits into three parts and leads to set(1995, 7, 3).
        String[] date = birthdayView.getText().toString().trim().split("-");
        if (date.length == 3) {
            try {
                set(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            } catch (NumberFormatException e) {
                // not a date yet: keep the last one
            }
        }
        popupWindow.showAtLocation(birthdayView.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * NumberPicker.setValue clamps to the current min and max. Each limit is therefore updated
     * before the next picker is set. For example, set(2000, 2, 30) sets the year, lets the month
     * range reach 12, sets month 2, caps the day at 29, and then clamps day 30 to 29.
     */
    private void set(int year, int month, int day) {
        yearPicker.setValue(year);
        updateLimits();
        monthPicker.setValue(month);
        updateLimits();
        dayPicker.setValue(day);
    }

    /** No month or day after today, no day after the month's last. */
    private void updateLimits() {
        Calendar today = Calendar.getInstance();
        boolean thisYear = yearPicker.getValue() == today.get(Calendar.YEAR);
        // In the current year, months end at this month; Calendar.MONTH counts from 0, hence the
        // +1.
        monthPicker.setMaxValue(thisYear ? today.get(Calendar.MONTH) + 1 : 12);
        Calendar month = Calendar.getInstance();
        // Clears all fields so that only the year, month and day set next decide the month length;
        // day 1 always exists.
        month.clear();
        // Reads the month after its new maximum is set, so a month just clamped by that maximum is
        // the one measured.
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        boolean thisMonth = thisYear && monthPicker.getValue() == today.get(Calendar.MONTH) + 1;
        // Example: year 2001, month 2 gives 28 days, year 2000 gives 29; in the current month, the
        // day stops at today.
        dayPicker.setMaxValue(thisMonth ? today.get(Calendar.DAY_OF_MONTH) : month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
