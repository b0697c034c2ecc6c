/*
 * A dialog on BaseDialog whose three constructors each pass their arguments to the matching
 * superclass constructor and then set the guard layout.
 */
package com.um.qianqian.popup;

import android.content.Context;
import android.content.DialogInterface;

import com.um.qianqian.R;
import com.um.qianqian.view.dialog.BaseDialog;

public class GuardDialog extends BaseDialog {
    public GuardDialog(Context context) {
        super(context);
        initContent();
    }

    /**
     * Every constructor calls this only after super has run, so the layout is set on a fully built
     * dialog.
     */
    private void initContent(){
        setContentView(R.layout.dialog_guard);
    }

    public GuardDialog(Context context, int themeResId) {
        super(context, themeResId);
        initContent();
    }

    public GuardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initContent();
    }
}
