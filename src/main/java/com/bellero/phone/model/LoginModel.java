/*
 * Holds the login or register answer: a String code and erroMsg plus a DataBean with the user's
 * ID, name, IdentityId and Token. Both classes implement Serializable, so the whole answer can be
 * stored and restored as one object.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Answer of login and register. Cached under "login_user_info".
 */
public class LoginModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 登录成功
     * data : {"ID":"1","UserCode":"13800000001","UserName":"张三","IdentityId":"3","Token":"token"}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs, so a restored copy without data has no token to read.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErroMsg() {
        return erroMsg;
    }

    public void setErroMsg(String erroMsg) {
        this.erroMsg = erroMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String ID;
        private String UserName;
        /**
         * IdentityId is held as text, "3" in the sample; compare it with equals or parse it, not
         * with ==.
         */
        private String IdentityId;
        /**
         * A plain String with no check or expiry here; setToken's argument is exactly what
         * getToken returns.
         */
        private String Token;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getIdentityId() {
            return IdentityId;
        }

        public void setIdentityId(String IdentityId) {
            this.IdentityId = IdentityId;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
