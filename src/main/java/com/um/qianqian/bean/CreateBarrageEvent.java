/*
 * Carries no data; only its type distinguishes it from other objects.
 */
package com.um.qianqian.bean;

public class CreateBarrageEvent {
}
