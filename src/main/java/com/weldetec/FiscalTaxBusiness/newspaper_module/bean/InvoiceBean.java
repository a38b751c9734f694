/*
 * Loss-announcement template listing six invoice kinds, each as an InvoiceInfo the user can choose
 * and fill with numbers and a code.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

import java.util.ArrayList;

public class InvoiceBean implements LossAnnouncementTemplate {

    /**
     * Field initializers run before this body, so types is already set here. invoices ends with
     * one entry per type, in array order.
     */
    public InvoiceBean() {
        invoices = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            InvoiceInfo invoiceInfo = new InvoiceInfo();
            invoiceInfo.name = types[i];
            invoices.add(invoiceInfo);
        }
    }

    private String types[] = {"空白增值税专用发票", "空白增值税普通发票", "空白通用机打发票", "已填开增值税专用发票", "已填开增值税普通发票", "已填开通用机打发票"};
    public ArrayList<InvoiceInfo> invoices = null;


    public static class InvoiceInfo {
        public String name;
        public boolean isChoose;
        public String invoiceNumberInput;
        public String invoiceNumberBegin;
        public String invoiceNumberEnd;
        public String invoiceCode;

    }
}
