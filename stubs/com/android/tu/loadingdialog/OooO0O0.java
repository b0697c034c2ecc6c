// Stand-in for LoadingDialog: LoadingDailog and its Builder under their shrunk names
// (com.android.tu.loadingdialog.OooO0O0 and OooO0O0.OooO00o).
package com.android.tu.loadingdialog;

import android.content.Context;

public class OooO0O0 extends LoadingDailog {

    public OooO0O0(Context context, String message, boolean cancelable, boolean cancelOutside) {
        super(context, message, cancelable, cancelOutside);
    }

    public static class OooO00o {
        private final Context context;
        private String message;
        private boolean cancelable = false;
        private boolean cancelOutside = false;

        public OooO00o(Context context) {
            this.context = context;
        }

        /** setMessage. */
        public OooO00o OooO0Oo(String message) {
            this.message = message;
            return this;
        }

        /** setCancelable. */
        public OooO00o OooO0OO(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setCancelOutside. */
        public OooO00o OooO0O0(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        /** create. */
        public OooO0O0 OooO00o() {
            return new OooO0O0(context, message, cancelable, cancelOutside);
        }
    }
}
