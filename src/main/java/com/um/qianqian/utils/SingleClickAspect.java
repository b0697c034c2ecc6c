/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.um.qianqian.utils;

public class SingleClickAspect {
}
