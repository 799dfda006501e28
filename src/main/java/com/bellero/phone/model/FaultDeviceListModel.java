/*
 * Holds a response whose data object carries only a list, one ListBean per row, following the
 * sample JSON above. Each row keeps ids, mode, time, processing state, holder and fault type as
 * unparsed Strings. Any value a response leaves out stays null, and all classes implement
 * Serializable so the response serializes as a whole.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class FaultDeviceListModel implements Serializable {

    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"list":[{"Row":"1","DeviceId":"1111113","CurrentMode":"5","FaultTime":"2020-03-20 15:37:10","FaultProcess":"1","FirstFaultId":"99135520325721468928","LicenseNumber":""}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Check it and its list before iterating.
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static and Serializable, so rows serialize along with the outer object.
         */
        public static class ListBean implements Serializable {
            /**
             * Row : 1
             * DeviceId : 1111113
             * CurrentMode : 5
             * FaultTime : 2020-03-20 15:37:10
             * FaultProcess : 1
             * FirstFaultId : 99135520325721468928
             * LicenseNumber
             */

            private String Row;
            private String DeviceId;
            private String CurrentMode;
            private String FaultTime;
            private String FaultProcess;
            /**
             * Must stay a String. The sample id has 20 digits, above Long.MAX_VALUE (19 digits),
             * so Long.parseLong would throw NumberFormatException on it.
             */
            private String FirstFaultId;
            private String LicenseNumber;
            /**
             * Has no key in the sample above, so it stays null unless a response carries it or
             * setFaultType is called.
             */
            private String FaultType;

            public String getRow() {
                return Row;
            }

            public String getFaultType() {
                return FaultType;
            }

            /**
             * The parameter name is lower-case, so the bare FaultType on the next line refers to
             * the field, not the parameter.
             */
            public void setFaultType(String faultType) {
                FaultType = faultType;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getCurrentMode() {
                return CurrentMode;
            }

            public void setCurrentMode(String CurrentMode) {
                this.CurrentMode = CurrentMode;
            }

            public String getFaultTime() {
                return FaultTime;
            }

            public void setFaultTime(String FaultTime) {
                this.FaultTime = FaultTime;
            }

            public String getFaultProcess() {
                return FaultProcess;
            }

            public void setFaultProcess(String FaultProcess) {
                this.FaultProcess = FaultProcess;
            }

            public String getFirstFaultId() {
                return FirstFaultId;
            }

            public void setFirstFaultId(String FirstFaultId) {
                this.FirstFaultId = FirstFaultId;
            }

            public String getLicenseNumber() {
                return LicenseNumber;
            }

            public void setLicenseNumber(String LicenseNumber) {
                this.LicenseNumber = LicenseNumber;
            }
        }
    }
}
