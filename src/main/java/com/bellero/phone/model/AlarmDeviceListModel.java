/*
 * Holds one server response as plain mutable beans, nested as in the sample JSON above: a status
 * code, a message and a data object whose list has one ListBean per row. Each field name, capitals
 * included, is spelled exactly like its key. Every value, ids and times included, is an unparsed
 * String with no checks, and a field never set stays null. All three classes implement
 * Serializable so the whole tree can be written out as one object graph.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class AlarmDeviceListModel implements Serializable {

    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"list":[{"Row":"1","DeviceId":"1111112","CurrentMode":"3","WarningLevel":"3","WarningTime":"2020-3-20 14:40:10","WarningProcess":"1","FirstWarningId":"802415671957776384","LicenseNumber":""}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Stays null until set, so a caller reading getData().getList() must check both levels before
     * iterating.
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
     * Static, so it can be built without an outer instance. It must also implement Serializable,
     * or serializing the outer object would throw NotSerializableException on reaching this field.
     */
    public static class DataBean implements Serializable {
        /**
         * The List interface is not itself Serializable, so serializing succeeds only if the
         * concrete list (an ArrayList, for example) and every element in it can be serialized.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable{
            /**
             * Row : 1
             * DeviceId : 1111112
             * CurrentMode : 3
             * WarningLevel : 3
             * WarningTime : 2020-3-20 14:40:10
             * WarningProcess : 1
             * FirstWarningId : 802415671957776384
             * LicenseNumber
             */

            private String Row;
            private String DeviceId;
            private String CurrentMode;
            private String WarningLevel;
            /**
             * Kept exactly as sent. The sample has a single-digit month, so a strict two-digit
             * pattern such as java.time's MM would reject it.
             */
            private String WarningTime;
            private String WarningProcess;
            private String FirstWarningId;
            private String LicenseNumber;

            public String getRow() {
                return Row;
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

            public String getWarningLevel() {
                return WarningLevel;
            }

            public void setWarningLevel(String WarningLevel) {
                this.WarningLevel = WarningLevel;
            }

            public String getWarningTime() {
                return WarningTime;
            }

            public void setWarningTime(String WarningTime) {
                this.WarningTime = WarningTime;
            }

            public String getWarningProcess() {
                return WarningProcess;
            }

            public void setWarningProcess(String WarningProcess) {
                this.WarningProcess = WarningProcess;
            }

            public String getFirstWarningId() {
                return FirstWarningId;
            }

            public void setFirstWarningId(String FirstWarningId) {
                this.FirstWarningId = FirstWarningId;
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
