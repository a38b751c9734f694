package com.weldetec.FiscalTaxBusiness.ui.wheel.weight;

/**
 * 滚轮变化监听
 */
public interface OnWheelChangedListener {

	/**
	 * 回调方法
	 * @param wheel
     * @param oldValue
     * @param newValue
     */
	void onChanged(WheelView wheel, int oldValue, int newValue);

}
