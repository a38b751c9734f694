/*
 * Declares the message-list model: changes to the held list of rows (append, clear, remove at a
 * position) plus reading the stored token.
 */
package com.weldetec.FiscalTaxBusiness.message_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.message_module.bean.Messages;

import java.util.List;

public interface MessageIModel extends IModel {

    void addData(List<Messages.Rows> data);

    void removeAllData();

    void removeItemByPos(int pos);

    String getToken(Context context);
}
