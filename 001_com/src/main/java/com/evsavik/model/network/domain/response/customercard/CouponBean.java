package com.evsavik.model.network.domain.response.customercard;

import java.util.List;

/**
 * Coupons held on an offline card. A coupon with isQrcodeShow "1" is shown as a QR code; isExpand
 * is the row's open state on the screen.
 */
public class CouponBean {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public static class CouponsBean {
        private String couponName;
        private String couponType;
        private String couponAmount;
        private String couponDesc;
        private String couponDate;
        private String checkWords;
        private String isQrcodeShow;
        private String imgUrl;
        private String listImg;
        private String promImg;
        private boolean isExpand;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getCouponDate() {
            return couponDate;
        }

        public void setCouponDate(String couponDate) {
            this.couponDate = couponDate;
        }

        public String getCheckWords() {
            return checkWords;
        }

        public void setCheckWords(String checkWords) {
            this.checkWords = checkWords;
        }

        public String getIsQrcodeShow() {
            return isQrcodeShow;
        }

        public void setIsQrcodeShow(String isQrcodeShow) {
            this.isQrcodeShow = isQrcodeShow;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getListImg() {
            return listImg;
        }

        public void setListImg(String listImg) {
            this.listImg = listImg;
        }

        public String getPromImg() {
            return promImg;
        }

        public void setPromImg(String promImg) {
            this.promImg = promImg;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }
    }
}
