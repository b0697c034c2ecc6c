// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): up to three linked
// wheels (the second and third list the children of the row chosen before); submit hands the
// chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel(texts(options1Items), 0, null);
        wheel2 = options2Items == null ? null : addWheel(new String[0], 0, null);
        wheel3 = options3Items == null ? null : addWheel(new String[0], 0, null);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(true));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh(false));
        }
        refresh(true);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        List<?> list = items == null ? Collections.emptyList() : items;
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    private void refresh(boolean fromFirst) {
        int first = wheel1.getValue();
        if (wheel2 != null && fromFirst) {
            setValues(wheel2, texts(at(options2Items, first)), 0);
        }
        if (wheel3 != null) {
            setValues(wheel3, texts(at(at(options3Items, first), wheel2 == null ? 0 : wheel2.getValue())), 0);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), submit);
        }
    }
}
