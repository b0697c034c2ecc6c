/*
 * Asks the user for a name in a full-width, centered dialog with cancel and confirm buttons.
 * onCreate sets the layout, then looks up the views, sizes the window and attaches the listeners,
 * in that order. The listeners and the input filter need the views that bindViews looks up, so
 * that order matters. Both buttons pass their click to the ConfirmListener given at construction,
 * and that listener tells them apart by the view. Input is capped by a weighted length in which
 * each Han character counts as two.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.um.qianqian.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义弹框
 */
public class NameInputDialog extends Dialog implements View.OnClickListener{

    private Context context;

    private TextView cannel;
    private TextView ok;
    private EditText name;

    private ConfirmListener listener;

    /**
     * The listener is needed for clicks, because onClick calls it without a null check.
     */
    public NameInputDialog(Context context, int themeResId, ConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        cannel.setOnClickListener(this);
        ok.setOnClickListener(this);

        //设置输入长度：汉字长度算两个，其它长度算一个
        InputFilter[] filters = {new ChineseLengthFilter(8)};
        name.setFilters(filters);
    }

    private void bindViews() {
        cannel = (TextView) findViewById(R.id.cannel);
        ok = (TextView) findViewById(R.id.ok);
        name = (EditText) findViewById(R.id.name);
    }

    /**
     * 设置窗口
     */
    private void configureWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // The width is the full screen width in pixels; the height is not set here, so it keeps
        // the value the window already has.
        attributes.width = dm.widthPixels;
        attributes.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // Clicks on both the cancel and the confirm button arrive here; the receiver tells them
        // apart by the view, for example by its id.
        listener.onClick(v);
    }

    public interface ConfirmListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //代码设置布局
        setContentView(R.layout.dialog_fm);

        bindViews(); // 绑定控件
        configureWindow(); // 设置窗口
        bindListeners(); // 绑定监听
    }

    /**
     * 汉字按2个字符算、英文及其它字符按1个字符算
     */
    private class ChineseLengthFilter implements InputFilter {

        int maxLength = 0;
        /**
         * Matches one character in the range U+4E00 to U+9FA5, the common CJK unified ideographs;
         * any character outside that range counts once.
         */
        String chinese = "[\\u4e00-\\u9fa5]";

        public ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }



        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Weighted length: each matched Han character counts twice and everything else once,
            // for both the existing text kept outside the replaced range and the insertion.
            // Example: "ab测" gives 3+1=4 and "试试" gives 2+2=4, so the total of 8 is not over 8
            // and is accepted. Any insertion that goes over is dropped whole, never truncated.
            String kept = dest.subSequence(0, dstart).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            if ((kept.length() + countChineseStr(kept))
                    + (source.toString().length() + countChineseStr(source.toString()))
                    > maxLength) {
                return "";
            } else {
                return source;
            }
        }

        /**
         * 统计汉字个数
         */
        private int countChineseStr(String source) {
            int chineseLength = 0;
            // The pattern has no capturing groups, so groupCount() is 0 and the inner loop adds
            // exactly one per match. Example: "a测试b" gives 2.
            Pattern pattern = Pattern.compile(chinese);
            Matcher matcher = pattern.matcher(source);
            while (matcher.find()) {
                for (int i = 0; i <= matcher.groupCount(); i++) {
                    chineseLength ++;
                }
            }
            return chineseLength;
        }

    }
}
