/*
 * Default update callback that shows an update prompt with the changelog when a newer version is
 * found, and ignores no-update and error results. The dialog sits in a static field shared by all
 * instances, so only one prompt is shown at a time; its dismiss listener clears that field, which
 * lets a later check show a new one. When the update is forced by the constructor flag or marked
 * mandatory, the prompt has no cancel button and cannot be dismissed with back or an outside
 * touch.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.pgyersdk.SdkContext;
import com.pgyersdk.resources.StringResources;
import com.pgyersdk.model.UpdateInfo;
import com.pgyersdk.utils.Logger;

class UpdateDialog implements UpdateCallback {
    private static volatile AlertDialog dialog;

    private boolean forceUpdate = false;

    UpdateDialog(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * Returns null without building anything when no activity is current; otherwise stores the
     * dialog in the static field as well as returning it.
     */
    private Dialog createDialog(UpdateInfo updateInfo) {
        String changeLog = StringResources.getString(514);
        // An empty changelog falls back to a default string resource.
        if (!updateInfo.getChangelog().equals("")) {
            changeLog = updateInfo.getChangelog();
        }
        final String url = updateInfo.getUrl();
        Activity activity = SdkContext.getInstance().getCurrentActivity();
        if (activity == null) {
            Logger.log("PgyerSDK", "There is get current activity is null, please check your config");
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.getString(513));

        TextView msg = new TextView(SdkContext.getInstance().getCurrentActivity());
        msg.setText(StringResources.getString(513));
        msg.setTextSize(22);
        msg.setTextColor(Color.parseColor("#56bc94"));
        msg.setPadding(30, 20, 0, 20);
        msg.setBackgroundColor(Color.parseColor("#56bc94"));
        builder.setMessage(changeLog);

        boolean force_update = forceUpdate || updateInfo.isMandatory();
        if (!force_update) {
            builder.setNegativeButton(StringResources.getString(515), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
        }

        builder.setPositiveButton(StringResources.getString(516),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            // Starts the APK download with this update's URL; any exception from
                            // starting it or from the dismiss is swallowed inside the click
                            // handler.
                            UpdateManager.download(url);
                            UpdateDialog.dialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
        // Back key cancelable
        builder.setCancelable(!force_update);
        dialog = builder.create();

        // outside or back key dismiss listener
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissDialog();
            }
        });

        return dialog;

    }

    @Override
    public void onUpdateAvailable(UpdateInfo updateInfo) {
        // A prompt still on screen blocks a second one when checks repeat.
        if (dialog == null) {
            createDialog(updateInfo);
            if (dialog != null) {
                dialog.show();
            }

        }
    }

    @Override
    public void onNoUpdate() {
        // do nothing.
    }

    @Override
    public void onError(Exception e) {
        // do nothing.
    }

    /**
     * Also reached from the dismiss listener, so both user dismissal and UpdateManager.release
     * clear the shared field.
     */
    void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
