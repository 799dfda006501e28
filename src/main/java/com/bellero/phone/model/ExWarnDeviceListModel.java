/*
 * Holds the sub-device list of one alarm in the same envelope, DataBean and ListBean shape as the
 * fault list. ListBean is static and implements Serializable by itself, so a single row can be
 * passed on without the rest of the tree. Fields start null, and getters return the stored
 * references.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sub-devices of one alarm. A row is handed to the records screen in an Intent.
 */
public class ExWarnDeviceListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"DeviceNum":"1111111","ExDeviceNum":"1","WarningCount":"2","ModelName":"X1"}]}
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
        private List<ListBean> list;

        /**
         * Returns the stored list, not a copy; null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Matches ExFaultDeviceListModel's row field for field, except that WarningCount replaces
         * FaultCount, so code that handles both must read the count through different getters.
         */
        public static class ListBean implements Serializable {
            /**
             * In the sample, DeviceNum "1111111" equals the DeviceId of the alarm detail sample,
             * and ExDeviceNum "1" names the sub-device.
             */
            private String DeviceNum;
            private String ExDeviceNum;
            /**
             * WarningCount is a String, "2" in the sample; as text "10" sorts before "2", so parse
             * it before ordering or summing.
             */
            private String WarningCount;
            private String ModelName;

            public String getDeviceNum() {
                return DeviceNum;
            }

            public void setDeviceNum(String DeviceNum) {
                this.DeviceNum = DeviceNum;
            }

            public String getExDeviceNum() {
                return ExDeviceNum;
            }

            public void setExDeviceNum(String ExDeviceNum) {
                this.ExDeviceNum = ExDeviceNum;
            }

            public String getWarningCount() {
                return WarningCount;
            }

            public void setWarningCount(String WarningCount) {
                this.WarningCount = WarningCount;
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
