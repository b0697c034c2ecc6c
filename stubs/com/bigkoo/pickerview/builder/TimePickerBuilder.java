// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): sets up a
// TimePickerView. The OooO.. methods are the shrunk setter names the app calls; the ones for looks
// that NumberPicker draws itself (unselected text colour, divider colour, visible rows, label
// placement, dialog mode) change nothing.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** setType. */
    public TimePickerBuilder Oooo0O0(boolean[] type) {
        return setType(type);
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** setDate. */
    public TimePickerBuilder OooOO0o(Calendar date) {
        return setDate(date);
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** setRangDate. */
    public TimePickerBuilder OooOo(Calendar startDate, Calendar endDate) {
        return setRangDate(startDate, endDate);
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** setLabel. */
    public TimePickerBuilder OooOOo(String year, String month, String day, String hours, String mins, String seconds) {
        return setLabel(year, month, day, hours, mins, seconds);
    }

    /** setCancelText. */
    public TimePickerBuilder OooOO0(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** setSubmitText. */
    public TimePickerBuilder OooOoOO(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** setTitleText. */
    public TimePickerBuilder Oooo0(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** setSubCalSize: the size of the cancel and submit texts. */
    public TimePickerBuilder OooOoO0(int size) {
        options.textSizeSubmitCancel = size;
        return this;
    }

    /** setContentTextSize. */
    public TimePickerBuilder OooOO0O(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** setTitleSize. */
    public TimePickerBuilder Oooo00o(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** setOutSideCancelable. */
    public TimePickerBuilder OooOo0O(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** isCyclic. */
    public TimePickerBuilder OooO0o0(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    /** setTitleBgColor. */
    public TimePickerBuilder Oooo00O(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** setTitleColor. */
    public TimePickerBuilder Oooo000(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setSubmitColor. */
    public TimePickerBuilder OooOoO(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setCancelColor. */
    public TimePickerBuilder OooO(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setTextColorCenter. */
    public TimePickerBuilder OooO0oo(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** setBgColor. */
    public TimePickerBuilder OooOoo0(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** setTextColorOut. */
    public TimePickerBuilder OooOoo(int color) {
        return this;
    }

    /** setDividerColor. */
    public TimePickerBuilder OooOOO(int color) {
        return this;
    }

    /** setItemVisibleCount. */
    public TimePickerBuilder OooOOo0(int count) {
        return this;
    }

    /** isCenterLabel. */
    public TimePickerBuilder OooO0Oo(boolean centerLabel) {
        return this;
    }

    /** isDialog. */
    public TimePickerBuilder OooO0o(boolean dialog) {
        return this;
    }

    /** build. */
    public TimePickerView OooO0O0() {
        return new TimePickerView(options);
    }
}
