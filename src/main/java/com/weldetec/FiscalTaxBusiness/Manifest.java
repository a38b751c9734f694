/*
 * Holds the custom permission name as a constant under Manifest.permission.
 */
package com.weldetec.FiscalTaxBusiness;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.weldetec.FiscalTaxBusiness.permission.JPUSH_MESSAGE";
  }
}
