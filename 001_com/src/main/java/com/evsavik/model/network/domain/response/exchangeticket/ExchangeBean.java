package com.evsavik.model.network.domain.response.exchangeticket;

import java.util.List;

/**
 * Bare reply listing exchange tickets by store; code "0" means success. mExpand and isExpaned are
 * the open states of a store and a ticket on the screen.
 */
public class ExchangeBean {
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String storeName;
        private boolean mExpand;
        private List<ExchangeTicketListBean> exchangeTicketList;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public boolean ismExpand() {
            return mExpand;
        }

        public void setmExpand(boolean mExpand) {
            this.mExpand = mExpand;
        }

        public List<ExchangeTicketListBean> getExchangeTicketList() {
            return exchangeTicketList;
        }

        public void setExchangeTicketList(List<ExchangeTicketListBean> exchangeTicketList) {
            this.exchangeTicketList = exchangeTicketList;
        }

        public static class ExchangeTicketListBean {
            private int id;
            private String name;
            private double amount;
            private String description;
            private String expireDate;
            private boolean isExpaned;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(String expireDate) {
                this.expireDate = expireDate;
            }

            public boolean isExpaned() {
                return isExpaned;
            }

            public void setExpaned(boolean isExpaned) {
                this.isExpaned = isExpaned;
            }
        }
    }
}
