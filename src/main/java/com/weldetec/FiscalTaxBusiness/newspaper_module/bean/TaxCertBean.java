/*
 * Loss-announcement template with a name, two tax codes and a tax identification number, all null
 * initially.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

public class TaxCertBean implements LossAnnouncementTemplate {

    public String name;
    public String nationalTaxCode;// 国
    public String landTaxCode;//地
    public String taxIdentificationNumber;//税务识别号

}
