/*
 * Holds the two string fields of a reply header, set through the constructor or setters.
 */
package com.lannoro.vis.utils;

/**
 * The JSON header of a web-service reply: respCode and respMsg.
 */
public class RequestHeaderBean {

    private String respCode;
    private String respMsg;

    /**
     * Either value may be null; nothing is checked.
     */
    public RequestHeaderBean(String respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    @Override
    public String toString() {
        // Both fields are printed inside quotes, and a null field prints as null.
        return "RequestHeaderBean{" +
                "respCode='" + respCode + '\'' +
                ", respMsg='" + respMsg + '\'' +
                '}';
    }
}
