package com.weldetec.FiscalTaxBusiness.jiguang;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送
 */
public class CommonService extends JCommonService {
}
