/*
 * Serializable holder for a page of merge orders: a total, a message model with a code and text,
 * an untyped data model and a list of RowsBean rows. Every member is a private field behind a
 * getter and setter that store and return values as given, with no checks or copies. Each row also
 * carries a public isChoose flag that lists can flip to mark selected orders. Because the nested
 * beans are Serializable too, the whole object graph can be written with Java serialization, for
 * example into an Intent extra.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.bean;

import java.io.Serializable;
import java.util.List;

public class MergeOrderBean implements  Serializable{

    /**
     * Stored apart from rows, so it need not equal rows.size(); nothing here keeps the two in
     * step.
     */
    private int total;
    /**
     * Null until setMessageModel is called, so callers must check it before reading the code or
     * text.
     */
    private MessageModelBean messageModel;
    /**
     * Typed Object, so any value is accepted. A reader must test its runtime type before casting,
     * and serialization needs whatever it holds to be serializable too.
     */
    private Object dataModel;
    /**
     * Null until set rather than an empty list, so iterating it without a check fails on a fresh
     * bean.
     */
    private List<RowsBean> rows;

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

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    /**
     * Returns the stored list itself, so a row's isChoose changed through it is seen by every
     * holder of this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable as well, since Java serialization of the outer bean walks into every
     * non-transient field and needs each one to be serializable.
     */
    public static class MessageModelBean implements Serializable {

        /**
         * An int, so it reads 0 when never set; a caller cannot tell that apart from a real code
         * of 0.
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

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }
    }

    /**
     * One merge order row. String and Object fields start null and int fields start at 0.
     */
    public static class RowsBean implements Serializable {

        private String id;
        /**
         * This and the other Object fields accept any value, so readers must check the runtime
         * type before casting.
         */
        private Object user_id;
        private String order_num;
        private String idc_name;
        private String creditCode;
        private String create_time;
        /**
         * Holds whole numbers only: a value such as 12.5 cannot be stored here, unlike the double
         * prices in NewspaperPayInfo.
         */
        private int price;
        /**
         * Two separate word counts; nothing in this class relates one to the other.
         */
        private int u_article_total_words;
        private int article_total_words;
        private String content;
        /**
         * This field and is_banks are strings despite the is_ prefix, so they are compared as text
         * rather than tested as booleans.
         */
        private String is_chapter_class;
        private String is_banks;
        /**
         * Separate from pay_state_str below; setting one never updates the other.
         */
        private String pay_state;
        private Object pay_way;
        private Object pay_type;
        private Object pay_time;
        private Object disable;
        private String caption;
        private String name;
        private Object id_card_pic;
        private Object id_card_pic_time;
        private String user_phone;
        private String address;
        private Object newspaper_type;
        private Object billing_information;
        private Object message_content;
        private Object in_the_newspaper_time;
        private Object delivery_mode;
        private Object merge_order_num;
        private String pay_state_str;
        private Object pay_type_str;

        /**
         * 这个字段用来判断此合并订单是否被选中，默认为false
         */
        public boolean isChoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored value uncast, leaving the caller to decide its type.
         */
        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getIdc_name() {
            return idc_name;
        }

        public void setIdc_name(String idc_name) {
            this.idc_name = idc_name;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Stores any int, including negative values, without checks.
         */
        public void setPrice(int price) {
            this.price = price;
        }

        public int getU_article_total_words() {
            return u_article_total_words;
        }

        public void setU_article_total_words(int u_article_total_words) {
            this.u_article_total_words = u_article_total_words;
        }

        public int getArticle_total_words() {
            return article_total_words;
        }

        public void setArticle_total_words(int article_total_words) {
            this.article_total_words = article_total_words;
        }

        public String getContent() {
            return content;
        }

        /**
         * Stores the text as given; null is accepted.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_chapter_class() {
            return is_chapter_class;
        }

        public void setIs_chapter_class(String is_chapter_class) {
            this.is_chapter_class = is_chapter_class;
        }

        public String getIs_banks() {
            return is_banks;
        }

        public void setIs_banks(String is_banks) {
            this.is_banks = is_banks;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public Object getPay_way() {
            return pay_way;
        }

        public void setPay_way(Object pay_way) {
            this.pay_way = pay_way;
        }

        public Object getPay_type() {
            return pay_type;
        }

        public void setPay_type(Object pay_type) {
            this.pay_type = pay_type;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public Object getDisable() {
            return disable;
        }

        public void setDisable(Object disable) {
            this.disable = disable;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getId_card_pic() {
            return id_card_pic;
        }

        public void setId_card_pic(Object id_card_pic) {
            this.id_card_pic = id_card_pic;
        }

        public Object getId_card_pic_time() {
            return id_card_pic_time;
        }

        public void setId_card_pic_time(Object id_card_pic_time) {
            this.id_card_pic_time = id_card_pic_time;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getNewspaper_type() {
            return newspaper_type;
        }

        public void setNewspaper_type(Object newspaper_type) {
            this.newspaper_type = newspaper_type;
        }

        public Object getBilling_information() {
            return billing_information;
        }

        public void setBilling_information(Object billing_information) {
            this.billing_information = billing_information;
        }

        public Object getMessage_content() {
            return message_content;
        }

        public void setMessage_content(Object message_content) {
            this.message_content = message_content;
        }

        public Object getIn_the_newspaper_time() {
            return in_the_newspaper_time;
        }

        public void setIn_the_newspaper_time(Object in_the_newspaper_time) {
            this.in_the_newspaper_time = in_the_newspaper_time;
        }

        public Object getDelivery_mode() {
            return delivery_mode;
        }

        public void setDelivery_mode(Object delivery_mode) {
            this.delivery_mode = delivery_mode;
        }

        /**
         * Untyped, unlike the String order_num, so the merge order number needs a type check
         * before use.
         */
        public Object getMerge_order_num() {
            return merge_order_num;
        }

        public void setMerge_order_num(Object merge_order_num) {
            this.merge_order_num = merge_order_num;
        }

        /**
         * Returns what setPay_state_str stored; the value is not derived from pay_state.
         */
        public String getPay_state_str() {
            return pay_state_str;
        }

        public void setPay_state_str(String pay_state_str) {
            this.pay_state_str = pay_state_str;
        }

        public Object getPay_type_str() {
            return pay_type_str;
        }

        /**
         * Accepts any object, unlike setPay_state_str, which takes a String.
         */
        public void setPay_type_str(Object pay_type_str) {
            this.pay_type_str = pay_type_str;
        }
    }
}
