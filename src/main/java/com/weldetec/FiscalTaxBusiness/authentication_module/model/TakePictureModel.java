package com.weldetec.FiscalTaxBusiness.authentication_module.model;

/**
 * 类描述：           拍摄界面
 */

public class TakePictureModel {

}
