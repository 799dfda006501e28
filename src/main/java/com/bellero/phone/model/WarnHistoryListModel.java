/*
 * Holds the alarm history of one sub-device: a code, an error message and a data object that wraps
 * a list of records. Each record carries a row number, the time its packet was received and an
 * alarm level, all as strings. PackReceiveTime comes as "yyyy-MM-dd HH:mm:ss", and
 * DateTimeUtils.getMDHmDate can shorten that to MM-dd HH:mm.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * The alarm records of one sub-device.
 */
public class WarnHistoryListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"Row":"1","PackReceiveTime":"2020-03-30 10:19:16","WarningLevel":"2"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Stays null until something sets it, so check it before calling getList.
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
         * Returned as it is, not copied, and it may be null or empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String Row;
            private String PackReceiveTime;
            /**
             * WarningLevel is a number as a string, e.g. "2", and nothing here limits its range.
             */
            private String WarningLevel;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getPackReceiveTime() {
                return PackReceiveTime;
            }

            public void setPackReceiveTime(String PackReceiveTime) {
                this.PackReceiveTime = PackReceiveTime;
            }

            public String getWarningLevel() {
                return WarningLevel;
            }

            public void setWarningLevel(String WarningLevel) {
                this.WarningLevel = WarningLevel;
            }
        }
    }
}
