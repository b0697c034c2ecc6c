/*
 * Default download listener that turns download events into dialogs and the package installer.
 * Progress updates lazily open a non-cancelable horizontal progress dialog on the current
 * activity. Failure closes it and, if enabled, offers a retry dialog whose confirm button restarts
 * the download with the last URL given to a download task. Success hands the file Uri to the
 * installer and then closes the dialogs.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.SdkContext;
import com.pgyersdk.resources.StringResources;

class DownloadProgressHandler implements DownloadListener2 {

    private ProgressDialog progressDialog;
    /**
     * When false, a failed download only closes dialogs and offers no retry.
     */
    private boolean showConfirmDialog = true;
    private Dialog confirmDialog;

    public DownloadProgressHandler(boolean showDialog) {
        this.showConfirmDialog = showDialog;
    }

    /**
     * Builds the retry prompt on whichever activity is current at call time and keeps it in
     * confirmDialog so dismissDialogs can close it later.
     */
    private Dialog createConfirmDialog() {
        Activity activity = SdkContext.getInstance().getCurrentActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.getString(256));
        builder.setMessage(StringResources.getString(257));

        builder.setNegativeButton(StringResources.getString(258),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismissDialogs();
                    }
                });

        builder.setPositiveButton(StringResources.getString(259),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the static URL of the most recently constructed download task, so
                        // the retry repeats that download.
                        UpdateManager.download(DownloadTask.url);
                    }
                });
        confirmDialog = builder.create();

        return confirmDialog;
    }
    /**
     * Starts the system install screen for an APK Uri; also called directly by
     * UpdateManager.install.
     */
    static void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed to start an activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        StrictMode.VmPolicy oldPolicy = null;

        // Relax the VM policy so a file:// Uri can be handed to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            oldPolicy = StrictMode.getVmPolicy();
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().penaltyLog().build());
        }

        PgyerProvider.context.startActivity(intent);

        // Putting the saved policy back limits the relaxed policy to this one startActivity call.
        if (oldPolicy != null) {
            StrictMode.setVmPolicy(oldPolicy);
        }
    }

    @Override
    public void onProgress(Integer... value) {

        try {

            // Created once, on the first update; while no activity is current it stays null, the
            // setProgress call below throws, and the catch closes any dialogs instead.
            if (progressDialog == null && SdkContext.getInstance().getCurrentActivity() != null ) {
                progressDialog = new ProgressDialog(SdkContext.getInstance().getCurrentActivity());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage(StringResources.getString(260));
                progressDialog.setCancelable(false);

                progressDialog.show();
            }

            // value[0] is the percentage published by DownloadTask, which fits the dialog's
            // default 0 to 100 range.
            progressDialog.setProgress(value[0]);
        } catch (Exception e) {

            dismissDialogs();
        }
    }

    @Override
    public void onFailed() {
        // The progress dialog is closed before the retry prompt appears, so the two do not stack.
        dismissDialogs();
        if (showConfirmDialog) {
            createConfirmDialog().show();
        }
    }

    @Override
    public void onSuccess(Uri uri) {
        installApk(uri);
        dismissDialogs();
    }

    /**
     * dismiss all dialogs which are being  shown.
     */
    void dismissDialogs() {
        // Each field is reset to null so the next progress update or failure builds a fresh
        // dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
    }
}
