package cc.quicklogin.sdk.open;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.quicklogin.sdk.ui.BroadcastHelper;
import cc.quicklogin.sdk.ui.SdkContext;

/**
 * The auth page opened by LoginManager.finishLogin when a LoginPageConfig is set: it shows the
 * masked number; login asks LoginManager for the cached token (50104), switch and back end the
 * round (50103, 50102). A 50101 from cancelAuth closes it.
 */
public class LoginAuthActivity extends Activity {
    private static final String MAIN_ACTION = "cc.bitlib.quicklogin.MAIN_ACTION";
    private static final String LOGIN_ACTION = "cc.bitlib.quicklogin.LOGIN_ACTION";

    private LoginPageConfig config;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("code", -1) == 50101) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkContext sdkContext = SdkContext.peekInstance();
        config = sdkContext == null ? null : sdkContext.getListener();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView number = new TextView(this);
        number.setText(getIntent().getStringExtra("mobile"));
        number.setGravity(Gravity.CENTER);
        layout.addView(number);

        TextView operator = new TextView(this);
        operator.setText(getIntent().getStringExtra("operatorType"));
        operator.setGravity(Gravity.CENTER);
        layout.addView(operator);

        Button login = new Button(this);
        login.setText(config != null && !TextUtils.isEmpty(config.getLoginText()) ? config.getLoginText() : "本机号码一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null && config.getLoginCallback() != null) {
                    config.getLoginCallback().onAction(v, "login");
                }
                send(50104);
                finish();
            }
        });
        layout.addView(login);

        TextView switchView = new TextView(this);
        switchView.setText(config != null && !TextUtils.isEmpty(config.getSwitchText()) ? config.getSwitchText() : "其他登录方式");
        switchView.setGravity(Gravity.CENTER);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config != null && config.getSwitchCallback() != null) {
                    config.getSwitchCallback().onAction(v, "switch");
                }
                send(50103);
                finish();
            }
        });
        layout.addView(switchView);
        setContentView(layout);

        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGIN_ACTION);
        BroadcastHelper.getInstance(this).register(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        if (config != null && config.getCancelCallback() != null) {
            config.getCancelCallback().onAction(getWindow().getDecorView(), "cancel");
        }
        send(50102);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        BroadcastHelper.getInstance(this).unregister(receiver);
        super.onDestroy();
    }

    private void send(int code) {
        Intent intent = new Intent(MAIN_ACTION);
        intent.putExtra("code", code);
        BroadcastHelper.getInstance(this).sendBroadcast(intent);
    }
}
