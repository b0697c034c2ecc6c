// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): sets up an
// OptionsPickerView. The OooO.. methods are the shrunk setter names the app calls; the unselected
// text colour and the divider colour are drawn by NumberPicker itself and change nothing.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** setCancelText. */
    public OptionsPickerBuilder OooOO0(String text) {
        options.textContentCancel = text;
        return this;
    }

    /** setSubmitText. */
    public OptionsPickerBuilder OooOoo0(String text) {
        options.textContentConfirm = text;
        return this;
    }

    /** setTitleText. */
    public OptionsPickerBuilder Oooo0(String text) {
        options.textContentTitle = text;
        return this;
    }

    /** setContentTextSize. */
    public OptionsPickerBuilder OooOO0O(int size) {
        options.textSizeContent = size;
        return this;
    }

    /** setTitleSize. */
    public OptionsPickerBuilder Oooo00o(int size) {
        options.textSizeTitle = size;
        return this;
    }

    /** setOutSideCancelable. */
    public OptionsPickerBuilder OooOo0(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** setTitleBgColor. */
    public OptionsPickerBuilder Oooo00O(int color) {
        options.bgColorTitle = color;
        return this;
    }

    /** setTitleColor. */
    public OptionsPickerBuilder Oooo000(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setSubmitColor. */
    public OptionsPickerBuilder OooOoOO(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setCancelColor. */
    public OptionsPickerBuilder OooO(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setTextColorCenter. */
    public OptionsPickerBuilder OooO0oo(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** setBgColor. */
    public OptionsPickerBuilder OooOoo(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** setTextColorOut. */
    public OptionsPickerBuilder OooOooO(int color) {
        return this;
    }

    /** setDividerColor. */
    public OptionsPickerBuilder OooOOO(int color) {
        return this;
    }

    /** build. */
    public <T> OptionsPickerView<T> OooO0O0() {
        return new OptionsPickerView<>(options);
    }
}
