package com.evsavik.model.network.domain.response.signup;

import java.util.List;

/**
 * One page of sign-up orders; checkAble tells whether the order can still be checked.
 */
public class QuestionOrderBean {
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
        private String sn;
        private String signUpName;
        private String amount;
        private String createTime;
        private int status;
        private int checkAble;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSignUpName() {
            return signUpName;
        }

        public void setSignUpName(String signUpName) {
            this.signUpName = signUpName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCheckAble() {
            return checkAble;
        }

        public void setCheckAble(int checkAble) {
            this.checkAble = checkAble;
        }
    }
}
