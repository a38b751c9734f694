/*
 * Declares the message-list screen's actions: paged refresh and load-more, attaching the adapter
 * to the list view, deleting one or all messages, and marking a message read locally.
 */
package com.weldetec.FiscalTaxBusiness.message_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public interface MessageIPresenter extends IPresenter {

    void refresh();

    void loadMore();

    void setAdapterForXRecyclerView(XRecyclerView xrv);

    void deleteAllMessage();

    void deleteOneMessage(int pos, String id);

    //将列表中指定id的消息标记为已读
    void syncMessageState(String id);
}
