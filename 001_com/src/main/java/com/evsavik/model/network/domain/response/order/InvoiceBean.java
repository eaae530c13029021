/*
 * Holds an invoice download address from a response; the getter turns a missing address into an
 * empty string so callers never see null.
 */
package com.evsavik.model.network.domain.response.order;

public class InvoiceBean {
    private String invoiceUrl;/*发票下载地址*/

    public String getInvoiceUrl() {
        return invoiceUrl==null?"":invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
}
