/*
 * Holds one response made of a total count, a single data record, a status message and a list of
 * rows, each with a plain getter and setter. The nested DataModelBean carries one record whose
 * fields are named after company, operator, order, payment and certificate form details.
 * MessageModelBean pairs an int code with a text. No method checks, converts or derives anything:
 * each setter stores its argument and each getter returns that stored value or reference. All
 * state therefore lives in these fields, and the setters may be called in any order.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean;

import java.util.List;

/**
 * Has no explicit constructor, so a new instance starts with total 0 and dataModel, messageModel
 * and rows all null until their setters run. Nothing ties total to the size of rows, so a caller
 * that needs the two to agree must set both itself.
 */
public class CompanyCertInfoBean {

    /**
     * Plain int, so an absent count and a real count of zero both read back as 0. For example, a
     * fresh bean whose setTotal never ran returns 0 from getTotal.
     */
    private int total;
    /**
     * A single nested record rather than a list. It is null until setDataModel is called, so
     * reading a field through getDataModel() before then throws NullPointerException on the first
     * access.
     */
    private DataModelBean dataModel;
    /**
     * Status part of the response, whose code is an int that defaults to 0 and whose text defaults
     * to null.
     */
    private MessageModelBean messageModel;
    /**
     * Uses a wildcard element type, so any List may be stored and its elements come back only as
     * Object. A reader must cast each element to the type it expects; for example, a List<String>
     * set here yields Object elements from getRows().
     */
    private List<?> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Accepts negative values as well, since no check is made; the stored number is returned
     * unchanged by getTotal.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public DataModelBean getDataModel() {
        return dataModel;
    }

    /**
     * Replaces the whole record reference; passing null clears it, and getDataModel then returns
     * null.
     */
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
     * Returns the stored list itself, not a copy, so changes a caller makes through it are visible
     * to every other holder of this bean.
     */
    public List<?> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up through getRows().
     */
    public void setRows(List<?> rows) {
        this.rows = rows;
    }

    /**
     * As a static nested class, it holds no reference to an enclosing CompanyCertInfoBean and can
     * be created on its own with new CompanyCertInfoBean.DataModelBean(). Every field starts as
     * null, 0 or 0.0 until its setter runs.
     */
    public static class DataModelBean {

        private String id;
        /**
         * Field names keep their underscores as written, and the accessor names copy them; for
         * example, user_id pairs with getUser_id and setUser_id.
         */
        private String user_id;
        private String company_name;
        private String social_code;
        private String organization_code;
        private String corporation_name;
        /**
         * Declared as Object, like many fields below, so the setter accepts a value of any type
         * and the getter gives back only Object. A reader must test with instanceof or cast; for
         * example, a String stored here needs (String) getCorporation_number().
         */
        private Object corporation_number;
        private String operator_name;
        private String operator_number;
        private String operator_phone;
        private String create_time;
        private String operator_front_pic;
        private String operator_reverse_pic;
        private String chapter_pic;
        private String hidden_chapter_pic;
        private Object phone;
        private Object corporation_front_pic;
        private Object corporation_reverse_pic;
        private Object video_pic;
        private Object orderid;
        private String authenticationid;
        private String order_num;
        private Object pay_time;
        /**
         * A primitive double with no rounding applied anywhere in this class. It starts at 0.0, so
         * an unset payment cannot be told apart from a payment of zero.
         */
        private double payment;
        private String step;
        private String order_state;
        private Object certifi_form_file;
        private Object certifi_form_time;
        private String certifi_form_state;
        private Object certifi_form_error;
        private Object certifi_form_check_time;
        private String apply_type;
        /**
         * A primitive int flag whose setter has no range check, so any int is stored and an unset
         * value reads as 0.
         */
        private int disable;
        /**
         * Like disable, an int with no validation that reads back as 0 when never set.
         */
        private int certifi_type;
        private String business_licence_pic;
        private Object orgauthenticationid;
        private Object auxiliaryAuthType;
        private Object bankc_number;
        private Object bank_mobileno;
        private Object address;
        private String province;
        private String city;
        private Object corporation_email;
        private String operator_email;
        /**
         * Stored as given, including zero or negative numbers, since setYearLimit does no bounds
         * checking.
         */
        private int yearLimit;
        private Object uuid;
        private int ticket_status;
        private Object pdf_url;
        /**
         * The name starts with a lower-case e followed by an upper-case S; getESignature shows how
         * that affects the derived bean property name.
         */
        private Object eSignature;
        private Object pay_types;
        private Object sendhnca;
        private Object creater;
        private Object idc_name;
        /**
         * A separate String field from certifi_form_state; no method here derives one from the
         * other, so each must be set on its own.
         */
        private String certifi_form_state_str;
        private Object order_num_wx;
        private Object userIsFlag;
        private Object refund;
        /**
         * Kept apart from pay_state_str below, and nothing keeps the two in step, so updating one
         * leaves the other as it was.
         */
        private Object pay_state;
        private Object pay_state_str;
        private Object disable_time;
        private Object disable_user;
        private Object count;
        /**
         * An int rather than a boolean, so any int can be stored here; nothing in this class
         * limits it to two values.
         */
        private int notNeedPay;
        /**
         * Typed as Object like the two fields after it, so whatever value is set is held by
         * reference and returned unchanged, with no conversion.
         */
        private Object doubleEncryptPrivateKey;
        private Object p7b;
        private Object doubleP7b;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under java.beans.Introspector the property name is the getter name without get,
         * decapitalized, so getUser_id maps to user_id and matches the field.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getSocial_code() {
            return social_code;
        }

