/*
 * Holds the detail of one recharge promotion as read from a JSON response, with every amount, id
 * and date kept as text so values reach the caller unchanged. Gson fills the private fields
 * directly by reflection, so the getters only shape what callers see. Most getters turn a missing
 * value into an empty string, but getPromotionDescription, getStoreName and getEffectDate still
 * return null when the response left them out.
 */
package com.evsavik.model.network.domain.response.cash;

import com.google.gson.annotations.SerializedName;

public class RechargeTicketDetailBean {
    /**
     * promotionId : 6fb0c0395ae93b71015aebffc8370000
     * promotionDescription : 充200送30元营销活动
     * storeName : 门店
     * usableCapitalAmount : 100.00
     * “usableCapitalPromotionId” : 6fb0c0395ae93b71015aebffc8370000
     * usableGiftAmount : 10.00
     * “usableGiftPromotionId” : 6fb0c0395ae93b71015aebffc8370000
     * notStartedCapitalAmount : 200.00
     * notStartedGiftAmount : 10.00
     * effectDate : 2018-10-01:2018-10-01
     * usablePromotionId : 6fb0c0395ae93b71015aebffc8370000
     */

    private String promotionId;
    private String promotionDescription;
    private String storeName;
    private String usableCapitalAmount;
    /**
     * Gson reads this field from the JSON key exactly as written in the annotation, surrounding
     * quote characters included. If the response has no key spelled that way, the field stays null
     * and the getter returns "".
     */
    @SerializedName("“usableCapitalPromotionId”")
    private String usableCapitalPromotionId;
    private String usableGiftAmount;
    /**
     * Uses the same literal key mapping as the capital promotion id above, applied to the gift
     * promotion id.
     */
    @SerializedName("“usableGiftPromotionId”")
    private String usableGiftPromotionId;
    private String notStartedCapitalAmount;
    private String notStartedGiftAmount;
    /**
     * Kept as one unsplit string, and nothing in this class separates it into a start and an end
     * date.
     */
    private String effectDate;
    private String usablePromotionId;

    public String getUsablePromotionId() {
        // Returns "" instead of null so callers can show or compare the id without a null check;
        // the stored field itself stays null.
        return usablePromotionId==null? "" : usablePromotionId;
    }

    public void setUsablePromotionId(String usablePromotionId) {
        this.usablePromotionId = usablePromotionId;
    }

    public String getPromotionId() {
        return promotionId==null? "" : promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionDescription() {
        // Unlike the id and amount getters, this returns null when the response carried no
        // description.
        return promotionDescription;
    }

    public void setPromotionDescription(String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUsableCapitalAmount() {
        return usableCapitalAmount==null? "" : usableCapitalAmount;
    }

    public void setUsableCapitalAmount(String usableCapitalAmount) {
        this.usableCapitalAmount = usableCapitalAmount;
    }

    /**
     * Reads the field filled through the annotated key above, and returns "" when that key was
     * absent.
     */
    public String get_$UsableCapitalPromotionId30() {
        return usableCapitalPromotionId==null? "" : usableCapitalPromotionId;
    }

    public void set_$UsableCapitalPromotionId30(String usableCapitalPromotionId) {
        this.usableCapitalPromotionId = usableCapitalPromotionId;
    }

    public String getUsableGiftAmount() {
        return usableGiftAmount==null? "" : usableGiftAmount;
    }

    public void setUsableGiftAmount(String usableGiftAmount) {
        this.usableGiftAmount = usableGiftAmount;
    }

    public String get_$UsableGiftPromotionId240() {
        return usableGiftPromotionId==null? "" : usableGiftPromotionId;
    }

    public void set_$UsableGiftPromotionId240(String usableGiftPromotionId) {
        this.usableGiftPromotionId = usableGiftPromotionId;
    }

    public String getNotStartedCapitalAmount() {
        return notStartedCapitalAmount==null? "" : notStartedCapitalAmount;
    }

    public void setNotStartedCapitalAmount(String notStartedCapitalAmount) {
        this.notStartedCapitalAmount = notStartedCapitalAmount;
    }

    public String getNotStartedGiftAmount() {
        return notStartedGiftAmount==null? "" : notStartedGiftAmount;
    }

    public void setNotStartedGiftAmount(String notStartedGiftAmount) {
        this.notStartedGiftAmount = notStartedGiftAmount;
    }

    /**
     * Returns null when absent, so any caller splitting this string has to check for null first.
     */
    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }
}
