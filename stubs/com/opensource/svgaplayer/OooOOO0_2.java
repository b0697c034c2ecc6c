// Stand-in for SVGAPlayer-Android: SVGAParser under its shrunk name (com.opensource.svgaplayer.OooOOO0_2).
package com.opensource.svgaplayer;

import android.content.Context;

public class OooOOO0_2 extends SVGAParser {

    public OooOOO0_2(Context context) {
        super(context);
    }
}
