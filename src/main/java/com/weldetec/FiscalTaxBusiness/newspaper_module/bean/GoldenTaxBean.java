/*
 * Loss-announcement template for a tax disk and an IC card, both created eagerly. Each starts with
 * isChoose false, a preset name and a null number.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

public class GoldenTaxBean implements LossAnnouncementTemplate {

    public ICCard icCard = new ICCard();
    public GoldenTaxDish goldenTaxDish = new GoldenTaxDish();


    public static class GoldenTaxDish {
        public boolean isChoose;
        public String name = "金税盘";
        public String dishNo;
    }

    public static class ICCard {
        public boolean isChoose;
        public String name = "IC卡";
        public String cardNumber;
    }
}
