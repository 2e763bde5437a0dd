/*
 * Holds commission records: a status and msg plus a DataBean whose only field is the list of
 * CommissionBean rows. Each row carries com_company, com_balance, com_time and com_money, all as
 * text. Fields are public, have matching getters and setters, and start out null.
 */
package com.minodex.bean.result;

import java.util.List;

public class ReqeustCommissionlistResult {

    public int status;
    public String msg;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until it is set, so any loop over the rows needs a null check first.
         */
        public List<CommissionBean> commission;

        public List<CommissionBean> getCommission() {
            return commission;
        }

        public void setCommission(List<CommissionBean> commission) {
            this.commission = commission;
        }

        /**
         * com_money is text; DetailAdapter parses it as a double to pick the text colour.
         */
        public static class CommissionBean {

            public String com_company;
            public String com_balance;
            /**
             * Kept as plain text; nothing here parses or formats it as a date.
             */
            public String com_time;
            /**
             * Because it is text, a value such as "12.50" or "-3" parses with Double.parseDouble.
             * An empty or non-numeric string throws NumberFormatException, and a null one throws
             * NullPointerException.
             */
            public String com_money;

            public String getCom_company() {
                return com_company;
            }

            public void setCom_company(String com_company) {
                this.com_company = com_company;
            }

            public String getCom_balance() {
                return com_balance;
            }

            public void setCom_balance(String com_balance) {
                this.com_balance = com_balance;
            }

            public String getCom_time() {
                return com_time;
            }

            public void setCom_time(String com_time) {
                this.com_time = com_time;
            }

            public String getCom_money() {
                return com_money;
            }

            public void setCom_money(String com_money) {
                this.com_money = com_money;
            }
        }
    }
}
