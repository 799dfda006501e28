/*
 * Holds a response whose data object carries only a list, one ListBean per row, nested as in the
 * sample JSON above. Each row keeps an id, device, receive time, processing state, a count, a type
 * and a holder as Strings. Nothing is parsed here, and unset fields stay null. All classes
 * implement Serializable so the tree serializes as one object.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class FirstFaultListModel implements Serializable {

    /**
     * code : 0
     * erroMsg : 数据为空
     * data : {"list":[{"Row":"1","FirstFaultId":"68567306393830305792","DeviceId":"1111111","PackReceiveTime":"2020-03-30 10:19:16","ProcessStatus":"1","FaultCount":"1","FaultType":"11111","LicenseNumber":"护环编号"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Check it and getList() before iterating rows.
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
         * Static and Serializable, so list rows serialize with the outer object. Without
         * Serializable, a non-empty list would throw NotSerializableException.
         */
        public static class ListBean implements Serializable {
            /**
             * Row : 1
             * FirstFaultId : 68567306393830305792
             * DeviceId : 1111111
             * PackReceiveTime : 2020-03-30 10:19:16
             * ProcessStatus : 1
             * FaultCount : 1
             * FaultType : 11111
             * LicenseNumber : 护环编号
             */

            private String Row;
            /**
             * Must stay text. The sample id has 20 digits, beyond Long.MAX_VALUE's 19, so
             * Long.parseLong on it throws NumberFormatException.
             */
            private String FirstFaultId;
            private String DeviceId;
            private String PackReceiveTime;
            private String ProcessStatus;
            /**
             * A count held as text. Integer.parseInt is needed for arithmetic and throws
             * NumberFormatException on null or blank.
             */
            private String FaultCount;
            private String FaultType;
            private String LicenseNumber;

            public String getFaultType() {
                return FaultType;
            }

            /**
             * The parameter is lower-case, so the bare FaultType on the next line is the field. A
             * parameter named FaultType would shadow it and make the line a self-assignment.
             */
            public void setFaultType(String faultType) {
                FaultType = faultType;
            }

            public String getLicenseNumber() {
                return LicenseNumber;
            }

            /**
             * Same pattern as setFaultType: the lower-case parameter leaves the bare LicenseNumber
             * name pointing at the field.
             */
            public void setLicenseNumber(String licenseNumber) {
                LicenseNumber = licenseNumber;
            }

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getFirstFaultId() {
                return FirstFaultId;
            }

            public void setFirstFaultId(String FirstFaultId) {
                this.FirstFaultId = FirstFaultId;
            }

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getPackReceiveTime() {
                return PackReceiveTime;
            }

            public void setPackReceiveTime(String PackReceiveTime) {
                this.PackReceiveTime = PackReceiveTime;
            }

            public String getProcessStatus() {
                return ProcessStatus;
            }

            public void setProcessStatus(String ProcessStatus) {
                this.ProcessStatus = ProcessStatus;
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
