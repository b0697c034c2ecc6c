package com.um.qianqian.floatingview;

/**
 * Taps on the floating room window.
 */
public interface FloatingClickListener {

    void onClick(FloatingMagnetView magnetView);

    void onRemove(FloatingMagnetView magnetView);
}
