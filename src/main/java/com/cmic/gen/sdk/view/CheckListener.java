/*
 * Callback given the new checkbox state, held by AuthViewConfig after its builder sets it.
 */
package com.cmic.gen.sdk.view;

public interface CheckListener {

    void onCheckedChanged(boolean isChecked);
}
