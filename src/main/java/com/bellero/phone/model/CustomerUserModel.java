/*
 * Holds the answer that lists a customer's users: a String code and erroMsg, a DataBean with one
 * list, and a ListBean of UserCode and UserName for each user. Every class implements
 * Serializable, and the nested ones are static.
 */
package com.bellero.phone.model;

import java.io.Serializable;
import java.util.List;

/**
 * The users of one customer.
 */
public class CustomerUserModel implements Serializable {
    /**
     * code : 0
     * erroMsg : 成功
     * data : {"list":[{"UserCode":"13800000001","UserName":"张经理"}]}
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
            // Returns the stored list itself, so adding or removing rows through it changes this
            // bean.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * UserCode holds the sample's digit string as a String, so leading zeros and length
             * stay exactly as set.
             */
            private String UserCode;
            private String UserName;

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
        }
    }
}
