/*
 * Declares an empty type that carries no fields or behavior.
 */
package com.um.qianqian.bean.room;

public class RoomSearchBean {
}
