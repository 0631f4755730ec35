// Stand-in for the wheel picker's date wheels (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout): year,
// month and day wheels (NumberPickers) limited to the range; a change of year or month narrows the wheels after it
// and, with resetWhenLinkage, sends them back to their first value (else keeps them where they still fit).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity defaultValue;
    private int dateMode = DateMode.YEAR_MONTH_DAY;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The wheels here are platform NumberPickers rather than the library's own wheel views, so
        // their look and scrolling differ from the real layout.
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        // a value of 0 lies below every range, so it selects the first value
        yearWheel.setOnValueChangedListener((p, oldVal, newVal) ->
                linkMonthsTo(resetWhenLinkage ? 0 : monthWheel.getValue(), resetWhenLinkage ? 0 : dayWheel.getValue()));
        monthWheel.setOnValueChangedListener((p, oldVal, newVal) -> linkDaysTo(resetWhenLinkage ? 0 : dayWheel.getValue()));
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1), DateEntity.target(today.getYear() + 10, 12, 31));
    }

    private NumberPicker wheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
        yearWheel.setVisibility(dateMode == DateMode.MONTH_DAY ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == DateMode.YEAR_MONTH ? GONE : VISIBLE);
    }

    public int getDateMode() {
        return dateMode;
    }

    /** Null shows the plain numbers. */
    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(formatter == null ? null : formatter::formatYear);
        monthWheel.setFormatter(formatter == null ? null : formatter::formatMonth);
        dayWheel.setFormatter(formatter == null ? null : formatter::formatDay);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        if (startValue.toKey() > endValue.toKey()) {
            DateEntity t = startValue;
            startValue = endValue;
            endValue = t;
        }
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheel.setMinValue(startValue.getYear());
        yearWheel.setMaxValue(endValue.getYear());
        linkMonthsTo(monthWheel.getValue(), dayWheel.getValue());
        if (defaultValue != null) setDefaultValue(defaultValue);
    }

    /** Selects the date, moved into the range when it lies outside. */
    public void setDefaultValue(DateEntity value) {
        defaultValue = value;
        DateEntity v = value;
        if (v.toKey() < startValue.toKey()) v = startValue;
        if (v.toKey() > endValue.toKey()) v = endValue;
        yearWheel.setValue(v.getYear());
        linkMonthsTo(v.getMonth(), v.getDay());
    }

    public DateEntity getDefaultValue() {
        return defaultValue;
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public boolean getResetWhenLinkage() {
        return resetWhenLinkage;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void linkMonthsTo(int month, int day) {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        setBounds(monthWheel, min, max, month);
        linkDaysTo(day);
    }

    private void linkDaysTo(int day) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endValue.getYear() && month == endValue.getMonth()) max = Math.min(max, endValue.getDay());
        setBounds(dayWheel, min, max, day);
    }

    private void setBounds(NumberPicker wheel, int min, int max, int value) {
        // NumberPicker needs min <= max at every step, so widen first, then narrow
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(Math.max(max, wheel.getMaxValue()));
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }
}
