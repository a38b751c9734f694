package com.weldetec.FiscalTaxBusiness.ui.wheel.weight;

/**
 * Supplies wheel items as strings by index, with a count and a maximum length.
 */
public interface WheelAdapter {
	/**
	 * 获取条数据的字符串
	 *
	 * @param index
	 * @return
     */
	String getItem(int index);

	int getItemsCount();

	/**
	 * 获取最大长度
	 *
	 * @return
     */
	int getMaximumLength();
}
