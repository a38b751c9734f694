package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.io.Serializable;

/**
 * 二维码费用
 */

public class QRCodeInfo implements Serializable{
    public int defaultPrice;//默认价格
    public int maxPrice;//最高价格
    public int minPrice;//最低价格
    /**
     * Defaults to true. isChildUser defaults to false.
     */
    public boolean shouldShowChangePrice = true;//是否显示修改价格
    public boolean isChildUser;//是否是 子用户
    public int CertType;//证书类别
    public String apply_type;//申办类型
}
