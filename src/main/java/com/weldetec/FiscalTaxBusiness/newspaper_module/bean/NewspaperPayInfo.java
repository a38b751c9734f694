/*
 * Serializable bundle of an announcement order's payment details. String fields start as empty
 * strings and numbers at zero, so rows, which stays null until assigned, is the only field that
 * starts null. newsPaperSum is an int while the other amounts are doubles.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

import java.io.Serializable;
import java.util.List;

public class NewspaperPayInfo implements Serializable {

    public String newsPaperTitle = "";//客户输入的报刊名称
    public String orderId = "";//订单号
    public int newsPaperSum;//总价
    public String invoiceInfo = "";//开票信息
    public String expressageName = "";//联系人姓名
    public String expressagePhone = "";//联系人电话
    public String expressageAddress = "";//联系人地址
    public double postage;//邮费
    public List<MergeOrderBean.RowsBean> rows;
    public String mergeOrderId = "";//多个合并订单的编号
    public String newspaperContent = ""; //登报内容
    public double newspaperPrice; //报刊费
    public double newspaperDiscount; //剩余报刊文字费（报刊折扣价）
    public String creditCode = ""; //社会信用代码
    public String companyName = "";//公司名称
}
