/*
 * Callbacks reporting download progress, failure, and the saved file's Uri.
 */
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadListener2 {
    void onProgress(Integer... value);

    void onFailed();

    void onSuccess(Uri uri);
}
