package com.evsavik.model.network.domain.response.customercard;

/**
 * Member data of an offline card and the rules of its store.
 */
public class MemberInfoBean {
    private int storeId;
    private CustomerInfoBean customerInfo;
    private String storeRules;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getStoreRules() {
        return storeRules;
    }

    public void setStoreRules(String storeRules) {
        this.storeRules = storeRules;
    }

    public static class CustomerInfoBean {
        private String memberName;
        private String sex;
        private String birthday;
        private String identityId;
        private String province;
        private String contactAddress;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }
    }
}
