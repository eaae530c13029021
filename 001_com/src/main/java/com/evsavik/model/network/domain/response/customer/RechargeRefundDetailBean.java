/*
 * Describes one recharge refund and the recharge orders it covers. The top level holds the total,
 * capital and gift amounts, the reason, the payback time, the serial number and a numeric status,
 * and the covered orders sit in a list of nested records. Every string getter except
 * OrderRecordVoListBean.getStoreName returns "" for a missing value, and getOrderRecordVoList
 * returns an empty list, so display code can read the fields without null checks. Amounts stay
 * strings, so any sum or comparison needs parsing by the caller.
 */
package com.evsavik.model.network.domain.response.customer;

import java.util.ArrayList;
import java.util.List;

public class RechargeRefundDetailBean {

    /**
     * amount : 110
     * backReason : 人为原因
     * capitalAmount : 100
     * giftAmount : 10
     * payBackTime : 2018-10-09
     * sn : SR180924112746000001
     * status : 0-申请中；1-已完成；2-被拒绝；3-商家驳回
     * orderRecordVoList : [{"amount":"110","capitalAmount":"100","giftAmount":"10","payTime":"2018-09-20 14:10:06","promotionId":"11111","sn":"RC180920141005000004"}]
     */

    private String amount;
    private String backReason;
    private String capitalAmount;
    private String giftAmount;
    private String payBackTime;
    private String sn;
    /**
     * A primitive int, so a status that was never set reads as 0, which is the same value as the
     * first code listed above.
     */
    private int status;
    /**
     * May be null until it is set; getOrderRecordVoList hides that case from callers.
     */
    private List<OrderRecordVoListBean> orderRecordVoList;

    public String getAmount() {
        return amount==null? "" : amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBackReason() {
        return backReason==null? "" : backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getCapitalAmount() {
        return capitalAmount==null? "" : capitalAmount;
    }

    public void setCapitalAmount(String capitalAmount) {
        this.capitalAmount = capitalAmount;
    }

    public String getGiftAmount() {
        return giftAmount==null? "" : giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getPayBackTime() {
        return payBackTime==null? "" : payBackTime;
    }

    public void setPayBackTime(String payBackTime) {
        this.payBackTime = payBackTime;
    }

    public String getSn() {
        return sn==null? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrderRecordVoListBean> getOrderRecordVoList() {
        // When the list is null, this returns a fresh empty ArrayList on every call and does not
        // store it, so items added to the returned list are lost; call setOrderRecordVoList to
        // keep a list.
        return orderRecordVoList==null? new ArrayList<OrderRecordVoListBean>() : orderRecordVoList;
    }

    public void setOrderRecordVoList(List<OrderRecordVoListBean> orderRecordVoList) {
        this.orderRecordVoList = orderRecordVoList;
    }

    /**
     * One recharge order covered by the refund, with its own amount split into capital and gift
     * parts, plus its payment time, promotion id and serial number. storeName and totalAmount are
     * extra fields that the sample above does not show.
     */
    public static class OrderRecordVoListBean {
        /**
         * amount : 110
         * capitalAmount : 100
         * giftAmount : 10
         * payTime : 2018-09-20 14:10:06
         * promotionId : 11111
         * sn : RC180920141005000004
         */

        private String amount;
        private String capitalAmount;
        private String giftAmount;
        private String payTime;
        private String promotionId;
        private String sn;
        /**
         * This is the only field whose getter returns null when the value is absent; every other
         * getter in this nested class returns "".
         */
        private String storeName;
        private String totalAmount;

        public String getAmount() {
            return amount==null? "" : amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCapitalAmount() {
            return capitalAmount==null? "" : capitalAmount;
        }

        public void setCapitalAmount(String capitalAmount) {
            this.capitalAmount = capitalAmount;
        }

        public String getGiftAmount() {
            return giftAmount==null? "" : giftAmount;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public String getPayTime() {
            return payTime==null? "" : payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPromotionId() {
            return promotionId==null? "" : promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        public String getSn() {
            return sn==null? "" : sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTotalAmount() {
            return totalAmount==null? "" : totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
