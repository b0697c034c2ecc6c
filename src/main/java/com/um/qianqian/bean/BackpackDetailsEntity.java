/*
 * Carries a gift type plus a page size and page number for a paged request, built either empty or
 * through the three-argument constructor.
 */
package com.um.qianqian.bean;

public class BackpackDetailsEntity {
    public BackpackDetailsEntity() {
    }

    private String giftType;
    private int pageSize;
    private int pageNum;

    public String getGiftType() {
        return giftType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Arguments go size first, then number; both are int, so swapping them compiles without
     * warning.
     */
    public BackpackDetailsEntity(String giftType, int pageSize, int pageNum) {
        this.giftType = giftType;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
