package com.um.qianqian.bean;

/**
 * greenDAO entity of the HISTORY_BEAN table (see HistoryBeanDao).
 */
public class HistoryBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
