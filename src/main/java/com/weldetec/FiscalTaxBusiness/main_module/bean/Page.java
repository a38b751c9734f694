/*
 * Tracks a page number that starts at 1, with size defaulting to 10; setBeforPage stops at 1, and
 * restorePage resets the page to 1.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class Page {

    public int page = 1;
    public int size = 10;

    public void setNextPage(){
        page++;
    }

    public void setBeforPage(){
        if(page > 1){
            page--;
        }
    }

    public void restorePage(){
        page = 1;
    }
}
