/*
 * A centered, full-width two-button dialog showing a content text and an optional title, which
 * forwards every button click to a ConfirmDialogListener. onCreate inflates dialog_back1, fills
 * the texts, sizes the window and then attaches this class as click listener for cancel and ok.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	String content;
	String title;
	private TextView contentView;
	private TextView titleView;
	private TextView cancelButton;
	private TextView okButton;
	private Context context;
	private ConfirmDialogListener listener;

	public ConfirmDialog(Context context, String content,
                         int theme, ConfirmDialogListener listener) {
		super(context,theme);
		this.context=context;
		this.content=content;
		this.listener=listener;
	}
	
	private void bindClickListeners()
	{
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	private void findViews()
	{
		cancelButton=(TextView)findViewById(R.id.cannel);
		okButton=(TextView)findViewById(R.id.ok);
		contentView=(TextView)findViewById(R.id.content);
		contentView.setText(content);
		titleView = (TextView)findViewById(R.id.tv_back_dialog_title);
		// An empty or null title, as left by the theme constructor, keeps whatever title the
		// layout defines.
		if (!TextUtils.isEmpty(title)){
			titleView.setText(title);//设置标题
		}

	}

	private void initWindow() {

		// 获取窗口。
		final Window window = getWindow();

		// 获取窗口参数。
		final WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		windowLayoutParams.width = dm.widthPixels;
		// 设置出现的位置。
		windowLayoutParams.gravity = Gravity.CENTER;

		// 设置窗口参数。
		window.setAttributes(windowLayoutParams);
	}

	public ConfirmDialog(Context context, String content, String title, ConfirmDialogListener listener) {
		super(context,R.style.AboutBirthdayTheme);
		this.context=context;
		this.content=content;
		this.title=title;
		this.listener=listener;
	}

	@Override
	public void onClick(View v){
		// Neither button dismisses the dialog here; the listener tells cancel from ok by the
		// view's ID, R.id.cannel or R.id.ok, and must close the dialog itself.
		this.listener.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_back1);
		findViews();
		initWindow();
		// Runs after findViews, which assigns the buttons it attaches to.
		bindClickListeners();
	}
	public interface ConfirmDialogListener
	{
		void onClick(View v);
	}
}
