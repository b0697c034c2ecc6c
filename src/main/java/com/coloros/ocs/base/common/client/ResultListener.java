package com.coloros.ocs.base.common.client;

import com.coloros.ocs.base.common.ApiException;

/**
 * Told the authentication's result: an ApiException carrying the error code.
 */
public interface ResultListener {
    void onResult(ApiException result);
}
