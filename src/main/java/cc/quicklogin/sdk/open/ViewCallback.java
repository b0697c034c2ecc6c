/*
 * Callback interface that takes a View and an event-type string through onAction.
 */
package cc.quicklogin.sdk.open;

import android.view.View;

// =============================================================================
// 回调接口
// =============================================================================

public interface ViewCallback {
    void onAction(View view, String eventType);
}
