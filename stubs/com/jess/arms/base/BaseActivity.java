// Stand-in for MVPArms (com.jess.arms, as forked for the app): the base screen; the layout comes from initView and the
// RxErrorHandler is handed in as mErrorHandler before setupActivityComponent (see integration/ActivityLifecycle).
package com.jess.arms.base;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseActivity extends AppCompatActivity {
    public RxErrorHandler mErrorHandler;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
    }

    /** Whether the theme makes the window translucent or floating (Android 8.0 refuses a fixed orientation then). */
    protected boolean isTranslucentOrFloating() {
        // obtainStyledAttributes wants the ids in ascending order: windowIsFloating comes before windowIsTranslucent.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false) || a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    /** Whether the screen is registered on EventBus while it lives (only done when it has @Subscribe methods). */
    public boolean useEventBus() {
        return true;
    }

    /** Whether fragments of this screen get their setupFragmentComponent call. */
    public boolean useFragment() {
        return true;
    }

    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Returns the layout id; 0 means the screen sets its content itself. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);
}
