package com.evsavik.model.network.domain.response.goodsdetail;

import java.util.List;

/**
 * Average score and one page of comments on a goods.
 */
public class CommentListBean {
    private String avgScore;
    private PageBean page;

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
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
            private String customerHeadPic;
            private String customerNickname;
            private float score;
            private String publishTime;
            private String specs;
            private String content;
            private String replyContent;

            public String getCustomerHeadPic() {
                return customerHeadPic;
            }

            public void setCustomerHeadPic(String customerHeadPic) {
                this.customerHeadPic = customerHeadPic;
            }

            public String getCustomerNickname() {
                return customerNickname;
            }

            public void setCustomerNickname(String customerNickname) {
                this.customerNickname = customerNickname;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }
        }
    }
}
