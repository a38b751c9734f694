package com.weldetec.FiscalTaxBusiness.ui.wheel.weight;

/**
 * 滚轮点击监听
 */
public interface OnWheelClickedListener {
	/**
	 * 设置监听
	 * @param wheel
     * @param itemIndex
     */
	void onItemClicked(WheelView wheel, int itemIndex);
}
