/*
 * Holds a response whose data object carries a single device record (identity, model, mode, status
 * text, location and coordinates) plus a list of ListBean rows of reading and status values.
 * Coordinates, readings and flags all arrive and stay as Strings, so any arithmetic or test needs
 * an explicit parse at the point of use. Unset fields stay null. Every class is Serializable so
 * the whole tree can be written as one object.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoModel implements Serializable {


    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"DeviceId":"设备id","ModelId":"机型id","ModelName":"机型","CurrentMode":"当前模式","IsLine":"是否在线","LineTime":"最后在线时间","FaultName":"上级属性类（或品牌）","LicenseNumber":"持证人","Location":"位置","Latitude":"纬度：","Longitude":"经度：","IsPush":"是否推送：","list":{"DeviceType":"分设备ID","ExDeviceNum":"设备编号","NTC1":"温度1","NTC2":"温度2","VOC":"VOC","NIS07":"NIS07","CO":"CO","H2":"H2","Pressure":"压力","Warning":"报警类型","Fault":"故障类型"}}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. A caller must check it before reading the record or getData().getList().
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
     * Holds the record's scalar fields beside the list, so the record is usable even when the list
     * is null or empty.
     */
    public static class DataBean implements Serializable {
        /**
         * DeviceId : 设备id
         * ModelId : 机型id
         * ModelName : 机型
         * CurrentMode : 当前模式
         * IsLine : 是否在线
         * LineTime : 最后在线时间
         * FaultName : 上级属性类（或品牌）
         * LicenseNumber : 持证人
         * Location : 位置
         * Latitude : 纬度：
         * Longitude : 经度：
         * IsPush : 是否推送：
         * list : {"DeviceType":"分设备ID","ExDeviceNum":"设备编号","NTC1":"温度1","NTC2":"温度2","VOC":"VOC","NIS07":"NIS07","CO":"CO","H2":"H2","Pressure":"压力","Warning":"报警类型","Fault":"故障类型"}
         */

        private String DeviceId;
        private String ModelId;
        private String ModelName;
        private String CurrentMode;
        /**
         * IsLine and IsPush are Strings, not booleans. Boolean.parseBoolean returns false for any
         * text except "true" (case ignored), so compare against the exact value sent.
         */
        private String IsLine;
        /**
         * Unparsed time text. Any ordering or age calculation must parse it first with a pattern
         * matching the server's format.
         */
        private String LineTime;
        private String FaultName;
        private String LicenseNumber;
        private String Location;
        /**
         * Latitude and Longitude need Double.parseDouble before use as numbers. It throws
         * NullPointerException on null and NumberFormatException on an empty string, so check both
         * first.
         */
        private String Latitude;
        private String Longitude;
        private String IsPush;
        /**
         * May be null or empty, so guard before iterating. Serializing requires a serializable
         * concrete list such as ArrayList.
         */
        private List<ListBean> list;

        public String getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(String DeviceId) {
            this.DeviceId = DeviceId;
        }

        public String getModelId() {
            return ModelId;
        }

        public void setModelId(String ModelId) {
            this.ModelId = ModelId;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String ModelName) {
            this.ModelName = ModelName;
        }

        public String getCurrentMode() {
            return CurrentMode;
        }

        public void setCurrentMode(String CurrentMode) {
            this.CurrentMode = CurrentMode;
        }

        public String getIsLine() {
            return IsLine;
        }

        public void setIsLine(String IsLine) {
            this.IsLine = IsLine;
        }

        public String getLineTime() {
            return LineTime;
        }

        public void setLineTime(String LineTime) {
            this.LineTime = LineTime;
        }

        public String getFaultName() {
            return FaultName;
        }

        public void setFaultName(String FaultName) {
            this.FaultName = FaultName;
        }

        public String getLicenseNumber() {
            return LicenseNumber;
        }

        public void setLicenseNumber(String LicenseNumber) {
            this.LicenseNumber = LicenseNumber;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getIsPush() {
            return IsPush;
        }

        public void setIsPush(String IsPush) {
            this.IsPush = IsPush;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static and Serializable so the list entries serialize with the outer object. Without
         * Serializable, writing any non-empty list would throw NotSerializableException.
         */
        public static class ListBean implements Serializable{
            /**
             * DeviceType : 分设备ID
             * ExDeviceNum : 设备编号
             * NTC1 : 温度1
             * NTC2 : 温度2
             * VOC : VOC
             * NIS07 : NIS07
             * CO : CO
             * H2 : H2
             * Pressure : 压力
             * Warning : 报警类型
             * Fault : 故障类型
             */

            private String DeviceType;
            private String ExDeviceNum;
            /**
             * Each reading field from NTC1 through Pressure holds raw text. Numeric use needs
             * Double.parseDouble, which throws on null, empty or non-numeric values.
             */
            private String NTC1;
            private String NTC2;
            private String VOC;
            private String NIS07;
            private String CO;
            private String H2;
            private String Pressure;
            /**
             * Warning and Fault are per-row text, separate from the record-level fields in
             * DataBean.
             */
            private String Warning;
            private String Fault;

            public String getDeviceType() {
                return DeviceType;
            }

            public void setDeviceType(String DeviceType) {
                this.DeviceType = DeviceType;
            }

            public String getExDeviceNum() {
                return ExDeviceNum;
            }

            public void setExDeviceNum(String ExDeviceNum) {
                this.ExDeviceNum = ExDeviceNum;
            }

            public String getNTC1() {
                return NTC1;
            }

            public void setNTC1(String NTC1) {
                this.NTC1 = NTC1;
            }

            public String getNTC2() {
                return NTC2;
            }

            public void setNTC2(String NTC2) {
                this.NTC2 = NTC2;
            }

            public String getVOC() {
                return VOC;
            }

            public void setVOC(String VOC) {
                this.VOC = VOC;
            }

            public String getNIS07() {
                return NIS07;
            }

            public void setNIS07(String NIS07) {
                this.NIS07 = NIS07;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getH2() {
                return H2;
            }

            public void setH2(String H2) {
                this.H2 = H2;
            }

            public String getPressure() {
                return Pressure;
            }

            public void setPressure(String Pressure) {
                this.Pressure = Pressure;
            }

            public String getWarning() {
                return Warning;
            }

            public void setWarning(String Warning) {
                this.Warning = Warning;
            }

            public String getFault() {
                return Fault;
            }

            public void setFault(String Fault) {
                this.Fault = Fault;
            }
        }
    }
}
