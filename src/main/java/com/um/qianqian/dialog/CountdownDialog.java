/*
 * Shows a full-width, centered dialog that counts down to an end time given as a "yyyy-MM-dd
 * HH:mm:ss" string, refreshing the content text once a second. onCreate sets the layout and calls
 * initViews, which measures the gap from now to the end time and starts the timer. onStop cancels
 * the timer and clears it, so the next onStart finds it null and runs initViews again, restarting
 * from a fresh gap. Both buttons forward to the ClickListener given at construction.
 * formatDuration is a separate static helper that does not touch the dialog.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CountdownDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ClickListener clickListener;
    private TextView okButton;
    private TextView cancelButton;
    private TextView contentText;
    private CountDownTimer countDownTimer;

    String endTime;

    public CountdownDialog(Context context, String endTime,int theme, ClickListener clickListener) {
        super(context, theme);
        this.context = context;
        this.endTime = endTime;
        this.clickListener = clickListener;
    }



    private void initViews() {
        cancelButton = findViewById(R.id.cannel);
        okButton = findViewById(R.id.ok);
        contentText = findViewById(R.id.content);

        Date date = new Date();
        long currentTime = date.getTime();
        // Milliseconds left until the end time, measured against the device clock at this call;
        // for example, an end time 90 s ahead gives 90000.
        long difference = parseTime(endTime) - currentTime;
        startCountdown(difference);
    }

    private void startCountdown(long timeValue) {
        // Ticks every 1000 ms. The timer is started here and cancelled in onStop.
        countDownTimer = new CountDownTimer(timeValue, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds by peeling off days, then hours, then minutes,
                // then seconds. With l = 3723000 this gives day 0, hour 1, min 2, s 3, and the
                // text "1时2分3秒". Only hours, minutes and seconds are shown, without zero padding,
                // and the day part is removed before hours are counted.
                long day = l / (24 * 60 * 60 * 1000);
                long hour = (l - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = ((l - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (((l - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                contentText.setText(hour + "时" + min + "分" + s + "秒");
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 格式的时间，失败时返回 null
     */
    public static Long parseTime(String dateString) {
        Long time = null;
        // Built on each call with the device's default time zone and locale, so the same string
        // maps to an instant in the device's zone.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = dateFormat.parse(dateString);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }


    /**
     * Formats a count of seconds as "HH时MM分SS秒", with each part padded to two digits; whole days
     * are taken off and not shown. For 3725: hour is 1 and the 125 left in the hour gives minute 2
     * and second 5, so "01时02分05秒". 125 alone gives "00时02分05秒". 90061 (one day plus 3661) gives
     * "01时01分01秒". Any exact multiple of 86400 gives "00时00分00秒".
     */
    public static String formatDuration(long seconds) {
        String timeStr = "";
        long hour = 0;
        long minute = 0;
        long second = 0;
        hour = 0;
        if (seconds % (24 * 60 * 60) == 0) {
            second = 0;
        } else {
            // Seconds within the current hour; later split into minutes and seconds.
            second = seconds % (60 * 60);
        }
        if (seconds >= 24 * 60 * 60) {
            long hours = seconds / (24 * 60 * 60);
            if (seconds % (24 * 60 * 60) == 0) {
                minute = 0;
                second = 0;
            } else {
                seconds -= hours * 24 * 60 * 60;
                if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
                    hour = seconds / (60 * 60);
                    if (second != 0) {
                        if (second >= 60) {
                            minute = second / 60;
                            second %= 60;
                            if (second == 0) {
                                second = 0;
                            }
                        } else if (second < 60) {
                            minute = 0;
                        } else {
                            minute = 0;
                            second = 0;
                        }
                    } else {
                        minute = 0;
                        second = 0;
                    }
                } else if (seconds >= 60 * 60) {
                    hour = 0;
                    minute = 0;
                    second = 0;
                } else {//不够1小时
                    minute = seconds / 60;
                    second = seconds % 60;
                    if (second == 0) {
                        second = 0;
                    }
                }
            }
        } else if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
            hour = seconds / (60 * 60);
            if (second != 0) {
                if (second >= 60) {
                    minute = second / 60;
                    second %= 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else if (second < 60) {
                    minute = 0;
                } else {
                    minute = 0;
                    second = 0;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else if (seconds >= 60 * 60) {
            hour = 0;
            minute = 0;
            second = 0;
        } else {
            minute = seconds / 60;
            second = seconds % 60;
            if (second == 0) {
                second = 0;
            }
        }

        timeStr = (hour < 10 ? "0" + hour : hour) + "时" + (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";

        return timeStr;

    }


    @Override
    public void onClick(View v) {
        // Passes the clicked view through unchanged. The listener tells OK from cancel by view id,
        // and the dialog does not dismiss itself here.
        clickListener.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initViews must run before
        // bindListeners, which uses the button fields.
        setContentView(R.layout.item_fengjin);
        initViews();
        setupWindow();
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already started the timer. The field is null only after
        // onStop, so this restarts the countdown when the dialog comes back.
        if (countDownTimer == null) {
            initViews();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops onTick from writing to the text view while the dialog is stopped; the
        // null is what onStart checks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    public interface ClickListener {
        void onClick(View v);
    }
}
