// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.DialogSettings): the app-wide dialog style.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
}
