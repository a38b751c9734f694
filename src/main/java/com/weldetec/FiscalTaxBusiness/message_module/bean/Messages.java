/*
 * Carries one page of message-list results: the response fields inherited from Res plus a list of
 * rows, each row being one message that is passed between screens as a Serializable.
 */
package com.weldetec.FiscalTaxBusiness.message_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;
import java.util.List;

public class Messages extends Res implements Serializable {

    public List<Rows> rows;

    public class Rows implements Serializable {
        public String create_time;//时间
        public String content;
        public String type;
        public String title;
        public String id;
        /**
         * A value of "1" means read: MessageDetailPresenter skips its server call for such rows,
         * and syncMessageState sets it.
         */
        public String onread;//是否阅读
        public String user_id;//用户id
        public String message_state;//消息状态
    }
}
