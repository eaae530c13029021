package com.evsavik.model.network.domain.response.offcoupongroup;

import java.util.List;
import java.io.Serializable;

/**
 * A coupon group on sale for money and/or points, with the coupons it holds and their samples.
 * isSelect marks what the customer picked on the screen.
 */
public class BuyCouponBean implements Serializable {
    private String storeId;
    private int tmplId;
    private TmplBean tmpl;
    private int typeSetting;
    private int payType;
    private String amount;
    private String integralAmount;
    private int limitNum;
    private List<DesImgListBean> desImgList;
    private List<OffCouponDetailDtoListBean> offCouponDetailDtoList;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTmplId() {
        return tmplId;
    }

    public void setTmplId(int tmplId) {
        this.tmplId = tmplId;
    }

    public TmplBean getTmpl() {
        return tmpl;
    }

    public void setTmpl(TmplBean tmpl) {
        this.tmpl = tmpl;
    }

    public int getTypeSetting() {
        return typeSetting;
    }

    public void setTypeSetting(int typeSetting) {
        this.typeSetting = typeSetting;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public List<DesImgListBean> getDesImgList() {
        return desImgList;
    }

    public void setDesImgList(List<DesImgListBean> desImgList) {
        this.desImgList = desImgList;
    }

    public List<OffCouponDetailDtoListBean> getOffCouponDetailDtoList() {
        return offCouponDetailDtoList;
    }

    public void setOffCouponDetailDtoList(List<OffCouponDetailDtoListBean> offCouponDetailDtoList) {
        this.offCouponDetailDtoList = offCouponDetailDtoList;
    }

    public static class TmplBean implements Serializable {
        private String type;
        private String bgImg;
        private String icon;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class DesImgListBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class OffCouponDetailDtoListBean implements Serializable {
        private int offCouponId;
        private String name;
        private int type;
        private String amountX;
        private String usageTime;
        private int stock;
        private int saleNum;
        private int sampleNum;
        private ShowImgObjBean showImgObj;
        private List<DesImgListBean> desImgListX;
        private List<OffCouponSampleListBean> offCouponSampleList;
        private boolean isSelect;

        public int getOffCouponId() {
            return offCouponId;
        }

        public void setOffCouponId(int offCouponId) {
            this.offCouponId = offCouponId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmountX() {
            return amountX;
        }

        public void setAmountX(String amountX) {
            this.amountX = amountX;
        }

        public String getUsageTime() {
            return usageTime;
        }

        public void setUsageTime(String usageTime) {
            this.usageTime = usageTime;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getSampleNum() {
            return sampleNum;
        }

        public void setSampleNum(int sampleNum) {
            this.sampleNum = sampleNum;
        }

        public ShowImgObjBean getShowImgObj() {
            return showImgObj;
        }

        public void setShowImgObj(ShowImgObjBean showImgObj) {
            this.showImgObj = showImgObj;
        }

        public List<DesImgListBean> getDesImgListX() {
            return desImgListX;
        }

        public void setDesImgListX(List<DesImgListBean> desImgListX) {
            this.desImgListX = desImgListX;
        }

        public List<OffCouponSampleListBean> getOffCouponSampleList() {
            return offCouponSampleList;
        }

        public void setOffCouponSampleList(List<OffCouponSampleListBean> offCouponSampleList) {
            this.offCouponSampleList = offCouponSampleList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public static class ShowImgObjBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class OffCouponSampleListBean implements Serializable {
            private int offCouponSampleId;
            private String name;
            private ShowImgObjBean logoImgObject;
            private int stock;
            private int saleNum;
            private boolean isSelect;

            public int getOffCouponSampleId() {
                return offCouponSampleId;
            }

            public void setOffCouponSampleId(int offCouponSampleId) {
                this.offCouponSampleId = offCouponSampleId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ShowImgObjBean getLogoImgObject() {
                return logoImgObject;
            }

            public void setLogoImgObject(ShowImgObjBean logoImgObject) {
                this.logoImgObject = logoImgObject;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
