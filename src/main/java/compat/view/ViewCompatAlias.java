/*
 * Subclass of ViewCompat whose private constructor blocks creating instances.
 */
package compat.view;

import androidx.core.view.ViewCompat;

@Deprecated
public class ViewCompatAlias extends ViewCompat {
    private ViewCompatAlias() {
    }
}
