/*
 * A lazily created shared instance exposes showServerSVG, which takes an SVGA parser, a name and
 * an image view and performs no work on them.
 */
package com.um.qianqian.utils;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAImageView;

public class ShowSVGManager {
    private static ShowSVGManager instance;

    private ShowSVGManager() {
    }

    public static ShowSVGManager getInstance() {
        if (instance == null) {
            synchronized (ShowSVGManager.class) {
                instance = new ShowSVGManager();
            }
        }
        return instance;
    }



    public void showServerSVG(SVGAParser parser, final String svgName, final SVGAImageView svgaImage) {


    }

}
