package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * Reply of the withdraw count request: total is the number of withdrawals this month.
 */
public class WithdrawCountBean {
    private int total;
    private MessageModelBean messageModel;

    public int getTotal() {
        return total;
    }

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public static class MessageModelBean {
        private int code;
        private String messageText;

        public int getCode() {
            return code;
        }

        public String getMessageText() {
            return messageText;
        }
    }
}
