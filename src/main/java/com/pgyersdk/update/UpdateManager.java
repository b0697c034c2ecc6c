/*
 * Entry point of the update flow. Building an instance checks permissions, fills in the
 * dialog-based default callback and download listener, stores them in static fields, optionally
 * empties the download directory, and immediately starts a background update check that reports to
 * the callback. The static download method later creates a download task bound to the stored
 * listener, which is how dialog buttons start a download without a reference to the manager.
 * release dismisses the default dialogs, drops the stored callback and listener, and cancels the
 * running check.
 */
package com.pgyersdk.update;

import android.net.Uri;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.utils.CommonUtils;
import com.pgyersdk.utils.CrashReporter;
import com.pgyersdk.utils.PermissionChecker;
import com.pgyersdk.utils.StorageManager;

import java.io.File;

public class UpdateManager {

    static UpdateManager instance;
    /**
     * Static so the static download and release methods reach the objects of the latest built
     * instance; each build overwrites them.
     */
    private static UpdateCallback callback;
    private static DownloadListener2 downloadListener;
    private boolean forceUpdate = false;
    private boolean showConfirmDialog = true;
    /**
     * Holds the update-check task, which is cancelled when a new check starts or on release.
     */
    static CheckUpdateTask downloadTask;

    /**
     * Builder class, help to construct UpdateManager instance.
     * This class do some settings to help you call checkUpdate.
     */
    public static class Builder {
        UpdateCallback callback;
        DownloadListener2 downloadListener;
        boolean forceUpdate = false;
        boolean showConfirmDialog = true;
        boolean clearCache = true;

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setShowConfirmDialog(boolean flag) {
            this.showConfirmDialog = flag;
            return this;
        }

        public Builder setCallback(UpdateCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDownloadListener(DownloadListener2 listener) {
            this.downloadListener = listener;
            return this;
        }

        public Builder setClearCache(boolean clearCache) {
            this.clearCache = clearCache;
            return this;
        }

        /**
         * build UpdateManger instance.
         *
         * @return UpdateManager instance
         */
        public UpdateManager build() {
            // Returns null instead of an instance when required permissions are missing, so
            // callers must handle null.
            if (!PermissionChecker.hasRequiredPermissions())
                return null;

            // Without a custom callback or listener, the dialog-based defaults are used, carrying
            // forceUpdate and showConfirmDialog.
            if (this.callback == null) {
                this.callback = new UpdateDialog(forceUpdate);
            }
            if (this.downloadListener == null) {
                this.downloadListener = new DownloadProgressHandler(showConfirmDialog);
            }
            instance = new UpdateManager(callback, downloadListener,
                    forceUpdate, showConfirmDialog, clearCache);
            return instance;
        }
    }

    private UpdateManager(UpdateCallback callback, DownloadListener2 downloadListener,
                          boolean forceUpdate, boolean showConfirmDialog, boolean clearCache) {
        UpdateManager.callback = callback;
        UpdateManager.downloadListener = downloadListener;
        this.forceUpdate = forceUpdate;
        this.showConfirmDialog = showConfirmDialog;

        clearDownloadDir(clearCache);

        // Constructing the manager starts the check; there is no separate call.
        startDownload();
    }

    private void startDownload() {
        // Cancels a check still running from an earlier build so that only the newest one reports.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        // checking net work is available.
        if (CommonUtils.isNetworkAvailable()) {
            downloadTask = new CheckUpdateTask(callback);
            CrashReporter.execute(downloadTask);
        } else {
            // Without network the callback gets an error at once and no task is created; the
            // default UpdateDialog ignores it.
            callback.onError(new IllegalArgumentException("net work unavailable"));
        }
    }

    private void clearDownloadDir(boolean clearCache) {
        // Skipped when clearing is disabled or storage permission is missing.
        if (!clearCache || !PermissionChecker.hasStoragePermission())
            return;

        File downloadDir = new File(StorageManager.getInstance().getDownloadPath(PgyerProvider.context));

        StorageManager.getInstance().clearDirectory(downloadDir);
    }

    /**
     * start to download apk file.
     *
     * @param url download address
     */
    public static void download(final String url) {
        // Without storage permission the call returns silently and the listener hears nothing.
        if (!PermissionChecker.hasStoragePermission())
            return;

        // checking net work is available.
        if (CommonUtils.isNetworkAvailable()) {
            CrashReporter.execute(new DownloadTask(url, downloadListener));
        } else {
            // No network is reported as a failed download, which for the default handler may show
            // the retry prompt.
            downloadListener.onFailed();
        }
    }

    public static void install(Uri uri) {
        DownloadProgressHandler.installApk(uri);
    }


    @Deprecated
    public static void checkUpdate(final UpdateCallback callback) {
        if (!PermissionChecker.hasRequiredPermissions())
            return;

        new Builder().setCallback(callback).build();
    }

    @Deprecated
    public static void checkUpdate() {
        if (!PermissionChecker.hasRequiredPermissions())
            return;

        // Same as building with no setters, since these are the Builder's initial values.
        new Builder().setForceUpdate(false).setShowConfirmDialog(true).build();
    }

    /**
     * Clear context, release some references.
     */
    public static void release() {
        // Does nothing until an instance has been built.
        if (instance != null) {

            if (callback != null && callback instanceof UpdateDialog) {
                ((UpdateDialog) callback).dismissDialog();
            }
            callback = null;

            if (downloadListener != null && downloadListener instanceof DownloadProgressHandler) {
                ((DownloadProgressHandler) downloadListener).dismissDialogs();
            }
            downloadListener = null;

            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
        }
    }
}
