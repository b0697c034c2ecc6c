// Stand-in for Android-PickerView: TimePickerBuilder under its shrunk name (com.bigkoo.pickerview.OooO0OO.OooO0O0).
package com.bigkoo.pickerview.OooO0OO;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class OooO0O0 extends TimePickerBuilder {

    public OooO0O0(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
