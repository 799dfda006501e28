/*
 * Holds the message list of the token's user: a String code and erroMsg, a DataBean with one list,
 * and a ListBean per message. Each row is flat, with every value a String, including the row
 * number, the read flag and the time. All classes implement Serializable, the nested ones are
 * static, and getters return the stored references.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * The messages of the token's user.
 */
public class MsgListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"Row":"1","MessageId":"1","MessageType":"故障","SourceId":"F0001","DeviceId":"1111111","LicenseNumber":"京A12345","Message":"温度数据异常","CreateTime":"2020-03-30 10:19:16","IsRead":"1"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs.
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
            // Returns the stored list, not a copy; changes through it show up in this bean.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * Row is a String, "1" in the sample, so parse it for numeric order.
             */
            private String Row;
            /**
             * MessageId is kept as a String, "1" in the sample.
             */
            private String MessageId;
            /**
             * MessageType is text, not an enum, so any branch on it must compare with equals.
             */
            private String MessageType;
            /**
             * In the samples, SourceId "F0001" equals FirstFaultId in MsgFaultDetailModel's
             * sample, so a row holds the same id as that detail.
             */
            private String SourceId;
            /**
             * DeviceId and LicenseNumber repeat values that the detail models also carry, so a row
             * can show them without loading the detail.
             */
            private String DeviceId;
            private String LicenseNumber;
            private String Message;
            /**
             * CreateTime is text in the sample's zero-padded date and 24-hour time form; as
             * fixed-width strings, these sort in time order.
             */
            private String CreateTime;
            /**
             * IsRead is a String, "1" in the sample; writing the check as "1".equals(getIsRead())
             * avoids a NullPointerException when it was never set.
             */
            private String IsRead;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getMessageId() {
                return MessageId;
            }

            public void setMessageId(String MessageId) {
                this.MessageId = MessageId;
            }

            public String getMessageType() {
                return MessageType;
            }

            public void setMessageType(String MessageType) {
                this.MessageType = MessageType;
            }

            public String getSourceId() {
                return SourceId;
            }

            public void setSourceId(String SourceId) {
                this.SourceId = SourceId;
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

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getIsRead() {
                return IsRead;
            }

            public void setIsRead(String IsRead) {
                this.IsRead = IsRead;
            }
        }
    }
}
