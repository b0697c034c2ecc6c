/*
 * Holds one personalization setting row: a name, an int status and an int for its explanation, set
 * through the three-argument constructor or through the setters.
 */
package com.um.qianqian.bean;

public class PersonalizationSettingBean {

    /**
     * 设置项 名称
     */
    private String personalizationName;
    /**
     * 状态
     */
    private int personalizationStatus;
    /**
     * 说明
     */
    private int personalizationExplainStrId;

    public PersonalizationSettingBean(String personalizationName,int personalizationStatus,int personalizationExplainStrId){
        this.personalizationName = personalizationName;
        this.personalizationStatus = personalizationStatus;
        this.personalizationExplainStrId = personalizationExplainStrId;
    }

    /**
     * Leaves the name null and both ints at 0 until the setters run.
     */
    public PersonalizationSettingBean(){

    }

    /**
     * Reads personalizationExplainStrId even though these accessor names drop the StrId suffix;
     * the value is an int, not text.
     */
    public int getPersonalizationExplain() {
        return personalizationExplainStrId;
    }

    public String getPersonalizationName() {
        return personalizationName;
    }

    public int getPersonalizationStatus() {
        return personalizationStatus;
    }

    public void setPersonalizationExplain(int personalizationExplainStrId) {
        this.personalizationExplainStrId = personalizationExplainStrId;
    }

    public void setPersonalizationName(String personalizationName) {
        this.personalizationName = personalizationName;
    }

    public void setPersonalizationStatus(int personalizationStatus) {
        this.personalizationStatus = personalizationStatus;
    }
}
