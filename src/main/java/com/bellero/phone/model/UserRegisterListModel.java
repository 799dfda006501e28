/*
 * Holds the server's answer for registrations by check status: a code, an error message and a data
 * object that wraps a list of rows. Each level implements Serializable, so a single ListBean row
 * can travel in an Intent extra on its own. Every field is a String, numbers included, and field
 * names keep the capitalization of the JSON keys in the sample answer.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Registrations by check status. A row is handed to the audit detail in an Intent.
 */
public class UserRegisterListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"Row":"1","ID":"5","UserCode":"13900000001","UserName":"钱新人","CustomerName":"北方客运公司"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Stays null until something sets it, for example when an answer has no data object, so check
     * it before calling getList.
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
         * The list is handed back as it is, not copied, and it may be null or empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One registration row. It stays Serializable only while every field type is, and here
         * each one is a String.
         */
        public static class ListBean implements Serializable {
            /**
             * Row and ID are separate values in the sample ("1" and "5"), so one cannot stand in
             * for the other.
             */
            private String Row;
            private String ID;
            private String UserCode;
            private String UserName;
            private String CustomerName;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getUserCode() {
                return UserCode;
            }

            public void setUserCode(String UserCode) {
                this.UserCode = UserCode;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String CustomerName) {
                this.CustomerName = CustomerName;
            }
        }
    }
}
