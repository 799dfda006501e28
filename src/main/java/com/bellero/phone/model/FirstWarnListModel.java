/*
 * Holds a response whose data object carries only a list, one ListBean per row, nested as in the
 * sample JSON above. Each row holds an id, device, holder, receive time, level, processing state
 * and count, all kept as Strings. Numeric comparisons or sums need an explicit parse. Unset fields
 * stay null, and all classes implement Serializable so the whole response serializes together.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class FirstWarnListModel implements Serializable{

    /**
     * code : 0
     * erroMsg : 数据为空
     * data : {"list":[{"Row":1,"FirstWarningId":"首次数据ID","DeviceId":"设备ID","LicenseNumber":"护环号","PackReceiveTime":"接收数据包时间","WarningLevel":"数据包的报警参数值","ProcessStatus":"处理状态","WarningCount":"单首次原始报警中报警分数量"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Check it and getList() before iterating.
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
         * Row is text, so a lexical sort puts "10" before "2". Parse with Integer.parseInt when
         * numeric order matters.
         */
        public static class ListBean implements Serializable {
            /**
             * Row : 1
             * FirstWarningId : 首次数据ID
             * DeviceId : 设备ID
             * LicenseNumber : 护环号
             * PackReceiveTime : 接收数据包时间
             * WarningLevel : 数据包的报警参数值
             * ProcessStatus : 处理状态
             * WarningCount : 单首次原始报警中报警分数量
             */

            private String Row;
            private String FirstWarningId;
            private String DeviceId;
            private String LicenseNumber;
            private String PackReceiveTime;
            /**
             * Text, so compareTo orders levels lexically: "10".compareTo("9") is negative. Parse
             * both first to compare them as numbers.
             */
            private String WarningLevel;
            private String ProcessStatus;
            /**
             * Integer.parseInt turns this into a number and throws NumberFormatException on null,
             * blank or non-digit text.
             */
            private String WarningCount;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getFirstWarningId() {
                return FirstWarningId;
            }

            public void setFirstWarningId(String FirstWarningId) {
                this.FirstWarningId = FirstWarningId;
            }

            public String getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(String DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getLicenseNumber() {
                return LicenseNumber;
            }

            public void setLicenseNumber(String LicenseNumber) {
                this.LicenseNumber = LicenseNumber;
            }

            public String getPackReceiveTime() {
                return PackReceiveTime;
            }

            public void setPackReceiveTime(String PackReceiveTime) {
                this.PackReceiveTime = PackReceiveTime;
            }

            public String getWarningLevel() {
                return WarningLevel;
            }

            public void setWarningLevel(String WarningLevel) {
                this.WarningLevel = WarningLevel;
            }

            public String getProcessStatus() {
                return ProcessStatus;
            }

            public void setProcessStatus(String ProcessStatus) {
                this.ProcessStatus = ProcessStatus;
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
