// Stand-in for ChinaUMS' UnifyPayRequest: one payment order for the unified pay plugin: the
// channel code (the app uses "04" for its Alipay route) and the order data from the server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
