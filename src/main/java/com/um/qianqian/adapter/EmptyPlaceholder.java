/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.um.qianqian.adapter;

public class EmptyPlaceholder {

}
