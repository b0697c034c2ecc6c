/*
 * Mutable holder for errCode, prepayId, type and returnKey, filled only through setters because no
 * constructor is declared.
 */
package com.um.qianqian.bean;

public class WxEndBean {

    /**
     * Until set, the three String fields read as null and type reads as 0, indistinguishable from
     * an explicit zero.
     */
    private String errCode;
    private String prepayId;
    private int type;
    private String returnKey;

    public String getErrCode() {
        return errCode;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getReturnKey() {
        return returnKey;
    }

    public int getType() {
        return type;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setReturnKey(String returnKey) {
        this.returnKey = returnKey;
    }

    public void setType(int type) {
        this.type = type;
    }
}
