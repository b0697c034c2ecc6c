/*
 * Receives the outcome of an update check: new version, none, or error.
 */
package com.pgyersdk.update;

import com.pgyersdk.model.UpdateInfo;

public interface UpdateCallback {
    void onUpdateAvailable(UpdateInfo info);
    void onNoUpdate();
    void onError(Exception e);
}
