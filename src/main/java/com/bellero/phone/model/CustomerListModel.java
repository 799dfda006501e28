/*
 * Holds a customer search answer: a String code and erroMsg around a DataBean whose list has one
 * ListBean per customer row. All three classes implement Serializable, and the nested ones are
 * static, so a row can be serialized without its envelope. Fields start null, and getters return
 * the stored references.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * Customers whose name holds the keyword.
 */
public class CustomerListModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"Row":"1","CustomerId":"C001","CustomerName":"北方客运公司"}]}
     */

    private String code;
    private String erroMsg;
    /**
     * Null until setData runs, and the list inside it can also be null, so both need a check
     * before iterating.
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

        public static class ListBean implements Serializable {
            /**
             * Row is a position number held as text, "1" in the sample, so sorting or arithmetic
             * on it needs a parse first.
             */
            private String Row;
            /**
             * CustomerId is a String, such as "C001" in the sample, not a number.
             */
            private String CustomerId;
            private String CustomerName;

            public String getRow() {
                return Row;
            }

            public void setRow(String Row) {
                this.Row = Row;
            }

            public String getCustomerId() {
                return CustomerId;
            }

            public void setCustomerId(String CustomerId) {
                this.CustomerId = CustomerId;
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
