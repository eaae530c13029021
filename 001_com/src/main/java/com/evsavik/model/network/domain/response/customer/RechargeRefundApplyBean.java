/*
 * Holds the capital and gift amounts deducted by a recharge refund request, kept as text. Both
 * getters return "" when a value is absent, so callers never get null from them and must parse the
 * strings before doing arithmetic.
 */
package com.evsavik.model.network.domain.response.customer;

public class RechargeRefundApplyBean {
    /**
     * deductCapitalAmount : 100.00
     * deductGiftAmount : 0.00
     */

    private String deductCapitalAmount;
    private String deductGiftAmount;

    public String getDeductCapitalAmount() {
        return deductCapitalAmount==null? "" : deductCapitalAmount;
    }

    public void setDeductCapitalAmount(String deductCapitalAmount) {
        this.deductCapitalAmount = deductCapitalAmount;
    }

    public String getDeductGiftAmount() {
        return deductGiftAmount==null? "" : deductGiftAmount;
    }

    public void setDeductGiftAmount(String deductGiftAmount) {
        this.deductGiftAmount = deductGiftAmount;
    }
}
