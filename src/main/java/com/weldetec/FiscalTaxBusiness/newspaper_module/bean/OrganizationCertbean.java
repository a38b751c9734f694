/*
 * Loss-announcement template with a name and an organization code, both initially null.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

public class OrganizationCertbean implements LossAnnouncementTemplate {

    public String name;
    public String organizationCodeNumber;
}
