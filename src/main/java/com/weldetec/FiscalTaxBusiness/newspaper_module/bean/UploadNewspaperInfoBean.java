package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

/**
 * A newspaper order as the server returns it, after saving the notice or from the order detail:
 * an int status code and the order's id, price, text, title and company.
 */
public class UploadNewspaperInfoBean {

    private MessageModelBean messageModel;
    private DataModelBean dataModel;

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public DataModelBean getDataModel() {
        return dataModel;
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

    public static class DataModelBean {

        private String id;
        private double newspaper_price;
        private String content;
        private String caption;
        private String creditCode;
        private String name;

        public String getId() {
            return id;
        }

        public double getNewspaper_price() {
            return newspaper_price;
        }

        public String getContent() {
            return content;
        }

        public String getCaption() {
            return caption;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getName() {
            return name;
        }
    }
}
