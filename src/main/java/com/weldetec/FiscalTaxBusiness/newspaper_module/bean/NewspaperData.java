/*
 * Serializable holder for one announcement's content, title, four int document flags, publish date
 * and a custom-content marker. The flags start at 0, and toString prints every field except
 * isCustom.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

import java.io.Serializable;

public class NewspaperData implements Serializable {
    public String content;//报刊内容
    public String title;//抬头
    public int hasBank = 0;//银行开户许可证
    public int hasSeal = 0;//公章
    public int onlyCard = 0;//ID卡
    public int hasBusiness = 0;//营业执照
    public String checkDate;//见报日期
    public boolean isCustom;//是否为自定义内容


    @Override
    public String toString() {
        return "NewspaperData{" +
               "content='" + content + '\'' +
               ", title='" + title + '\'' +
               ", hasBank=" + hasBank +
               ", hasSeal=" + hasSeal +
               ", onlyCard=" + onlyCard +
               ", hasBusiness=" + hasBusiness +
               ", checkDate='" + checkDate + '\'' +
               '}';
    }
}
