/*
 * Contract for a wheel's data source: item count, views for an index and for a blank item with
 * convertView reuse, and DataSetObserver registration for data changes.
 */
package com.weldetec.FiscalTaxBusiness.ui.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	/**
	 * 获取Item个数
     */
	int getItemsCount();

	/**
	 * 获取Item
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取空白Item
     */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册观察器
     */
	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

}
