/*
 * Holds a response whose data object carries one record of String fields plus a list of ListBean
 * entries, nested as in the sample JSON above. Each entry repeats DeviceId, FirstFaultId and
 * ModelName, which the data object also has, so both levels carry the same three kinds of value.
 * Nothing is parsed or validated, and unset fields stay null. Every class implements Serializable
 * so the tree serializes as a whole.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class CurrentFaultListModel implements Serializable {

    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"DeviceId":"111111","CurrentMode":"0","ModelName":"X1","LicenseNumber":"护环号","IsFault":"当前故障信号","FaultTime":"发生时间","FirstFaultId":"75484829359611678","ProcessStatus":"处理状态","list":{"DeviceId":"111111","FirstFaultId":"3155487985648967","ExDeviceNum":"1","FaultType":"温度数据异常","ModelName":"X1"}}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Check it before calling any DataBean getter, or the call throws
     * NullPointerException.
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
     * Unlike the list-only data objects in this package, this one keeps its own scalar fields
     * beside the list. getData() therefore yields a record even when the list is null or empty.
     */
    public static class DataBean implements Serializable {
        /**
         * DeviceId : 111111
         * CurrentMode : 0
         * ModelName : X1
         * LicenseNumber : 护环号
         * IsFault : 当前故障信号
         * FaultTime : 发生时间
         * FirstFaultId : 75484829359611678
         * ProcessStatus : 处理状态
         * list : {"DeviceId":"111111","FirstFaultId":"3155487985648967","ExDeviceNum":"1","FaultType":"温度数据异常","ModelName":"X1"}
         */

        private String DeviceId;
        private String CurrentMode;
        private String ModelName;
        private String LicenseNumber;
        /**
         * Held as a String, not a boolean. Boolean.parseBoolean returns false for anything other
         * than "true" (case ignored), so test it against the exact text the server sends.
         */
        private String IsFault;
        private String FaultTime;
        /**
         * This and ListBean's FirstFaultId are both Strings. Compare them with equals, since ==
         * only tests whether they are the same object.
         */
        private String FirstFaultId;
        private String ProcessStatus;
        /**
         * May be null or empty, so guard before iterating. Serialization works only if the
         * concrete list class is serializable, as ArrayList is.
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

        public String getIsFault() {
            return IsFault;
        }

        public void setIsFault(String IsFault) {
            this.IsFault = IsFault;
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

        /**
         * Static and Serializable for the same reasons as DataBean. Without Serializable, any
         * non-empty list would make writing the outer object fail.
         */
        public static class ListBean implements Serializable {
            /**
             * DeviceId : 111111
             * FirstFaultId : 3155487985648967
             * ExDeviceNum : 1
             * FaultType : 温度数据异常
             * ModelName : X1
             */

            private String DeviceId;
            private String FirstFaultId;
            /**
             * Text, so use Integer.parseInt to get a number. It throws NumberFormatException on
             * null, blank or non-digit input.
             */
            private String ExDeviceNum;
            private String FaultType;
            private String ModelName;

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getFirstFaultId() {
                return FirstFaultId;
            }

            public void setFirstFaultId(String FirstFaultId) {
                this.FirstFaultId = FirstFaultId;
            }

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
