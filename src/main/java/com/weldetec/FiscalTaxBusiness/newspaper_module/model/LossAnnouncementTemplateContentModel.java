/*
 * Declares an empty model class with no fields, methods or interface.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.model;

public class LossAnnouncementTemplateContentModel {
}
