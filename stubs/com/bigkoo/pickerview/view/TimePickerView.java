// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the
// year, month, day, hour, minute and second columns the type switches on, within the range; submit
// hands the chosen time (kept inside the range) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            int first = i == 0 ? startYear : (i == 1 || i == 2) ? 1 : 0;
            int last = i == 0 ? endYear : i == 1 ? 12 : i == 2 ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i] = addWheel(range(first, last), value - first, options.labels[i]);
        }
        NumberPicker.OnValueChangeListener refreshDays = (picker, oldVal, newVal) -> refreshDays();
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(refreshDays);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(refreshDays);
        }
    }

    private static String[] range(int first, int last) {
        String[] values = new String[Math.max(0, last - first + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(first + i);
        }
        return values;
    }

    private Calendar selected() {
        Calendar calendar = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                int first = i == 0 ? startYear : (i == 1 || i == 2) ? 1 : 0;
                calendar.set(FIELDS[i], pickers[i].getValue() + first - (i == 1 ? 1 : 0));
            }
        }
        return calendar;
    }

    private void refreshDays() {
        if (pickers[2] == null) {
            return;
        }
        int day = pickers[2].getValue();
        pickers[2].setValue(0);
        Calendar calendar = selected();
        setValues(pickers[2], range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)), day);
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar calendar = selected();
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar = options.startDate;
        } else if (options.endDate != null && calendar.after(options.endDate)) {
            calendar = options.endDate;
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(calendar.getTime(), submit);
        }
    }
}
