/*
 * A centered, full-width message dialog with a title, an HTML-formatted body and one 我知道了 button
 * whose click goes to a MessageDialogListener. onCreate inflates dialog_back, fills the texts,
 * sizes the window and then wires the button.
 */
package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;

public class MessageDialog extends Dialog implements View.OnClickListener{
	String content;
	String title;
	private TextView contentView;
	private TextView titleView;
	private TextView okButton;
	private Context context;
	private MessageDialogListener listener;
	public MessageDialog(Context context,String title, String content,
						 int theme, MessageDialogListener listener) {
		super(context,theme);
		this.context=context;
		this.content=content;
		this.listener=listener;
		this.title = title;
	}
	
	private void bindClickListeners()
	{
		okButton.setOnClickListener(this);
	}

	private void findViews()
	{
		okButton=(TextView)findViewById(R.id.ok);
		okButton.setText("我知道了");
		contentView=(TextView)findViewById(R.id.content);
		titleView = (TextView)findViewById(R.id.txt_title);
		// The body is parsed as HTML, so for example "<b>注意</b>" shows 注意 in bold, with tags
		// rendered as formatting rather than literal text.
		contentView.setText(Html.fromHtml(content));
		// Unlike ConfirmDialog, the title is set whatever its value, replacing the layout's text.
		titleView.setText(title);//设置标题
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

	@Override
	public void onClick(View v){
		// The click only reaches the listener; dismissing is left to it.
		this.listener.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_back);
		findViews();
		initWindow();
		bindClickListeners();
	}
	public interface MessageDialogListener
	{
		void onClick(View v);
	}
}
