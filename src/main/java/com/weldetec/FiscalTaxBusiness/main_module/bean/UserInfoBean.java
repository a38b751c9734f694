/*
 * Holds a user-profile response: a total count, a typed data model with the user's details and
 * prices, a message model with an int code and text, and an untyped row list. Every nested class
 * stores plain fields behind getters and setters and applies no validation, so values come back
 * exactly as they were set. The data model is null until setDataModel is called, so code reaching
 * into profile fields must check it first.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.util.List;

public class UserInfoBean {

    /**
     * Independent of rows; nothing keeps the two consistent.
     */
    private int total;
    private DataModelBean dataModel;
    private MessageModelBean messageModel;
    /**
     * Wildcard list, so elements can only be read as Object, and nothing except null can be added
     * through this reference.
     */
    private List<?> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DataModelBean getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModelBean dataModel) {
        this.dataModel = dataModel;
    }

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModelBean messageModel) {
        this.messageModel = messageModel;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<?> getRows() {
        return rows;
    }

    public void setRows(List<?> rows) {
        this.rows = rows;
    }

    /**
     * Unset String fields stay null, int and double fields stay 0, and disable stays false, so a
     * missing value cannot be told apart from a real zero or false.
     */
    public static class DataModelBean {

        private String userId;
        private String name;
        private String phone;
        private String idCardNo;
        private int couponSum;
        /**
         * checkState and legal_check are ints defaulting to 0; no constant or enum in this class
         * limits their range, so any int value is accepted.
         */
        private int checkState;
        private String transactionID;
        private String address;
        private String company_name;
        private String email;
        /**
         * Its getter is named isDisable rather than getDisable, following the bean convention for
         * boolean properties; code that looks up getters by the get prefix alone will miss it.
         */
        private boolean disable;
        /**
         * handwritten_sign, expert_portrait and face_pic are held as plain strings; the class
         * neither checks nor transforms their content.
         */
        private String handwritten_sign;
        private String expert_portrait;
        /**
         * Stored separately from user_is_flag_text; setting the number does not update the text,
         * so the two can disagree if only one is changed.
         */
        private int user_is_flag;
        private String user_is_flag_text;
        /**
         * Same pairing as above: user_level_odc and user_level_odc_text are set independently.
         */
        private int user_level_odc;
        private String user_level_odc_text;
        /**
         * A double, unlike the int couponSum, so it can hold fractional values but is subject to
         * binary rounding.
         */
        private double integration;
        private String an_expert;
        private int onread_count;
        private String administrative_division;
        private String social_code;
        /**
         * Money amounts here, in qr_money and in the price fields are doubles, so exact cent
         * values such as 0.1 are only approximated, and equality comparisons can fail after
         * arithmetic.
         */
        private double security_deposit;
        private String corporation;
        private double qr_money;
        private String face_pic;
        /**
         * Three ca prices and four odc prices are separate fields rather than a list, so a level
         * number has to be mapped to its getter by hand, e.g. level 2 to getCa_lv2_price.
         */
        private double ca_lv1_price;
        private double ca_lv2_price;
        private double ca_lv3_price;
        private double odc_lv1_price;
        private double odc_lv2_price;
        private double odc_lv3_price;
        private double odc_lv4_price;
        /**
         * province and city are plain strings with no link to administrative_division; each is set
         * on its own.
         */
        private String province;
        private String city;
        private int legal_check;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getUser_level_odc_text() {
            return user_level_odc_text;
        }

        public void setUser_level_odc_text(String user_level_odc_text) {
            this.user_level_odc_text = user_level_odc_text;
        }

        public String getUser_is_flag_text() {
            return user_is_flag_text;
        }

        public void setUser_is_flag_text(String user_is_flag_text) {
            this.user_is_flag_text = user_is_flag_text;
        }

        /**
         * userId is a String, so IDs compare by text, and equals is needed rather than == when
         * matching them.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public boolean isDisable() {
            return disable;
        }

        public void setDisable(boolean disable) {
            this.disable = disable;
        }

        public String getHandwritten_sign() {
            return handwritten_sign;
        }

        public void setHandwritten_sign(String handwritten_sign) {
            this.handwritten_sign = handwritten_sign;
        }

        public String getExpert_portrait() {
            return expert_portrait;
        }

        public void setExpert_portrait(String expert_portrait) {
            this.expert_portrait = expert_portrait;
        }

        public int getUser_is_flag() {
            return user_is_flag;
        }

        public void setUser_is_flag(int user_is_flag) {
            this.user_is_flag = user_is_flag;
        }

        public double getIntegration() {
            return integration;
        }

        public void setIntegration(double integration) {
            this.integration = integration;
        }

        public String getAn_expert() {
            return an_expert;
        }

        public void setAn_expert(String an_expert) {
            this.an_expert = an_expert;
        }

        public int getOnread_count() {
            return onread_count;
        }

        public void setOnread_count(int onread_count) {
            this.onread_count = onread_count;
        }

        public String getAdministrative_division() {
            return administrative_division;
        }

        public void setAdministrative_division(String administrative_division) {
            this.administrative_division = administrative_division;
        }

        public String getSocial_code() {
            return social_code;
        }

        public void setSocial_code(String social_code) {
            this.social_code = social_code;
        }

        public double getSecurity_deposit() {
            return security_deposit;
        }

        public void setSecurity_deposit(double security_deposit) {
            this.security_deposit = security_deposit;
        }

        public String getCorporation() {
            return corporation;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public double getQr_money() {
            return qr_money;
        }

        public void setQr_money(double qr_money) {
            this.qr_money = qr_money;
        }

        public String getFace_pic() {
            return face_pic;
        }

        public void setFace_pic(String face_pic) {
            this.face_pic = face_pic;
        }

        public int getUser_level_odc() {
            return user_level_odc;
        }

        public void setUser_level_odc(int user_level_odc) {
            this.user_level_odc = user_level_odc;
        }

        public int getCouponSum() {
            return couponSum;
        }

        public void setCouponSum(int couponSum) {
            this.couponSum = couponSum;
        }

        public int getLegal_check() {
            return legal_check;
        }

        public void setLegal_check(int legal_check) {
            this.legal_check = legal_check;
        }

        public double getCa_lv1_price() {
            return ca_lv1_price;
        }

        public void setCa_lv1_price(double ca_lv1_price) {
            this.ca_lv1_price = ca_lv1_price;
        }

        public double getCa_lv2_price() {
            return ca_lv2_price;
        }

        public void setCa_lv2_price(double ca_lv2_price) {
            this.ca_lv2_price = ca_lv2_price;
        }

        public double getCa_lv3_price() {
            return ca_lv3_price;
        }

        public void setCa_lv3_price(double ca_lv3_price) {
            this.ca_lv3_price = ca_lv3_price;
        }

        public double getOdc_lv1_price() {
            return odc_lv1_price;
        }

        public void setOdc_lv1_price(double odc_lv1_price) {
            this.odc_lv1_price = odc_lv1_price;
        }

        public double getOdc_lv2_price() {
            return odc_lv2_price;
        }

        public void setOdc_lv2_price(double odc_lv2_price) {
            this.odc_lv2_price = odc_lv2_price;
        }

        public double getOdc_lv3_price() {
            return odc_lv3_price;
        }

        public void setOdc_lv3_price(double odc_lv3_price) {
            this.odc_lv3_price = odc_lv3_price;
        }

        public double getOdc_lv4_price() {
            return odc_lv4_price;
        }

        public void setOdc_lv4_price(double odc_lv4_price) {
            this.odc_lv4_price = odc_lv4_price;
        }
    }

    /**
     * Duplicates RechargeBillBean.MessageModelBean field for field, but the two are distinct
     * types, so an instance of one cannot be passed where the other is expected.
     */
    public static class MessageModelBean {

        private int code;
        private String messageText;

        /**
         * Returns the raw int code; this class has no success helper like Res.IsOK, whose code is
         * a String.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }
    }
}
