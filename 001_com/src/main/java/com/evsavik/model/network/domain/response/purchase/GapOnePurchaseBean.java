package com.evsavik.model.network.domain.response.purchase;

/**
 * A group buy of the goods that lacks few members.
 */
public class GapOnePurchaseBean {
    private int id;
    private int goodsId;
    private String masterHeadPic;
    private String masterNickName;
    private int gapSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getMasterHeadPic() {
        return masterHeadPic;
    }

    public void setMasterHeadPic(String masterHeadPic) {
        this.masterHeadPic = masterHeadPic;
    }

    public String getMasterNickName() {
        return masterNickName;
    }

    public void setMasterNickName(String masterNickName) {
        this.masterNickName = masterNickName;
    }

    public int getGapSize() {
        return gapSize;
    }

    public void setGapSize(int gapSize) {
        this.gapSize = gapSize;
    }
}
