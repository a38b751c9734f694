/*
 * Plain mutable holder for one location result: latitude, longitude, radius, coordinate type and
 * error code, then address parts from province down to street number, and an error text. Nothing
 * validates the values, and radius starts at 0. toString prints every field in a fixed order and
 * wraps string values in single quotes.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * 定位封装类
 */
public class LocationBean {
	public double latitude;// 纬度
	public double longitude; // 经度
	public float radius = 0;//半径
	public String coorType;// 坐标类型
	public int errorCode;//错误码
	// 地址相关
	public String province; // 省份信息
	public String city; // 城市信息
	public String district; // 区县信息
	public String floor; //楼层信息
	public String Detailaddress;//详细街道信息
	public String address;//地址信息
	public String town;//乡镇信息
	public String street;//街道信息
	public String streetNumber;//门牌号信息

	/**
	 * String fields that were never set print as the text null inside quotes, e.g. city='null', so
	 * an unset value and the literal text null look the same in the output.
	 */
	@Override
	public String toString() {
		return "LocationBean{" +
				"latitude=" + latitude +
				", longitude=" + longitude +
				", radius=" + radius +
				", coorType='" + coorType + '\'' +
				", errorCode=" + errorCode +
				", province='" + province + '\'' +
				", city='" + city + '\'' +
				", district='" + district + '\'' +
				", floor='" + floor + '\'' +
				", Detailaddress='" + Detailaddress + '\'' +
				", address='" + address + '\'' +
				", town='" + town + '\'' +
				", street='" + street + '\'' +
				", streetNumber='" + streetNumber + '\'' +
				", errorText='" + errorText + '\'' +
				'}';
	}

	/**
	 * Declared after toString but still printed by it, as the last entry before the closing brace.
	 */
	public String errorText;//错误信息
}
