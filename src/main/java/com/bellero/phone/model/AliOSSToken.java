/*
 * Bean for the credential answer: a numeric code, a message and a DataBean with three credential
 * strings, each reached through a getter and setter pair and Serializable down to the nested
 * class.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Short-lived credentials for an upload to the object store.
 */
public class AliOSSToken implements Serializable {
    /**
     * code : 0
     * message : 成功
     * data : {"AccessKeyId":"STS.xxx","AccessKeySecret":"secret","SecurityToken":"token"}
     */

    private int code;
    private String message;
    private DataBean data;

    /**
     * code is an int here, unlike the String code of the other answer models, so compare it with 0
     * rather than "0".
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

    /**
     * The field names keep the JSON keys' capitals, so a parser that maps keys to field names, as
     * Gson does by default, fills them without annotations.
     */
    public static class DataBean implements Serializable {
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
