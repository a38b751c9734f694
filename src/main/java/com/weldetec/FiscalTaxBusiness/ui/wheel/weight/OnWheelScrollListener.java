/*
 * Callbacks for the start and the end of a WheelView's scrolling.
 */
package com.weldetec.FiscalTaxBusiness.ui.wheel.weight;

/**
 * 滚轮滑动监听
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
