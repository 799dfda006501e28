/*
 * Holds the send-SMS answer: an int code, a message and a DataBean with the BizId. Both classes
 * implement Serializable, and the fields other than code start null.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Answer of SendSms: the BizId that QuerySms names.
 */
public class SmsModel implements Serializable {
    /**
     * code : 0
     * message : OK
     * data : {"BizId":"900001"}
     */

    private int code;
    private String message;
    private DataBean data;

    /**
     * A primitive int is 0 until set, which equals the sample's success code.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * BizId is a String, "900001" in the sample, kept as text rather than as a number.
         */
        private String BizId;

        public String getBizId() {
            return BizId;
        }

        public void setBizId(String BizId) {
            this.BizId = BizId;
        }
    }
}
