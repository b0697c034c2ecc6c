package com.um.qianqian.utils;

import com.opensource.svgaplayer.OooOOO0_2;
import com.opensource.svgaplayer.SVGAImageView;

public class ShowSVGManager {
    private static ShowSVGManager instance;

    private ShowSVGManager() {
    }

    /**
     * Creates the shared instance on first use. Later calls return that same object.
     */
    public static ShowSVGManager getInstance() {
        if (instance == null) {
            synchronized (ShowSVGManager.class) {
                instance = new ShowSVGManager();
            }
        }
        return instance;
    }



    public void showServerSVG(OooOOO0_2 parser, final String svgName, final SVGAImageView svgaImage) {


    }

}
