/*
 * Declares an empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.um.qianqian.bean;

public class GetNotifyEvent {
}
