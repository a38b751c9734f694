/*
 * Base response whose IsOK reports success from the message model's code.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class Res {
    public MessageModel messageModel;

    /**
     * Non-static inner class, so each instance belongs to an enclosing Res.
     */
    public class MessageModel {
        public String code;
        public String messageText;
    }

    /**
     * Returns false when messageModel is null and true only when its code equals the string "0";
     * code is dereferenced directly, so it must be non-null once messageModel is present.
     */
    public boolean IsOK() {
        if (messageModel != null)
            return messageModel.code.equals("0");
        else return false;
    }
}
