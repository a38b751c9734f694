/*
 * Placeholder class with no fields, methods or behaviour at all.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

public class HistogramLayout {
}
