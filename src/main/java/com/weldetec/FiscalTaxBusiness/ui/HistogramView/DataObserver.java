/*
 * Parameterless callback that HistogramAdapter.notifyDataChanged invokes on each registered
 * observer.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

public interface DataObserver {
    void onChanged();
}
