package com.um.qianqian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar whose filled part is a colour gradient (grade-centre experience).
 */
public class ColorGradientProgressBar extends ProgressBar {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ColorGradientProgressBar(Context context) {
        this(context, null);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backPaint);
        if (getMax() > 0 && getProgress() > 0) {
            float right = getWidth() * Math.min(1f, (float) getProgress() / getMax());
            progPaint.setShader(new LinearGradient(0, 0, right, 0,
                    Color.parseColor("#FFB45BFF"), Color.parseColor("#FF5B8CFF"), Shader.TileMode.CLAMP));
            rect.set(0, 0, right, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progPaint);
        }
    }
}
