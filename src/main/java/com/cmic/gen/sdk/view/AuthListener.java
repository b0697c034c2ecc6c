package com.cmic.gen.sdk.view;

/**
 * Set with setAuthListener; carried by the config for the auth page. Nothing in the SDK's code
 * calls it, so it declares no callbacks.
 */
public interface AuthListener {
}
