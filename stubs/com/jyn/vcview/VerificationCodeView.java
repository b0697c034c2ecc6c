// Stand-in for VerificationCodeView (com.jyn.vcview.VerificationCodeView): a row of four one-digit
// boxes; typing moves to the next box, delete moves back. The listener hears every change and the
// full code once all boxes are filled.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private static final int NUMBER = 4;

    private final EditText[] boxes = new EditText[NUMBER];
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int width = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUMBER; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index < NUMBER - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    notifyChange();
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            boxes[i] = box;
            addView(box, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    private void notifyChange() {
        if (listener == null) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText());
        }
        listener.onTextChange(this, content.toString());
        if (content.length() == NUMBER) {
            listener.onComplete(this, content.toString());
        }
    }

    /** The width of each box, in px. */
    public void setmEtWidth(int width) {
        for (EditText box : boxes) {
            LayoutParams lp = (LayoutParams) box.getLayoutParams();
            lp.width = width;
            box.setLayoutParams(lp);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /** Empties every box and puts the cursor in the first. */
    public void clearCode() {
        OnCodeFinishListener saved = listener;
        listener = null;
        for (int i = NUMBER - 1; i >= 0; i--) {
            boxes[i].setText("");
        }
        listener = saved;
        boxes[0].requestFocus();
    }
}
