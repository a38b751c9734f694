/*
 * Loss-announcement template for two bank documents, both created with the bean, so neither is
 * null unless reassigned. Each starts unchosen, with a preset name and null details.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

public class BankBean implements LossAnnouncementTemplate {
    public OpenAccountLicense openAccountLicense = new OpenAccountLicense();
    public CreditCodeCert creditCodeCert = new CreditCodeCert();

    public static class CreditCodeCert {
        public String name = "机构信用代码证";
        public boolean isChoose;
        public String codeNumber;
    }

    public static class OpenAccountLicense {
        public boolean isChoose;
        public String name = "银行开户许可证";
        public String bankName;//开户行
        public String operName;//账户名
        public String accountNumber;//银行账号
        public String permitNumber;//许可证编号
    }


}
