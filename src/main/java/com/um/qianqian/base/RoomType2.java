/*
 * String constants for room type codes and member roles. BaseEnterRoomFragment.openRoomActivity
 * compares the server's room type against the first five type codes to choose a room screen.
 */
package com.um.qianqian.base;

public class RoomType2 {

    public static String ROOM_TYPE_KAIHEI = "2";
    public static String ROOM_TYPE_FM = "3";
    public static String ROOM_TYPE_FEELING = "4";
    public static String ROOM_TYPE_PAIR = "5";
    public static String ROOM_TYPE_GODDESS = "9";
    public static String ROOM_TYPE_7 = "7";
    public static String ROOM_TYPE_6 = "6";
    public static String ROOM_TYPE_8 = "8";
    public static String ROOM_TYPE_16 = "16";
    public static String ROOM_TYPE_14 = "14";

    /**
     * Role names held as plain strings, so they must match the server's values exactly, including
     * letter case.
     */
    public static String ROLE_HOST = "Host";
   public static String ROLE_GUEST = "Guest";
   public static String ROLE_VISITOR = "Visitor";
    public static String ROLE_CAPTAIN = "Captain";
    public static String ROLE_ACE = "Ace";
    public static String ROLE_ADMIN = "Admin";



}
