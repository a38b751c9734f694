/*
 * Supplies text views to a wheel picker from a list of strings. It reuses a recycled TextView when
 * one is given and otherwise builds a centred, padded one. current, maxTextSize and minTextSize
 * have no setters, so once built the adapter always sizes the same index large. Registered
 * observers are held in a list.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.ui.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;

/**
 * Wheel adapter for year/month texts. The item at current is drawn at maxTextSize, the others at
 * minTextSize; every TextView it makes is kept in getTestViews so the caller can resize them.
 */
public class DateTextAdpater implements WheelViewAdapter {

    private Context context;
    private ArrayList<String> list;
    private int current;
    private int maxTextSize;
    private int minTextSize;
    /**
     * Grows by one for each TextView that newTextView creates; recycled views passed back in are
     * not added again.
     */
    private ArrayList<View> testViews = new ArrayList<>();
    private ArrayList<DataSetObserver> observers = new ArrayList<>();

    public DateTextAdpater(Context context, ArrayList<String> list, int current, int maxTextSize, int minTextSize) {
        this.context = context;
        this.list = list;
        this.current = current;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }

    public CharSequence getItemText(int index) {
        return list.get(index);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes yield null rather than throwing from list.get.
        if (index < 0 || index >= list.size()) {
            return null;
        }
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        textView.setText(list.get(index));
        // setTextSize(float) takes sp. For example, with current 2, max 18 and min 14, item 2 is
        // drawn at 18sp and every other item at 14sp.
        textView.setTextSize(index == current ? maxTextSize : minTextSize);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : newTextView();
        // Empty slots reuse the same kind of TextView with no text, so the padding keeps them the
        // same height as padded items.
        textView.setText("");
        return textView;
    }

    private TextView newTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        // Converts 8dp to pixels: on a density-3 screen, 8 * 3 = 24 px above and below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        testViews.add(textView);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
