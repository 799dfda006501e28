/*
 * Holds a response whose data object carries only a list, one ListBean per row, nested as in the
 * sample JSON above. Each row keeps its id, mode, status, holder, last-received time and three
 * count fields as Strings. Sorting, summing or comparing these values needs an explicit parse
 * first. Unset fields stay null, and all classes implement Serializable so the response serializes
 * as one graph.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class DeviceListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"list":[{"Row":"1","DeviceId":"总设备ID","CurrentMode":"当前模式","MainFaultType":"故障状态","LicenseNumber":"护环号","PackDate":"最后接收数据时间","ExCount":"分设备数","ExFaultCount":"分设备故障数","ExWaringCount":"分设备报警数"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Check it and then getList() before iterating.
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
     * Must be Serializable, and its list must be a serializable class such as ArrayList, or
     * writing the outer object fails.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row is text, so sorting rows on it is lexical and puts "10" before "2". Parse with
         * Integer.parseInt for numeric order.
         */
        public static class ListBean implements Serializable{
            /**
             * Row : 1
             * DeviceId : 总设备ID
             * CurrentMode : 当前模式
             * MainFaultType : 故障状态
             * LicenseNumber : 护环号
             * PackDate : 最后接收数据时间
             * ExCount : 分设备数
             * ExFaultCount : 分设备故障数
             * ExWaringCount : 分设备报警数
             */

            private String Row;
            private String DeviceId;
            private String CurrentMode;
            private String MainFaultType;
            private String LicenseNumber;
            /**
             * Raw time text. Parse it before comparing times, since string order matches time
             * order only for fixed-width formats.
             */
            private String PackDate;
            /**
             * ExCount, ExFaultCount and ExWaringCount are counts held as text. Adding the fault
             * and warning counts needs Integer.parseInt on each: "3" and "1" give 4, while string
             * + gives "31". parseInt throws NumberFormatException on null or blank.
             */
            private String ExCount;
            private String ExFaultCount;
            private String ExWaringCount;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getMainFaultType() {
                return MainFaultType;
            }

            /**
             * The parameter is lower-case, so the bare name on the left of the next line is the
             * field. With the capitalised name that the other setters use, this form would assign
             * the parameter to itself.
             */
            public void setMainFaultType(String mainFaultType) {
                MainFaultType = mainFaultType;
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

            public String getLicenseNumber() {
                return LicenseNumber;
            }

            public void setLicenseNumber(String LicenseNumber) {
                this.LicenseNumber = LicenseNumber;
            }

            public String getPackDate() {
                return PackDate;
            }

            public void setPackDate(String PackDate) {
                this.PackDate = PackDate;
            }

            public String getExCount() {
                return ExCount;
            }

            public void setExCount(String ExCount) {
                this.ExCount = ExCount;
            }

            public String getExFaultCount() {
                return ExFaultCount;
            }

            public void setExFaultCount(String ExFaultCount) {
                this.ExFaultCount = ExFaultCount;
            }

            public String getExWaringCount() {
                return ExWaringCount;
            }

            public void setExWaringCount(String ExWaringCount) {
                this.ExWaringCount = ExWaringCount;
            }
        }
    }
}
