package com.evsavik.model.network.domain.response.purchase;

import java.util.List;

/**
 * One page of group buys that still lack members.
 */
public class PurchaseGapListBean {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ListBean {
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
}
