/*
 * A View that draws a translucent dark rounded badge. When stage is not -1, it shows a white
 * microphone and one to seven level bars. When stage is -1, it shows count as large centered text.
 * Both cases add a caption from the SDK string table near the bottom. setStageAndCount stores both
 * values and calls postInvalidate, so it can be called from a non-UI thread. The density bucket
 * name is read once in the constructor and sets the caption size.
 */
package com.pgyersdk.feedback.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.pgyersdk.utils.StringResources;
import com.pgyersdk.device.DeviceUtils;

//绘制话筒图标和等级刻度，或剩余计数
public class ProgressBadgeView extends View {

    /**
     * The default of 0 draws the microphone with no bars.
     */
    private int stage = 0;
    private int count = 10;
    private Context mContext;
    private String density;

    public ProgressBadgeView(Context context) {
        super(context);
        mContext = context;
        density = DeviceUtils.getDensityName(context);
    }

    public void setStageAndCount(int stage, int count) {
        this.stage = stage;
        this.count = count;
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        //画布
        Paint backgroundPaint = new Paint();
        // Black with alpha 0x5f, about 37% opacity.
        backgroundPaint.setColor(Color.parseColor("#5f000000"));

        Paint ditu = new Paint();
        ditu.setColor(Color.WHITE);
        ditu.setStyle(Paint.Style.STROKE);
        ditu.setStrokeWidth(2);
        ditu.setAntiAlias(true);//去除锯齿，防止画线斜了之后，看到石膏角。

        int topOffset = StringResources.dpToPx(mContext, 15);
        // The same value is used as the capsule's left edge (18dp); dudu (13dp) is the left edge
        // of the arc's box.
        int leftOffset = StringResources.dpToPx(mContext, 13 + 5);
        int dudu = StringResources.dpToPx(mContext, 13);

        new RectF(-StringResources.dpToPx(mContext, leftOffset), topOffset, this.getHeight() - topOffset * 2 - leftOffset, this.getHeight() - topOffset);

        // The background covers the whole view with 10dp corner radii.
        canvas.drawRoundRect(new RectF(0, 0, this.getWidth(), this.getHeight()), StringResources.dpToPx(mContext, 10), StringResources.dpToPx(mContext, 10), backgroundPaint);

        if (stage != -1) {
            Paint diandu = new Paint();
            diandu.setColor(Color.WHITE);
            diandu.setStyle(Paint.Style.FILL_AND_STROKE);
            diandu.setStrokeWidth(2);
            diandu.setAntiAlias(true);//去除锯齿，防止画线斜了之后，看到石膏角。

            // The capsule spans 18 to 28dp across and 15 to 39dp down. A 5dp radius on a 10dp
            // width rounds both ends fully. Its center x is 23dp, matching the arc and stem below.
            RectF diandu_res = new RectF(leftOffset, topOffset, StringResources.dpToPx(mContext, 10) + leftOffset, StringResources.dpToPx(mContext, 12 + 12) + topOffset);
            canvas.drawRoundRect(diandu_res, StringResources.dpToPx(mContext, 5), StringResources.dpToPx(mContext, 5), diandu);

            // Android angles run clockwise from 3 o'clock, so sweeping 0 to 180 draws the lower
            // half of a 20dp circle centered at (23dp, 35dp). With useCenter false, only the curve
            // is drawn.
            canvas.drawArc(new RectF(dudu, StringResources.dpToPx(mContext, 25), dudu + StringResources.dpToPx(mContext, 20), StringResources.dpToPx(mContext, 25 + 20)), 0, 180, false, ditu);
            // The stem runs from the arc's bottom (45dp) down to 53dp, and the next line is the
            // 10dp-wide base.
            canvas.drawLine(StringResources.dpToPx(mContext, 23), StringResources.dpToPx(mContext, 45), StringResources.dpToPx(mContext, 23), StringResources.dpToPx(mContext, 53), ditu);
            canvas.drawLine(StringResources.dpToPx(mContext, 18), StringResources.dpToPx(mContext, 53), StringResources.dpToPx(mContext, 18 + 10), StringResources.dpToPx(mContext, 53), ditu);

            int second_offeset = StringResources.dpToPx(mContext, 6);
            int poffet = StringResources.dpToPx(mContext, 2.5f);
            // Each bar starts about 40dp in. Bar n sits (n-1)*6dp above 53dp and is 5 +
            // (n-1)*2.5dp long. For example, stage 3 draws bars at 53, 47 and 41dp, 5, 7.5 and
            // 10dp long.
            int third_poiry = StringResources.dpToPx(mContext, 5);
            //按等级画刻度
            if (stage >= 1)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53), StringResources.dpToPx(mContext, 35 + 5) + third_poiry,
                        StringResources.dpToPx(mContext, 53), ditu);
            // The checks use >=, so stage n draws every bar from 1 to n. Stages above 7 look like
            // 7, and 0 or any negative other than -1 draws none.
            if (stage >= 2)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet,
                        StringResources.dpToPx(mContext, 53) - second_offeset, ditu);
            if (stage >= 3)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset * 2, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet * 2,
                        StringResources.dpToPx(mContext, 53) - second_offeset * 2, ditu);
            if (stage >= 4)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset * 3, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet * 3,
                        StringResources.dpToPx(mContext, 53) - second_offeset * 3, ditu);
            if (stage >= 5)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset * 4, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet * 4,
                        StringResources.dpToPx(mContext, 53) - second_offeset * 4, ditu);
            if (stage >= 6)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset * 5, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet * 5,
                        StringResources.dpToPx(mContext, 53) - second_offeset * 5, ditu);
            if (stage >= 7)
                canvas.drawLine(StringResources.dpToPx(mContext, 35) + third_poiry, StringResources.dpToPx(mContext, 53) - second_offeset * 6, StringResources.dpToPx(mContext, 35 + 5) + third_poiry + poffet * 6,
                        StringResources.dpToPx(mContext, 53) - second_offeset * 6, ditu);
        } else {
            Paint diandu = new Paint();
            diandu.setColor(Color.WHITE);
            // Paint text size is in raw pixels, so the number is not scaled by density.
            diandu.setTextSize(80);

            String count_str = count + "";

            if (count <= 0) {
                // The clamp also writes the field, so count stays 0 until setStageAndCount is
                // called again.
                count = 0;
                count_str = "0";
            }

            float fon_width = diandu.measureText(count_str);
            Paint.FontMetrics fontMetrics = diandu.getFontMetrics();
            float fon_height = fontMetrics.bottom - fontMetrics.top;

            // Centers the text's top-to-bottom box and then lifts it 5dp. For example, with height
            // 300, top -74 and bottom 20, the box is 94 tall: 300 - 103 - 20 puts the baseline at
            // 177, giving a box from 103 to 197, centered at 150.
            float fontY = this.getHeight() - (this.getHeight() - fon_height) / 2 - fontMetrics.bottom - StringResources.dpToPx(mContext, 5);
            canvas.drawText(count_str, (this.getWidth() - fon_width) / 2, fontY, diandu);
        }

        //绘制文字
        Paint num = new Paint();
        num.setColor(Color.WHITE);

        // Sizes are raw pixels by bucket name. Any name other than mdpi or hdpi, including null,
        // gets 17.
        if ("mdpi".equals(density))
            num.setTextSize(13);
        else if ("hdpi".equals(density))
            num.setTextSize(14);
        else
            num.setTextSize(17);

        // Fully qualified because this string lookup class shares its simple name with the
        // imported dp helper.
        String all_stage = com.pgyersdk.res.StringResources.getString(1076);
        float fon_width = num.measureText(all_stage);
        Paint.FontMetrics fontMetrics = num.getFontMetrics();
        float fon_height = fontMetrics.bottom - fontMetrics.top;

        // Puts the baseline one text height above the bottom, plus 2dp, so the caption sits along
        // the bottom edge.
        float fontY = this.getHeight() - fon_height + StringResources.dpToPx(mContext, 2);
        canvas.drawText(all_stage, (this.getWidth() - fon_width) / 2, fontY, num);
    }

}
