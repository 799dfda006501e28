/*
 * Holds device totals as a flat answer: a String code and erroMsg plus a DataBean of three counts,
 * with no list. Each level implements Serializable.
 */
package com.bellero.phone.model;

import java.io.Serializable;

/**
 * Device totals: all devices, those with a fault and those with an alarm.
 */
public class DeviceStatisticsModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"Total":"24","Fault":"6","Warning":"5"}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs, and then there are no counts to read.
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
        /**
         * All three counts are Strings ("24", "6" and "5" in the sample), so showing them needs no
         * conversion, but comparing or summing them needs Integer.parseInt or similar first.
         */
        private String Total;
        private String Fault;
        private String Warning;

        public String getTotal() {
            return Total;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public String getFault() {
            return Fault;
        }

        public void setFault(String Fault) {
            this.Fault = Fault;
        }

        public String getWarning() {
            return Warning;
        }

        public void setWarning(String Warning) {
            this.Warning = Warning;
        }
    }
}
