/*
 * Holds a device-binding lookup answer as a three-level tree: an envelope with a String code and
 * erroMsg, a DataBean wrapping one list, and a ListBean per matched binding. Every level
 * implements Serializable, so the whole tree or a single row can go through Java serialization.
 * Each field is null until its setter runs, and each getter hands back the stored reference.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * The device, frame number and plate already bound, found by any of the three.
 */
public class BindDeviceModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"DeviceId":"1111111","FrameNumber":"LFV2A21K8E4000001","LicenseNumber":"京A12345"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs, so callers must check it before reaching for the list.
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
     * Static, so a serialized DataBean carries no hidden reference to an enclosing
     * BindDeviceModel.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // Returns the held list itself rather than a copy, so edits made through it change
            // this bean; it is null until setList runs.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * The field names keep the capital first letter of the sample's keys, such as
             * DeviceId, not the usual Java casing.
             */
            private String DeviceId;
            private String FrameNumber;
            private String LicenseNumber;

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getFrameNumber() {
                return FrameNumber;
            }

            public void setFrameNumber(String FrameNumber) {
                this.FrameNumber = FrameNumber;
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
