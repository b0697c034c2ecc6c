// Stand-in for Android-PickerView: OnTimeSelectListener under its shrunk name (com.bigkoo.pickerview.OooO0o0.OooOOO_2).
package com.bigkoo.pickerview.OooO0o0;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public interface OooOOO_2 extends OnTimeSelectListener {
}
