// Stand-in for SuperTextView (com.allen.library.SuperTextView): a row with a text on its left and a
// divider line along its bottom; a tap goes to its click listener.
package com.allen.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperTextView extends FrameLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    /** No divider line. */
    private static final int NONE = 0;
    /** A divider line along the bottom. */
    private static final int BOTTOM = 2;

    private final TextView leftTextView;
    private final Paint dividerPaint = new Paint();
    private int dividerLineType = BOTTOM;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dividerPaint.setColor(0xffe8e8e8);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        leftTextView = new TextView(context);
        leftTextView.setPadding(padding, 0, padding, 0);
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTextView.setText(text);
        return this;
    }

    /** NONE or BOTTOM. */
    public SuperTextView setDividerLineType(int type) {
        dividerLineType = type;
        invalidate();
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClickListener(this));
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerLineType != NONE) {
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        }
    }
}
