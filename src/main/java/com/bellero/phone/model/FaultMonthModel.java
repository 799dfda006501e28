package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fault analysis of one month: packet totals and the fault count of each day.
 */
public class FaultMonthModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"TotalPack":"24","CommonPack":"20","FaultPack":"4","list":[{"ReceiveTime":"15","FaultCount":"2"}]}
     */

    private String code;
    private String erroMsg;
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
        private String TotalPack;
        private String CommonPack;
        private String FaultPack;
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

        public String getFaultPack() {
            return FaultPack;
        }

        public void setFaultPack(String FaultPack) {
            this.FaultPack = FaultPack;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String ReceiveTime;
            private String FaultCount;

            public String getReceiveTime() {
                return ReceiveTime;
            }

            public void setReceiveTime(String ReceiveTime) {
                this.ReceiveTime = ReceiveTime;
            }

            public String getFaultCount() {
                return FaultCount;
            }

            public void setFaultCount(String FaultCount) {
                this.FaultCount = FaultCount;
            }
        }
    }
}
