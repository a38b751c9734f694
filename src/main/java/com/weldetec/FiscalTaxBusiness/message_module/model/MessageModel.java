/*
 * Owns the message list shown on screen. One ArrayList is handed by reference to the
 * MessageAdapter built in the constructor, so every change made here is followed by
 * notifyDataSetChanged to redraw. Network posts go to RetrofitUtil, and the token comes from
 * ShareUtil.
 */
package com.weldetec.FiscalTaxBusiness.message_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.message_module.adapter.MessageAdapter;
import com.weldetec.FiscalTaxBusiness.message_module.bean.Messages;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MessageModel implements MessageIModel {

    private ArrayList<Messages.Rows> datas = new ArrayList<>();
    private MessageAdapter adapter;

    public MessageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the live list itself; callers that edit rows through it must notify the adapter on
     * their own, as syncMessageState does.
     */
    public ArrayList<Messages.Rows> getDatas() {
        return datas;
    }

    public MessageModel(Context context) {
        adapter = new MessageAdapter(datas, context);
    }

    @Override
    public void addData(List<Messages.Rows> data) {
        int start = datas.size();
        datas.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeAllData() {
        datas.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeItemByPos(int pos) {
        // pos must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException.
        datas.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }

    @Override
    public <T> void post(Request request, ResponseListener<T> responseListener) {
        RetrofitUtil.post(request, responseListener);
    }
}
