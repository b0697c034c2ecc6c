/*
 * Pairs a display name with an integer id, both set at construction.
 */
package com.um.qianqian.bean;

public class DialogBean {
    public String name;
    public int id;

    public  DialogBean(String Name, int Id){
        this.name=Name;
        this.id=Id;
    }
}
