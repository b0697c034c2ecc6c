/*
 * Maps a room-type code, given as a string, to its Chinese display label.
 */
package com.um.qianqian.utils;

public class SwitchRoomType {
    //房间类型转中文
    public static String getRoomStrByInt(String roomType) {
        // "热门" is the fallback, so any code not listed, e.g. "1" or "10", returns it; roomType
        // must not be null, because a switch on a String dereferences it.
        String roomStr = "热门";
        switch (roomType) {
            case "99":
                roomStr = "普通";
                break;
            case "2":
                roomStr = "游戏";
                break;
            case "3":
                roomStr = "博客";
                break;
            case "4":
                roomStr = "情感";
                break;
            case "5":
                roomStr = "交友";
                break;
            case "6":
                roomStr = "cpdd";
                break;
            case "7":
                roomStr = "组队开黑";
                break;
            case "8":
                roomStr = "扩列聊天";
                break;
            case "16":
                roomStr = "FM";
                break;
        }
        return roomStr;
    }
}
