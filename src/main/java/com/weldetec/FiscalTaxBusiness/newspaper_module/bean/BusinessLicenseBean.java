/*
 * Loss-announcement template carrying only a name, which is null until set.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

public class BusinessLicenseBean implements LossAnnouncementTemplate {

    public String name;

}
