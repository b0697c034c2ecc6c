/*
 * Holds one entry of the dress centre: a type id, an icon resource, the type name, the text under
 * the icon and whether a red dot shows at the icon's top right. Values are set through the full
 * constructor or the setters and read back through the getters.
 */
package com.um.qianqian.bean;

public class DressCenterBean {
    private int iconRes;//左侧的图标
    private String typeName;//类型名字
    private String iconName;//某一类型下图标下面的文字
    private boolean isShow;//图标右上方红点是否显示
    /**
     * Not described by its own comment; stored and returned as given.
     */
    private int typeId;

    /**
     * Leaves every field at its default, zero, null or false, until the setters are called.
     */
    public DressCenterBean(){
    }

    /**
     * Takes typeId first, unlike the field order, so callers must pass arguments in this order.
     */
    public DressCenterBean(int typeId, int iconRes, String typeName, String iconName, boolean isShow){
        this.iconRes=iconRes;
        this.typeName=typeName;
        this.iconName=iconName;
        this.isShow=isShow;
        this.typeId=typeId;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
