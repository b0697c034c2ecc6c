package com.um.qianqian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.um.qianqian.R;

/**
 * 二次确认弹窗（启动页拒绝隐私协议后弹出）：标题、内容，按钮 cancel / ok 都交给监听器，
 * 由监听器按 id 区分并自行 dismiss。
 */
public class QueryDialog extends Dialog implements View.OnClickListener {
	private final String content;
	private final String title;
	private final Context context;
	private final QueryDialogClickListener listener;

	public QueryDialog(Context context, String content, String title, QueryDialogClickListener listener) {
		super(context, R.style.AboutBirthdayTheme);
		this.context = context;
		this.content = content;
		this.title = title;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_query);
		((TextView) findViewById(R.id.content)).setText(content);
		if (!TextUtils.isEmpty(title)) {
			((TextView) findViewById(R.id.tv_back_dialog_title)).setText(title);
		}
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.ok).setOnClickListener(this);
		setCancelable(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}

	public interface QueryDialogClickListener {
		void onClick(View v);
	}
}
