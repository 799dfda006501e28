package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Answer that carries only a code and a message.
 */
public class BaseModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 操作成功
     */

    private String code;
    private String erroMsg;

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
}
