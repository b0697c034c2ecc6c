/*
 * Carries one int system type through a plain getter and setter; an unset value reads as zero.
 */
package com.um.qianqian.bean.message;

public class SystemMessageBean{

    private int systemType;

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }
}
