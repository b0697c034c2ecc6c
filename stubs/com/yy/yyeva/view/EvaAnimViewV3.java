// Stand-in for the YY "yyeva" MP4 gift-effect player view (com.yy.yyeva.view.EvaAnimViewV3; the
// player library is not served here and the tree holds no player to hand on to). A plain view that
// plays nothing: the effect is skipped.
package com.yy.yyeva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class EvaAnimViewV3 extends View {

    public EvaAnimViewV3(Context context) {
        super(context);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts playing the given MP4 file. */
    public void startPlay(File file) {
    }
}
