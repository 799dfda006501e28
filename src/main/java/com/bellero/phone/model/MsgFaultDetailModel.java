/*
 * Holds the detail of one fault: a String code and erroMsg, a DataBean of fault-level fields, and
 * a list with one ListBean per sub-device. It mirrors MessageAlarmDetailModel, with FaultName,
 * FaultTime and FirstFaultId at the top level and FaultType in each row in place of the warning
 * fields. All classes implement Serializable and the nested ones are static; fields start null,
 * and getters return the stored references.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * One fault with its sub-devices.
 */
public class MsgFaultDetailModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"DeviceId":"1111111","CurrentMode":"1","ModelName":"X1","LicenseNumber":"京A12345","FaultName":"温度数据异常","FaultTime":"2020-03-30 10:19:16","FirstFaultId":"F0001","ProcessStatus":"1","list":[{"ExDeviceNum":"1","FaultType":"温度数据异常","ModelName":"X1"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs, so a check is needed before reading any fault field.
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
         * DeviceId, "1111111" in the sample, is the value that ExFaultDeviceListModel's sample
         * holds under the key DeviceNum.
         */
        private String DeviceId;
        /**
         * CurrentMode is a String, not an enum; branch on it with equals.
         */
        private String CurrentMode;
        private String ModelName;
        private String LicenseNumber;
        /**
         * The top level names the fault with FaultName, while each row uses FaultType; in the
         * sample both hold the same text, but they are separate fields.
         */
        private String FaultName;
        /**
         * FaultTime is text in the sample's year-month-day and 24-hour time form, with no parsing
         * here.
         */
        private String FaultTime;
        /**
         * FirstFaultId, "F0001" in the sample, is the same value that MsgListModel's sample
         * carries as SourceId.
         */
        private String FirstFaultId;
        /**
         * ProcessStatus is a String held as given; compare it with equals, not ==.
         */
        private String ProcessStatus;
        /**
         * The sub-device rows, null until setList runs.
         */
        private List<ListBean> list;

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

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String ModelName) {
            this.ModelName = ModelName;
        }

        public String getLicenseNumber() {
            return LicenseNumber;
        }

        public void setLicenseNumber(String LicenseNumber) {
            this.LicenseNumber = LicenseNumber;
        }

        public String getFaultName() {
            return FaultName;
        }

        public void setFaultName(String FaultName) {
            this.FaultName = FaultName;
        }

        public String getFaultTime() {
            return FaultTime;
        }

        public void setFaultTime(String FaultTime) {
            this.FaultTime = FaultTime;
        }

        public String getFirstFaultId() {
            return FirstFaultId;
        }

        public void setFirstFaultId(String FirstFaultId) {
            this.FirstFaultId = FirstFaultId;
        }

        public String getProcessStatus() {
            return ProcessStatus;
        }

        public void setProcessStatus(String ProcessStatus) {
            this.ProcessStatus = ProcessStatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String ExDeviceNum;
            /**
             * Each row's FaultType belongs to that sub-device and is read apart from the top-level
             * FaultName.
             */
            private String FaultType;
            private String ModelName;

            public String getExDeviceNum() {
                return ExDeviceNum;
            }

            public void setExDeviceNum(String ExDeviceNum) {
                this.ExDeviceNum = ExDeviceNum;
            }

            public String getFaultType() {
                return FaultType;
            }

            public void setFaultType(String FaultType) {
                this.FaultType = FaultType;
            }

            public String getModelName() {
                return ModelName;
            }

            public void setModelName(String ModelName) {
                this.ModelName = ModelName;
            }
        }
    }
}
