package com.weldetec.FiscalTaxBusiness.util;

import java.math.BigDecimal;

public class BigDecimalUtil {
    /**
     * 保留小数点后的位数
     *
     * @param res  需要处理的浮点数
     * @param num  小数点后的位数
     * @return
     */
    public static double keepDecimal(double res, int num) {
        BigDecimal   b   =   new   BigDecimal(Double.toString(res));
        // Rounds half up to num decimal places: 1.25 with num 1 gives 1.3.
        return b.setScale(num,  BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
