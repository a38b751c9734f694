/*
 * Abstract adapter that supplies item views by index plus an item count, and keeps a list of
 * DataObserver callbacks that notifyDataChanged calls in registration order.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HistogramAdapter {
    private List<DataObserver> dataObservers;

    public HistogramAdapter() {
        dataObservers = new ArrayList<>();
    }

    public abstract View getView(int i, View item, ViewGroup parent);

    public abstract int getItemCount();

    public void notifyDataChanged() {
        for (int i = 0; i < dataObservers.size(); i++) {
            dataObservers.get(i).onChanged();
        }
    }

    public void registDataObserver(DataObserver dataObserver) {
        // Duplicates are not filtered, so an observer registered twice is notified twice per
        // change.
        dataObservers.add(dataObserver);
    }

    public void unRegistDataObserver(DataObserver dataSetObserver) {
        // List.remove drops only the first match, so a twice-registered observer keeps one
        // registration.
        if (dataObservers.contains(dataSetObserver)) dataObservers.remove(dataSetObserver);
    }
}
