package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

/**
 * 挂失广告模板
 */
public interface LossAnnouncementTemplate {
}
