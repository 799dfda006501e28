/*
 * Holds the SMS code check answer: an int code, a message and a DataBean with one boolean. Unlike
 * the erroMsg models, the status here is a primitive int and the text field is named message.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Answer of QuerySms: whether the code matched.
 */
public class CheckSmsModel implements Serializable {
    /**
     * code : 0
     * message : OK
     * data : {"CheckResult":true}
     */

    private int code;
    private String message;
    private DataBean data;

    /**
     * A primitive int is 0 until set, which is the value the sample shows for success, so code
     * alone cannot tell a filled bean from an empty one.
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
         * A primitive boolean, so it reads false until setCheckResult(true) is called.
         */
        private boolean CheckResult;

        public boolean isCheckResult() {
            return CheckResult;
        }

        public void setCheckResult(boolean CheckResult) {
            this.CheckResult = CheckResult;
        }
    }
}
