/*
 * Holds a response whose data object carries one record of String fields and a list of ListBean
 * entries, following the sample JSON above. The entries keep their own level and model text, while
 * the record holds the fields shared by all of them. Every value stays raw text, and fields absent
 * from a response stay null. All classes implement Serializable so the graph can be serialized
 * from the outer object down.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

public class CurrentWarnListModel implements Serializable {

    /**
     * code : 0
     * erroMsg : 获取成功
     * data : {"DeviceId":"总设备ID","CurrentMode":"当前模式","ModelName":"机型","LicenseNumber":"持证人","IsWarning":"当前报警信号","WarningTime":"发生时间","FirstWarningId":"原始数据id","ProcessStatus":"处理状态","list":{"DeviceId":"分设备ID","FirstWarningId":"原始数据id","WarningLevel":"报警级别","ModelName":"机型","DeviceBarCode":"设备条形码","ExDeviceNum":"1号设备"}}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until set. Callers must check it before reading the record or its list.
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
     * Carries the record fields next to the list, so getData() yields one record even with no list
     * entries.
     */
    public static class DataBean implements Serializable {
        /**
         * DeviceId : 总设备ID
         * CurrentMode : 当前模式
         * ModelName : 机型
         * LicenseNumber : 持证人
         * IsWarning : 当前报警信号
         * WarningTime : 发生时间
         * FirstWarningId : 原始数据id
         * ProcessStatus : 处理状态
         * list : {"DeviceId":"分设备ID","FirstWarningId":"原始数据id","WarningLevel":"报警级别","ModelName":"机型","DeviceBarCode":"设备条形码","ExDeviceNum":"1号设备"}
         */

        private String DeviceId;
        private String CurrentMode;
        private String ModelName;
        private String LicenseNumber;
        /**
         * A String, not a boolean. Boolean.parseBoolean gives true only for "true" (case ignored),
         * so compare with the exact text the server uses.
         */
        private String IsWarning;
        private String WarningTime;
        private String FirstWarningId;
        private String ProcessStatus;
        /**
         * May be null or empty. Serialization needs a serializable concrete list such as
         * ArrayList.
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

        public String getIsWarning() {
            return IsWarning;
        }

        public void setIsWarning(String IsWarning) {
            this.IsWarning = IsWarning;
        }

        public String getWarningTime() {
            return WarningTime;
        }

        public void setWarningTime(String WarningTime) {
            this.WarningTime = WarningTime;
        }

        public String getFirstWarningId() {
            return FirstWarningId;
        }

        public void setFirstWarningId(String FirstWarningId) {
            this.FirstWarningId = FirstWarningId;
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
         * Has no DeviceId field, so the only device id reachable here is the one in the data
         * object.
         */
        public static class ListBean implements Serializable {
            /**
             * FirstWarningId : 原始数据id
             * WarningLevel : 报警级别
             * ModelName : 机型
             * DeviceBarCode : 设备条形码
             * ExDeviceNum : 1号设备
             */

            private String DeviceBarCode;
            private String FirstWarningId;
            /**
             * The sample value mixes a digit with other characters, so Integer.parseInt on it
             * would throw NumberFormatException. Treat it as a label unless the server sends
             * digits only.
             */
            private String ExDeviceNum;
            /**
             * Text, so ordering levels with compareTo is lexical. "10".compareTo("9") is negative,
             * so parse both with Integer.parseInt before comparing as numbers.
             */
            private String WarningLevel;
            private String ModelName;

            public String getDeviceBarCode() {
                return DeviceBarCode;
            }

            public void setDeviceBarCode(String DeviceBarCode) {
                this.DeviceBarCode = DeviceBarCode;
            }

            public String getFirstWarningId() {
                return FirstWarningId;
            }

            public void setFirstWarningId(String FirstWarningId) {
                this.FirstWarningId = FirstWarningId;
            }

            public String getExDeviceNum() {
                return ExDeviceNum;
            }

            public void setExDeviceNum(String ExDeviceNum) {
                this.ExDeviceNum = ExDeviceNum;
            }

            public String getWarningLevel() {
                return WarningLevel;
            }

            public void setWarningLevel(String WarningLevel) {
                this.WarningLevel = WarningLevel;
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
