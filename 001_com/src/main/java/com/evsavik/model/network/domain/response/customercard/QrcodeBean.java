package com.evsavik.model.network.domain.response.customercard;

/**
 * Member code of the customer, drawn as a QR image beside the head picture and nick name.
 */
public class QrcodeBean {
    private String qrCode;
    private String headPic;
    private String nickName;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
