/*
 * Holds a response's Code, Message and RequestId as strings, with the capitalized field names kept
 * as they are.
 */
package com.um.qianqian.bean;

public class CodeBean {

    /**
     * Code is a String, so compare it with equals, not ==.
     */
    private String Code;
    private String Message;
    private String RequestId;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }
}
