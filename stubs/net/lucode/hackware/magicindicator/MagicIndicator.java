// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator): the frame an
// indicator is drawn in; the app only finds it in its layouts.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
