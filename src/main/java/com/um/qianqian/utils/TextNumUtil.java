package com.um.qianqian.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows "typed/max" under an input as the user types; max is the input's maxLength.
 */
public class TextNumUtil {

    public static void initTextNum(Context context, final EditText editText, final TextView numText) {
        int max = 0;
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                max = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        final int maxLength = max;
        numText.setText(editText.getText().length() + (maxLength > 0 ? "/" + maxLength : ""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numText.setText(s.length() + (maxLength > 0 ? "/" + maxLength : ""));
            }
        });
    }
}
