// Stand-in for Umeng's ShareBoardConfig (the Umeng share/login SDK is not served): the look of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;

    int position;
    boolean cancelButtonVisible;
    boolean indicatorVisible;
    String titleText;
    int titleTextColor;
    int menuItemTextColor;
    int backgroundColor;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public ShareBoardConfig setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        this.menuItemTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }
}
