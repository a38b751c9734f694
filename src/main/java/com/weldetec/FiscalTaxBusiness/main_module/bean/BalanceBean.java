/*
 * Mutable data holder for one response: an int total, a MessageModelBean with a numeric code and
 * text, a DataModelBean with more than a hundred String, Object, int, double and boolean fields,
 * and a rows list. Setters assign the argument straight to the field and getters return it
 * unchanged, with no validation, copying or derived values. Primitive fields start at 0 or false
 * and reference fields at null, so a number that was never set reads the same as a real zero.
 * Accessor names repeat the field names, underscores included, so JavaBeans property names match
 * the fields.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.util.List;

/**
 * Both nested classes are static, so a MessageModelBean or DataModelBean can be created and filled
 * without any BalanceBean instance and attached later through the setters.
 */
public class BalanceBean {

    /**
     * Defaults to 0 when never set, and nothing ties it to rows, e.g. a rows list of 3 items can
     * sit beside a total of 0 or 50.
     */
    private int total;
    /**
     * Stays null until setMessageModel is called, so callers reading code or text through it must
     * check for null first.
     */
    private MessageModelBean messageModel;
    /**
     * Stays null until setDataModel is called, so any chain of getters through it must check for
     * null first.
     */
    private DataModelBean dataModel;
    /**
     * The wildcard element type means elements read back as Object and need a cast, and only null
     * can be added through this reference.
     */
    private List<?> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModelBean messageModel) {
        this.messageModel = messageModel;
    }

    public DataModelBean getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModelBean dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Returns the stored list itself, so changes made through it reach the same list that was
     * passed to setRows.
     */
    public List<?> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null clears rows.
     */
    public void setRows(List<?> rows) {
        this.rows = rows;
    }

    /**
     * Holds a numeric code and a text; code defaults to 0 and messageText to null, so an unset
     * message reads as code 0 with no text.
     */
    public static class MessageModelBean {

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

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }
    }

    /**
     * Most fields are declared at the top, but power_flag, create_ip and company_role sit among
     * the accessors; Java lets methods use fields declared later in the class, so this placement
     * changes neither compilation nor the starting values.
     */
    public static class DataModelBean {

        /**
         * These String fields start as null, and their setters accept any text, including empty
         * strings, without format or length checks.
         */
        private String address;
        private String bankc_issue;
        private String bankc_number;
        private String bankc_phone;
        private String bankc_type;
        private String company_name;
        private String corporation;
        private String idc_name;
        /**
         * Typed Object while the fields around it are String, so callers of getTax_number must
         * check the runtime type before treating the value as text.
         */
        private Object tax_number;
        private String account_holder;
        private String email;
        private String id;
        private String phone;
        private String datum_check_state;
        private String qr_code;
        /**
         * Typed Object, so it holds whatever reference the setter received, of any class, and the
         * bean never converts it.
         */
        private Object handwritten_sign;
        private String expert_portrait;
        /**
         * A String, not a boolean, so any text can be stored; callers comparing it must agree on
         * the exact text themselves.
         */
        private String notNeedPayHN;
        private Object password;
        private Object user_name;
        private Object nick_name;
        private Object last_login_time;
        private Object last_login_ip;
        /**
         * Primitive boolean, so it reads false until setDisable(true) is called and cannot
         * represent an unknown value.
         */
        private boolean disable;
        private Object roles;
        private Object idc_number;
        /**
         * Primitive int that starts at 0; the setter accepts any int, negative values included.
         */
        private int complet_flag;
        private Object administrative_division;
        private Object range_num;
        private int user_level_odc;
        private Object idc_check;
        private Object pic_check;
        private Object manual_check_time;
        /**
         * Stored as double, so it can hold fractions; it is not derived from any other field.
         */
        private double integration;
        /**
         * Double amounts such as this one use binary floating point, so sums carry rounding, e.g.
         * adding 0.1 and 0.2 gives 0.30000000000000004.
         */
        private double security_deposit;
        private Object security_deposit_time;
        private Object warning_line;
        private Object marketing_personnel;
        private Object datum_check_id;
        private Object submit_datum_time;
        private Object datum_check_time;
        /**
         * An int, unlike the double amount fields, so it holds whole values only; a fractional
         * amount has to be converted by the caller before setDatum_check_money.
         */
        private int datum_check_money;
        private Object last_check_time;
        private Object manual_check;
        /**
         * Primitive int that starts at 0; the bean neither decrements it nor checks that it stays
         * non-negative.
         */
        private int free_of_charge_voucher;
        private Object contract;
        private Object create_time;
        private Object update_time;
        private String province;
        private String city;
        private String social_code;
        private Object district;
        private Object detailed_address;
        private Object longitude_and_latitude;
        /**
         * Double like the other amount fields, with the same binary rounding when values are
         * summed.
         */
        private double rebate_money;
        private String face_pic;
        private Object remark;
        /**
         * Primitive int that starts at 0, so an unset flag and an explicit 0 read the same through
         * getUser_is_flag.
         */
        private int user_is_flag;
        private Object source;
        private Object bindTime;
        private Object user_idc_name;
        private Object order_create_time;
        private Object order_num;
        private Object user_id;
        private Object pay_type;
        private Object pay_state;
        private Object payment;
        private Object pay_way;
        private String transactionID;
        private Object order_wx_num;
        /**
         * Double amount with a default of 0.0; it is stored independently of qr_code and is never
         * computed from it.
         */
        private double qr_money;
        private Object userPhone;
        private Object idc_sex;
        /**
         * order_count, sum_count and surplus_count are three independent ints; no setter keeps
         * them consistent with one another.
         */
        private int order_count;
        private int sum_count;
        private int surplus_count;
        private Object an_expert;

        /**
         * These six price fields are typed Object, so they can hold numbers, text or null, and
         * callers must check the type before doing arithmetic.
         */
        private Object odc_lv1_price;
        private Object odc_lv2_price;
        private Object ca_lv1_price;
        private Object ca_lv2_price;
        private Object odc_lv3_price;
        private Object ca_lv3_price;

        /**
         * Primitive int that starts at 0; setOnread_count stores any int, negative values
         * included.
         */
        private int onread_count;//未读消息

        /**
         * A double, so running totals built from it keep binary rounding, e.g. 0.1 added ten times
         * gives 0.9999999999999999.
         */
        private double accumulated_balance;//累计数额
        /**
         * Primitive int stored on its own; nothing checks it against last_replenishment_quantity.
         */
        private int highest_replenishment;
        /**
         * Typed Object, so the date is kept in whatever form the setter received and is never
         * parsed or compared here.
         */
        private Object replenishment_last_time;//最后补货日期
        private int last_replenishment_quantity;//最后补货数量
        private Object dlmdcode;

        /**
         * Both recipient fields are Object and start as null; the bean does not require that they
         * are set together.
         */
        private Object recipients_name;//收货人姓名
        private Object recipients_phone;//收货人电话

        /**
         * An int state, while datum_check_state is a String, so the two kinds of state are
         * compared differently by callers.
         */
        private int legal_check;//法人认证状态
        private Object legal_check_time;//认证时间
        private Object legal_idc_number;//法人身份证号码
        private Object legal_phone;//法人电话

        private Object isflaginvoice;
        private Object ukeySum;

        /**
         * Primitive int that starts at 0, so an unset state reads the same as an explicit 0.
         */
        private int ca_check_state;//ca认证状态
        private Object ca_reject_reason;//认证被拒绝的原因
        /**
         * Named in camelCase unlike most fields, and its accessors follow suit, so the bean
         * property is contractState.
         */
        private int contractState;//合同状态
        /**
         * Typed Object and starts as null; any reference may be stored.
         */
        private Object skin;//皮肤

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getUser_name() {
            return user_name;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }

        public Object getNick_name() {
            return nick_name;
        }

        public void setNick_name(Object nick_name) {
            this.nick_name = nick_name;
        }

        public Object getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(Object last_login_time) {
            this.last_login_time = last_login_time;
        }

        public Object getLast_login_ip() {
            return last_login_ip;
        }

        public void setLast_login_ip(Object last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        /**
         * Uses the is prefix allowed for primitive boolean getters, so bean tools see a property
         * named disable.
         */
        public boolean isDisable() {
            return disable;
        }

        public void setDisable(boolean disable) {
            this.disable = disable;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getRoles() {
            return roles;
        }

        public void setRoles(Object roles) {
            this.roles = roles;
        }

        public String getIdc_name() {
            return idc_name;
        }

        public void setIdc_name(String idc_name) {
            this.idc_name = idc_name;
        }

        public Object getIdc_number() {
            return idc_number;
        }

        public void setIdc_number(Object idc_number) {
            this.idc_number = idc_number;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Returns the raw double with no rounding applied, so formatting for display is left to
         * the caller.
         */
        public double getRebate_money() {
            return rebate_money;
        }

        public void setRebate_money(double rebate_money) {
            this.rebate_money = rebate_money;
        }

        public Object getMarketing_personnel() {
            return marketing_personnel;
        }

        public void setMarketing_personnel(Object marketing_personnel) {
            this.marketing_personnel = marketing_personnel;
        }

        public int getComplet_flag() {
            return complet_flag;
        }

        public void setComplet_flag(int complet_flag) {
            this.complet_flag = complet_flag;
        }

        public Object getTax_number() {
            return tax_number;
        }

        public void setTax_number(Object tax_number) {
            this.tax_number = tax_number;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getRange_num() {
            return range_num;
        }

        public void setRange_num(Object range_num) {
            this.range_num = range_num;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public double getQr_money() {
            return qr_money;
        }

        public void setQr_money(double qr_money) {
            this.qr_money = qr_money;
        }


        public Object getHandwritten_sign() {
            return handwritten_sign;
        }

        public void setHandwritten_sign(Object handwritten_sign) {
            this.handwritten_sign = handwritten_sign;
        }

        public String getAccount_holder() {
            return account_holder;
        }

        public void setAccount_holder(String account_holder) {
            this.account_holder = account_holder;
        }

        public String getBankc_phone() {
            return bankc_phone;
        }

        public void setBankc_phone(String bankc_phone) {
            this.bankc_phone = bankc_phone;
        }

        public String getBankc_number() {
            return bankc_number;
        }

        public void setBankc_number(String bankc_number) {
            this.bankc_number = bankc_number;
        }


        public String getBankc_type() {
            return bankc_type;
        }

        public void setBankc_type(String bankc_type) {
            this.bankc_type = bankc_type;
        }

        public String getBankc_issue() {
            return bankc_issue;
        }

        public void setBankc_issue(String bankc_issue) {
            this.bankc_issue = bankc_issue;
        }


        public int getUser_is_flag() {
            return user_is_flag;
        }

        public void setUser_is_flag(int user_is_flag) {
            this.user_is_flag = user_is_flag;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public Object getBindTime() {
            return bindTime;
        }

        public void setBindTime(Object bindTime) {
            this.bindTime = bindTime;
        }

        public String getExpert_portrait() {
            return expert_portrait;
        }

        public void setExpert_portrait(String expert_portrait) {
            this.expert_portrait = expert_portrait;
        }

        /**
         * Reads power_flag, which is declared further down among the accessors rather than with
         * the other fields.
         */
        public int getPower_flag() {
            return power_flag;
        }

        public void setPower_flag(int power_flag) {
            this.power_flag = power_flag;
        }

        public double getSecurity_deposit() {
            return security_deposit;
        }

        public void setSecurity_deposit(double security_deposit) {
            this.security_deposit = security_deposit;
        }

        public Object getSecurity_deposit_time() {
            return security_deposit_time;
        }

        public void setSecurity_deposit_time(Object security_deposit_time) {
            this.security_deposit_time = security_deposit_time;
        }

        public String getDatum_check_state() {
            return datum_check_state;
        }

        public void setDatum_check_state(String datum_check_state) {
            this.datum_check_state = datum_check_state;
        }

        /**
         * Declared after its accessors; as a primitive int it still starts at 0 before any setter
         * runs.
         */
        private int power_flag;

        public Object getDatum_check_id() {
            return datum_check_id;
        }

        public void setDatum_check_id(Object datum_check_id) {
            this.datum_check_id = datum_check_id;
        }

        public Object getSubmit_datum_time() {
            return submit_datum_time;
        }

        public void setSubmit_datum_time(Object submit_datum_time) {
            this.submit_datum_time = submit_datum_time;
        }

        public Object getDatum_check_time() {
            return datum_check_time;
        }

        public void setDatum_check_time(Object datum_check_time) {
            this.datum_check_time = datum_check_time;
        }

        /**
         * Returns a whole int value, so any fraction was dropped before the setter was called.
         */
        public int getDatum_check_money() {
            return datum_check_money;
        }

        public void setDatum_check_money(int datum_check_money) {
            this.datum_check_money = datum_check_money;
        }

        /**
         * JavaBeans decapitalisation lowers only the first letter of TransactionID, so the
         * property name stays transactionID, matching the field.
         */
        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public Object getIdc_check() {
            return idc_check;
        }

        public void setIdc_check(Object idc_check) {
            this.idc_check = idc_check;
        }

        public Object getPic_check() {
            return pic_check;
        }

        public void setPic_check(Object pic_check) {
            this.pic_check = pic_check;
        }

        public Object getLast_check_time() {
            return last_check_time;
        }

        public void setLast_check_time(Object last_check_time) {
            this.last_check_time = last_check_time;
        }

        public Object getManual_check() {
            return manual_check;
        }

        public void setManual_check(Object manual_check) {
            this.manual_check = manual_check;
        }

        public Object getManual_check_time() {
            return manual_check_time;
        }

        public void setManual_check_time(Object manual_check_time) {
            this.manual_check_time = manual_check_time;
        }

        public double getIntegration() {
            return integration;
        }

        public void setIntegration(double integration) {
            this.integration = integration;
        }

        public Object getAn_expert() {
            return an_expert;
        }

        public void setAn_expert(Object an_expert) {
            this.an_expert = an_expert;
        }

        /**
         * Reads company_role, which is declared near the end of the class after most accessors.
         */
        public Object getCompany_role() {
            return company_role;
        }

        public void setCompany_role(Object company_role) {
            this.company_role = company_role;
        }

        public int getFree_of_charge_voucher() {
            return free_of_charge_voucher;
        }

        public void setFree_of_charge_voucher(int free_of_charge_voucher) {
            this.free_of_charge_voucher = free_of_charge_voucher;
        }

        public Object getContract() {
            return contract;
        }

        public void setContract(Object contract) {
            this.contract = contract;
        }

        public Object getWarning_line() {
            return warning_line;
        }

        public void setWarning_line(Object warning_line) {
            this.warning_line = warning_line;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        /**
         * Reads create_ip, declared further down next to company_role; it is null until
         * setCreate_ip is called.
         */
        public Object getCreate_ip() {
            return create_ip;
        }

        public void setCreate_ip(Object create_ip) {
            this.create_ip = create_ip;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getAdministrative_division() {
            return administrative_division;
        }

        public void setAdministrative_division(Object administrative_division) {
            this.administrative_division = administrative_division;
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

        public String getSocial_code() {
            return social_code;
        }

        public void setSocial_code(String social_code) {
            this.social_code = social_code;
        }

        public int getUser_level_odc() {
            return user_level_odc;
        }

        public void setUser_level_odc(int user_level_odc) {
            this.user_level_odc = user_level_odc;
        }

        public String getCorporation() {
            return corporation;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        /**
         * create_ip and company_role start as null like the other Object fields; the accessors
         * above compile because methods may use fields declared later.
         */
        private Object create_ip;
        private Object company_role;


        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getSum_count() {
            return sum_count;
        }

        public void setSum_count(int sum_count) {
            this.sum_count = sum_count;
        }

        /**
         * Returns the stored value only and is not computed from the other counts, e.g. setting
         * sum_count to 10 and order_count to 3 leaves surplus_count at 0 until it is set.
         */
        public int getSurplus_count() {
            return surplus_count;
        }

        public void setSurplus_count(int surplus_count) {
            this.surplus_count = surplus_count;
        }

        public Object getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(Object userPhone) {
            this.userPhone = userPhone;
        }

        public Object getOrder_num() {
            return order_num;
        }

        public void setOrder_num(Object order_num) {
            this.order_num = order_num;
        }

        public Object getUser_idc_name() {
            return user_idc_name;
        }

        public void setUser_idc_name(Object user_idc_name) {
            this.user_idc_name = user_idc_name;
        }

        public Object getIdc_sex() {
            return idc_sex;
        }

        public void setIdc_sex(Object idc_sex) {
            this.idc_sex = idc_sex;
        }

        public Object getPay_type() {
            return pay_type;
        }

        public void setPay_type(Object pay_type) {
            this.pay_type = pay_type;
        }

        public Object getPay_state() {
            return pay_state;
        }

        public void setPay_state(Object pay_state) {
            this.pay_state = pay_state;
        }

        public Object getOrder_create_time() {
            return order_create_time;
        }

        public void setOrder_create_time(Object order_create_time) {
            this.order_create_time = order_create_time;
        }

        public Object getPayment() {
            return payment;
        }

        public void setPayment(Object payment) {
            this.payment = payment;
        }

        public Object getPay_way() {
            return pay_way;
        }

        public void setPay_way(Object pay_way) {
            this.pay_way = pay_way;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public Object getOrder_wx_num() {
            return order_wx_num;
        }

        public void setOrder_wx_num(Object order_wx_num) {
            this.order_wx_num = order_wx_num;
        }

        public int getOnread_count() {
            return onread_count;
        }

        public void setOnread_count(int onread_count) {
            this.onread_count = onread_count;
        }

        public double getAccumulated_balance() {
            return accumulated_balance;
        }

        public void setAccumulated_balance(double accumulated_balance) {
            this.accumulated_balance = accumulated_balance;
        }

        public Object getReplenishment_last_time() {
            return replenishment_last_time;
        }

        public void setReplenishment_last_time(Object replenishment_last_time) {
            this.replenishment_last_time = replenishment_last_time;
        }

        public int getLast_replenishment_quantity() {
            return last_replenishment_quantity;
        }

        public void setLast_replenishment_quantity(int last_replenishment_quantity) {
            this.last_replenishment_quantity = last_replenishment_quantity;
        }

        public int getHighest_replenishment() {
            return highest_replenishment;
        }

        public void setHighest_replenishment(int highest_replenishment) {
            this.highest_replenishment = highest_replenishment;
        }

        public Object getRecipients_name() {
            return recipients_name;
        }

        public void setRecipients_name(Object recipients_name) {
            this.recipients_name = recipients_name;
        }

        public Object getRecipients_phone() {
            return recipients_phone;
        }

        public void setRecipients_phone(Object recipients_phone) {
            this.recipients_phone = recipients_phone;
        }

        public Object getDetailed_address() {
            return detailed_address;
        }

        public void setDetailed_address(Object detailed_address) {
            this.detailed_address = detailed_address;
        }

        public Object getDistrict() {
            return district;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public String getFace_pic() {
            return face_pic;
        }

        public void setFace_pic(String face_pic) {
            this.face_pic = face_pic;
        }

        public Object getLongitude_and_latitude() {
            return longitude_and_latitude;
        }

        public void setLongitude_and_latitude(Object longitude_and_latitude) {
            this.longitude_and_latitude = longitude_and_latitude;
        }

        public int getLegal_check() {
            return legal_check;
        }

        public void setLegal_check(int legal_check) {
            this.legal_check = legal_check;
        }

        public Object getLegal_check_time() {
            return legal_check_time;
        }

        public void setLegal_check_time(Object legal_check_time) {
            this.legal_check_time = legal_check_time;
        }

        public Object getLegal_idc_number() {
            return legal_idc_number;
        }

        public void setLegal_idc_number(Object legal_idc_number) {
            this.legal_idc_number = legal_idc_number;
        }

        public Object getLegal_phone() {
            return legal_phone;
        }

        public void setLegal_phone(Object legal_phone) {
            this.legal_phone = legal_phone;
        }

        public int getCa_check_state() {
            return ca_check_state;
        }

        public void setCa_check_state(int ca_check_state) {
            this.ca_check_state = ca_check_state;
        }

        public Object getCa_reject_reason() {
            return ca_reject_reason;
        }

        public void setCa_reject_reason(Object ca_reject_reason) {
            this.ca_reject_reason = ca_reject_reason;
        }

        public Object getDlmdcode() {
            return dlmdcode;
        }

        public void setDlmdcode(Object dlmdcode) {
            this.dlmdcode = dlmdcode;
        }

        /**
         * Because the getter name keeps the capitals after its first letter, the bean property is
         * notNeedPayHN, matching the field.
         */
        public String getNotNeedPayHN() {
            return notNeedPayHN;
        }

        public void setNotNeedPayHN(String notNeedPayHN) {
            this.notNeedPayHN = notNeedPayHN;
        }

        public Object getUkeySum() {
            return ukeySum;
        }

        public void setUkeySum(Object ukeySum) {
            this.ukeySum = ukeySum;
        }

        /**
         * With the getter named getIsflaginvoice, the bean property is isflaginvoice, matching the
         * field, not flaginvoice.
         */
        public Object getIsflaginvoice() {
            return isflaginvoice;
        }

        public void setIsflaginvoice(Object isflaginvoice) {
            this.isflaginvoice = isflaginvoice;
        }

        /**
         * Returns a primitive int, so callers see 0 when no contract state was ever set.
         */
        public int getContractState() {
            return contractState;
        }

        public void setContractState(int contractState) {
            this.contractState = contractState;
        }

        public Object getSkin() {
            return skin;
        }

        public void setSkin(Object skin) {
            this.skin = skin;
        }

        public Object getOdc_lv1_price() {
            return odc_lv1_price;
        }

        public void setOdc_lv1_price(Object odc_lv1_price) {
            this.odc_lv1_price = odc_lv1_price;
        }

        public Object getOdc_lv2_price() {
            return odc_lv2_price;
        }

        public void setOdc_lv2_price(Object odc_lv2_price) {
            this.odc_lv2_price = odc_lv2_price;
        }

        public Object getCa_lv1_price() {
            return ca_lv1_price;
        }

        public void setCa_lv1_price(Object ca_lv1_price) {
            this.ca_lv1_price = ca_lv1_price;
        }

        public Object getCa_lv2_price() {
            return ca_lv2_price;
        }

        public void setCa_lv2_price(Object ca_lv2_price) {
            this.ca_lv2_price = ca_lv2_price;
        }

        public Object getCa_lv3_price() {
            return ca_lv3_price;
        }

        public void setCa_lv3_price(Object ca_lv3_price) {
            this.ca_lv3_price = ca_lv3_price;
        }

        public Object getOdc_lv3_price() {
            return odc_lv3_price;
        }

        public void setOdc_lv3_price(Object odc_lv3_price) {
            this.odc_lv3_price = odc_lv3_price;
        }

        /**
         * Returns the same object that was passed to setPassword, without conversion.
         */
        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }
    }
}
