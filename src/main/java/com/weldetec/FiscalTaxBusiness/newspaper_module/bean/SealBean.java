package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

import java.util.ArrayList;

/**
 * Loss-announcement template whose names list starts empty and is never null unless reassigned.
 */
public class SealBean implements LossAnnouncementTemplate {

    public ArrayList<String> names = new ArrayList<>();

}