        public void setSocial_code(String social_code) {
            this.social_code = social_code;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public String getCorporation_name() {
            return corporation_name;
        }

        public void setCorporation_name(String corporation_name) {
            this.corporation_name = corporation_name;
        }

        public Object getCorporation_number() {
            return corporation_number;
        }

        public void setCorporation_number(Object corporation_number) {
            this.corporation_number = corporation_number;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public String getOperator_number() {
            return operator_number;
        }

        public void setOperator_number(String operator_number) {
            this.operator_number = operator_number;
        }

        public String getOperator_phone() {
            return operator_phone;
        }

        public void setOperator_phone(String operator_phone) {
            this.operator_phone = operator_phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOperator_front_pic() {
            return operator_front_pic;
        }

        public void setOperator_front_pic(String operator_front_pic) {
            this.operator_front_pic = operator_front_pic;
        }

        public String getOperator_reverse_pic() {
            return operator_reverse_pic;
        }

        public void setOperator_reverse_pic(String operator_reverse_pic) {
            this.operator_reverse_pic = operator_reverse_pic;
        }

        public String getChapter_pic() {
            return chapter_pic;
        }

        public void setChapter_pic(String chapter_pic) {
            this.chapter_pic = chapter_pic;
        }

        public String getHidden_chapter_pic() {
            return hidden_chapter_pic;
        }

        public void setHidden_chapter_pic(String hidden_chapter_pic) {
            this.hidden_chapter_pic = hidden_chapter_pic;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getCorporation_front_pic() {
            return corporation_front_pic;
        }

        public void setCorporation_front_pic(Object corporation_front_pic) {
            this.corporation_front_pic = corporation_front_pic;
        }

        public Object getCorporation_reverse_pic() {
            return corporation_reverse_pic;
        }

        public void setCorporation_reverse_pic(Object corporation_reverse_pic) {
            this.corporation_reverse_pic = corporation_reverse_pic;
        }

        public Object getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(Object video_pic) {
            this.video_pic = video_pic;
        }

        public Object getOrderid() {
            return orderid;
        }

        public void setOrderid(Object orderid) {
            this.orderid = orderid;
        }

        public String getAuthenticationid() {
            return authenticationid;
        }

        public void setAuthenticationid(String authenticationid) {
            this.authenticationid = authenticationid;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        /**
         * Returns the raw double, so arithmetic on it follows binary floating point. For example,
         * adding 0.1 and 0.2 read from two such values gives 0.30000000000000004, not exactly 0.3.
         */
        public double getPayment() {
            return payment;
        }

        public void setPayment(double payment) {
            this.payment = payment;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public Object getCertifi_form_file() {
            return certifi_form_file;
        }

        public void setCertifi_form_file(Object certifi_form_file) {
            this.certifi_form_file = certifi_form_file;
        }

        public Object getCertifi_form_time() {
            return certifi_form_time;
        }

        public void setCertifi_form_time(Object certifi_form_time) {
            this.certifi_form_time = certifi_form_time;
        }

        public String getCertifi_form_state() {
            return certifi_form_state;
        }

        public void setCertifi_form_state(String certifi_form_state) {
            this.certifi_form_state = certifi_form_state;
        }

        public Object getCertifi_form_error() {
            return certifi_form_error;
        }

        public void setCertifi_form_error(Object certifi_form_error) {
            this.certifi_form_error = certifi_form_error;
        }

        public Object getCertifi_form_check_time() {
            return certifi_form_check_time;
        }

        public void setCertifi_form_check_time(Object certifi_form_check_time) {
            this.certifi_form_check_time = certifi_form_check_time;
        }

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }

        /**
         * Returns the stored int unchanged, which is 0 both for a never-set bean and after an
         * explicit setDisable(0).
         */
        public int getDisable() {
            return disable;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public int getCertifi_type() {
            return certifi_type;
        }

        public void setCertifi_type(int certifi_type) {
            this.certifi_type = certifi_type;
        }

        public String getBusiness_licence_pic() {
            return business_licence_pic;
        }

        public void setBusiness_licence_pic(String business_licence_pic) {
            this.business_licence_pic = business_licence_pic;
        }

        public Object getOrgauthenticationid() {
            return orgauthenticationid;
        }

        public void setOrgauthenticationid(Object orgauthenticationid) {
            this.orgauthenticationid = orgauthenticationid;
        }

        public Object getAuxiliaryAuthType() {
            return auxiliaryAuthType;
        }

        public void setAuxiliaryAuthType(Object auxiliaryAuthType) {
            this.auxiliaryAuthType = auxiliaryAuthType;
        }

        public Object getBankc_number() {
            return bankc_number;
        }

        public void setBankc_number(Object bankc_number) {
            this.bankc_number = bankc_number;
        }

        public Object getBank_mobileno() {
            return bank_mobileno;
        }

        public void setBank_mobileno(Object bank_mobileno) {
            this.bank_mobileno = bank_mobileno;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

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

        public Object getCorporation_email() {
            return corporation_email;
        }

        public void setCorporation_email(Object corporation_email) {
            this.corporation_email = corporation_email;
        }

        public String getOperator_email() {
            return operator_email;
        }

        public void setOperator_email(String operator_email) {
            this.operator_email = operator_email;
        }

        public int getYearLimit() {
            return yearLimit;
        }

        public void setYearLimit(int yearLimit) {
            this.yearLimit = yearLimit;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public int getTicket_status() {
            return ticket_status;
        }

        public void setTicket_status(int ticket_status) {
            this.ticket_status = ticket_status;
        }

        public Object getPdf_url() {
            return pdf_url;
        }

        public void setPdf_url(Object pdf_url) {
            this.pdf_url = pdf_url;
        }

        /**
         * java.beans.Introspector leaves a name unchanged when its first two letters are both
         * upper case. This getter therefore maps to the property ESignature, not the field name
         * eSignature, and tools that bind by bean property see it as ESignature.
         */
        public Object getESignature() {
            return eSignature;
        }

        public void setESignature(Object eSignature) {
            this.eSignature = eSignature;
        }

        public Object getPay_types() {
            return pay_types;
        }

        public void setPay_types(Object pay_types) {
            this.pay_types = pay_types;
        }

        public Object getSendhnca() {
            return sendhnca;
        }

        public void setSendhnca(Object sendhnca) {
            this.sendhnca = sendhnca;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public Object getIdc_name() {
            return idc_name;
        }

        public void setIdc_name(Object idc_name) {
            this.idc_name = idc_name;
        }

        public String getCertifi_form_state_str() {
            return certifi_form_state_str;
        }

        public void setCertifi_form_state_str(String certifi_form_state_str) {
            this.certifi_form_state_str = certifi_form_state_str;
        }

        public Object getOrder_num_wx() {
            return order_num_wx;
        }

        public void setOrder_num_wx(Object order_num_wx) {
            this.order_num_wx = order_num_wx;
        }

        public Object getUserIsFlag() {
            return userIsFlag;
        }

        public void setUserIsFlag(Object userIsFlag) {
            this.userIsFlag = userIsFlag;
        }

        public Object getRefund() {
            return refund;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public Object getPay_state() {
            return pay_state;
        }

        public void setPay_state(Object pay_state) {
            this.pay_state = pay_state;
        }

        public Object getPay_state_str() {
            return pay_state_str;
        }

        public void setPay_state_str(Object pay_state_str) {
            this.pay_state_str = pay_state_str;
        }

        public Object getDisable_time() {
            return disable_time;
        }

        public void setDisable_time(Object disable_time) {
            this.disable_time = disable_time;
        }

        public Object getDisable_user() {
            return disable_user;
        }

        public void setDisable_user(Object disable_user) {
            this.disable_user = disable_user;
        }

        public Object getCount() {
            return count;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public int getNotNeedPay() {
            return notNeedPay;
        }

        public void setNotNeedPay(int notNeedPay) {
            this.notNeedPay = notNeedPay;
        }

        public Object getDoubleEncryptPrivateKey() {
            return doubleEncryptPrivateKey;
        }

        public void setDoubleEncryptPrivateKey(Object doubleEncryptPrivateKey) {
            this.doubleEncryptPrivateKey = doubleEncryptPrivateKey;
        }

        /**
         * Here the second letter is a digit, so Introspector decapitalizes P7b to p7b, which
         * matches the field name.
         */
        public Object getP7b() {
            return p7b;
        }

        public void setP7b(Object p7b) {
            this.p7b = p7b;
        }

        public Object getDoubleP7b() {
            return doubleP7b;
        }

        public void setDoubleP7b(Object doubleP7b) {
            this.doubleP7b = doubleP7b;
        }
    }

    /**
     * Static nested holder for the response status; it starts with code 0 and messageText null.
     */
    public static class MessageModelBean {

        /**
         * No fixed set of codes is defined here: setCode stores any int, and an unset code reads
         * as 0.
         */
        private int code;
        private String messageText;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessageText() {
            return messageText;
        }

        /**
         * Stores null or an empty string as given, with no trimming or checking.
         */
        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }
    }
}
