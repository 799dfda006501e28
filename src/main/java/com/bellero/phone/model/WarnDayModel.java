/*
 * Holds one day's alarm analysis: a code and an error message at the top, then a data object with
 * three packet totals and a list of counts per hour. The totals and counts all arrive as strings,
 * so any chart or label must parse them first. WarnMonthModel reuses this exact shape, and there
 * each ReceiveTime stands for a day of the month instead of an hour.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Alarm analysis of one day: packet totals and the alarm count of each hour.
 */
public class WarnDayModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"TotalPack":"24","CommonPack":"20","WarningPack":"4","list":[{"ReceiveTime":"10","WarningCount":"2"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Stays null until something sets it, so callers check it before reading totals or the list.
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

    /**
     * In the sample, CommonPack plus WarningPack gives TotalPack (20 + 4 = 24), but nothing here
     * checks that sum.
     */
    public static class DataBean implements Serializable {
        private String TotalPack;
        private String CommonPack;
        private String WarningPack;
        /**
         * Nothing here fills gaps. An hour missing from the list simply has no entry, so a chart
         * of every hour must supply its own zeros.
         */
        private List<ListBean> list;

        public String getTotalPack() {
            return TotalPack;
        }

        public void setTotalPack(String TotalPack) {
            this.TotalPack = TotalPack;
        }

        public String getCommonPack() {
            return CommonPack;
        }

        public void setCommonPack(String CommonPack) {
            this.CommonPack = CommonPack;
        }

        public String getWarningPack() {
            return WarningPack;
        }

        public void setWarningPack(String WarningPack) {
            this.WarningPack = WarningPack;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * ReceiveTime is the hour as a string, e.g. "10". In WarnMonthModel the same field
             * carries the day.
             */
            private String ReceiveTime;
            private String WarningCount;

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public String getWarningCount() {
                return WarningCount;
            }

            public void setWarningCount(String WarningCount) {
                this.WarningCount = WarningCount;
            }
        }
    }
}
