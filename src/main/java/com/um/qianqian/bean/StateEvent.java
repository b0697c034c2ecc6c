package com.um.qianqian.bean;

/**
 * EventBus event posted as a constant and compared with ==.
 */
public enum StateEvent {
    UseVisitor
}
