/*
 * Single-method callback contract that receives an int size when data is added.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

public interface AddDataListener {
    void addData(int newDataSize);
}
