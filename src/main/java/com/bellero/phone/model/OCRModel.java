/*
 * Holds a text recognition answer: an int code, a message and a DataBean with one recognised
 * Value. Like the SMS answers, it uses message rather than erroMsg and a primitive code.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * The text recognised in a picture.
 */
public class OCRModel implements Serializable {
    /**
     * code : 0
     * message : 成功
     * data : {"Value":"京A12345"}
     */

    private int code;
    private String message;
    private DataBean data;

    /**
     * A primitive int is 0 until set, the same as the sample's success code.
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
         * Null until setValue runs; in the sample it holds a plate string.
         */
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
