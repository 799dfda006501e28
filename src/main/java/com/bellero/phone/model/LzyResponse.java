/*
 * Generic serializable envelope with public code, msg and typed data fields, plus a multi-line
 * toString.
 */
package com.bellero.phone.model;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    /**
     * Fixed value, so serialized forms stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
