/*
 * Drives the message list screen. refresh and loadMore fetch pages of Messages using a Page
 * counter and feed the rows into MessageModel, whose adapter setAdapterForXRecyclerView attaches.
 * The delete calls remove messages on the server and then from the local list, and
 * syncMessageState marks a row read in place. When the list ends up empty, a StringEvent with code
 * 1 is posted, and in each of the four requests an error from an expired token opens LoginActivity
 * with this screen's Tag.
 */
package com.weldetec.FiscalTaxBusiness.message_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.message_module.adapter.MessageAdapter;
import com.weldetec.FiscalTaxBusiness.message_module.bean.Messages;
import com.weldetec.FiscalTaxBusiness.message_module.model.MessageModel;
import com.weldetec.FiscalTaxBusiness.message_module.view.MessageActivity;
import com.weldetec.FiscalTaxBusiness.message_module.view.MessageDetailActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class MessagePresenter implements MessageIPresenter {

    private MessageActivity view;
    private MessageModel model;
    /**
     * Page counter shared by refresh and loadMore: refresh calls restorePage, loadMore calls
     * setNextPage, and a failed loadMore calls setBeforPage.
     */
    private Page mPage;

    public MessagePresenter(MessageActivity view) {
        this.view = view;
        // The model and its adapter get the application context, not the activity.
        model = new MessageModel(view.getApplicationContext());
        mPage = new Page();

    }

    @Override
    public void deleteAllMessage() {
        // An empty local list means there is nothing to delete and also no row to take user_id
        // from.
        if (model.getDatas().size() == 0) {
            view.showToast("暂无数据");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("access_token", model.getToken(view));
            // user_id is read from the first loaded row, which is why the empty case is handled
            // above.
            map.put("user_id", model.getDatas().get(0).user_id);

            view.showLoadingWindow();
            model.post(new Request().tag(view.Tag).params(map).url("/cyy-app/salesman/deleteMessageList"),
                    new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call<String> call, Res bean) {
                    view.hideLoadingWindow();
                    // On success the local list is cleared, the code-1 event is posted (the same
                    // code the detail screen sends when the unread count reaches 0) and the empty
                    // icon is shown; otherwise the server's message text is shown.
                    if(bean.IsOK()){
                        view.showToast("已删除");
                        model.removeAllData();
                        EventBus.getDefault().post(new StringEvent(1,""));
                        view.showErrorIcon(R.mipmap.moren_wudingdan);
                    }else{
                        view.showToast(bean.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    view.hideLoadingWindow();
                    // A DefException whose value is TOKENFAIL sends the user to LoginActivity with
                    // Tag as LoginPresenter.FROM; any other error just shows its message.
                    if(t instanceof DefException && ((DefException)t).getValue()==DefException.TOKENFAIL){
                        view.showToast("登录过期");
                        Intent it = new Intent(view,LoginActivity.class);
                        it.putExtra(LoginPresenter.FROM,view.Tag);
                        view.startActivity(it);
                    }else {
                        view.showToast(t.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void deleteOneMessage(final int pos,String id) {
        HashMap<String,String> map = new HashMap<>();
        map.put("access_token",model.getToken(view));
        map.put("id",""+id);

        view.showLoadingWindow();
        model.post(new Request().tag(view.Tag).params(map).url("/cyy-app/salesman/deleteMessageOne"), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res bean) {
                view.hideLoadingWindow();
                if(bean.IsOK()){
                    view.showToast("已删除");
                    model.removeItemByPos(pos);
                    // Deleting the last row leads to the same code-1 event and empty icon as
                    // deleteAllMessage.
                    if(model.getDatas().size()==0){
                        EventBus.getDefault().post(new StringEvent(1,""));
                        view.showErrorIcon(R.mipmap.moren_wudingdan);
                    }
                }else{
                    view.showToast(bean.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                if(t instanceof DefException && ((DefException)t).getValue()==DefException.TOKENFAIL){
                    view.showToast("登录过期");
                    Intent it = new Intent(view,LoginActivity.class);
                    it.putExtra(LoginPresenter.FROM,view.Tag);
                    view.startActivity(it);
                }else {
                    view.showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void loadMore() {
        // setNextPage runs before the params are built, so currentPage carries the advanced value;
        // onError calls setBeforPage to move the counter back.
        mPage.setNextPage();

        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("currentPage", "" + mPage.page);
        params.put("size", "" + mPage.size);

        model.post(new Request()
                .tag(view.Tag)
                .params(params)
                .url(AppConfig.getMessageList), new ResponseListener<Messages>() {
            @Override
            public void onSuccess(Call<String> call, Messages bean) {
                // An empty page leaves the list as it is and only shows a toast; loadMoreComplete
                // runs in both cases to end the loading state.
                if (bean.rows.size() == 0) {
                    view.showToast("没有更多数据");
                } else {
                    model.addData(bean.rows);
                }
                view.loadMoreComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                mPage.setBeforPage();
                view.loadMoreComplete();
                if (t instanceof DefException && ((DefException) t).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent it = new Intent(view, LoginActivity.class);
                    it.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivity(it);
                } else {
                    view.showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void refresh() {
        // The counter is reset before the params are built, and later loadMore calls advance from
        // this value.
        mPage.restorePage();

        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("currentPage", "" + mPage.page);
        params.put("size", "" + mPage.size);

        model.post(new Request()
                .tag(view.Tag)
                .params(params)
                .url(AppConfig.getMessageList), new ResponseListener<Messages>() {
            @Override
            public void onSuccess(Call<String> call, Messages bean) {
                view.hideLoadingWindow();
                // The list is cleared first, so the fetched page replaces all earlier rows,
                // including those that loadMore added.
                model.removeAllData();
                if(bean.rows.size()==0){
                    EventBus.getDefault().post(new StringEvent(1,""));
                    view.showErrorIcon(R.mipmap.moren_wudingdan);
                }else {
                    view.hideErrorIcon();
                    model.addData(bean.rows);
                }
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                view.refleshComplete();
                if (t instanceof DefException && ((DefException) t).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent it = new Intent(view, LoginActivity.class);
                    it.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivity(it);
                } else {
                    // Errors other than an expired token show a different icon than an empty list
                    // does.
                    view.showErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showToast(t.getMessage());
                }
            }
        });

    }

    @Override
    public void setAdapterForXRecyclerView(XRecyclerView xrv) {
        MessageAdapter adapter = model.getAdapter();
        // onClick opens the detail screen with the row under MessageDetailPresenter.DATA, using
        // request code 1. A long press hands position and id to showAlertWindow, the same two
        // values that deleteOneMessage takes.
        adapter.setListener(new MessageAdapter.OnClickListener() {
            @Override
            public void onClick(int viewId, Messages.Rows rows) {
                Intent it = new Intent(view, MessageDetailActivity.class);
                it.putExtra(MessageDetailPresenter.DATA, rows);
                view.startActivityForResult(it,1);
            }

            @Override
            public void onItemClick(int position, Messages.Rows rows) {

            }

            @Override
            public void onItemLongClick(int position, Messages.Rows rows) {
                view.showAlertWindow(position,rows.id);
            }

        });
        xrv.setAdapter(model.getAdapter());
    }

    @Override
    public void syncMessageState(String id) {
        // The shared row is edited in place and the adapter is redrawn. Only the first row with a
        // matching id is changed, and ids are compared with equals, so each row's id must be
        // non-null.
        ArrayList<Messages.Rows> list = model.getDatas();
        for(int i=0;i<list.size();i++){
            if(list.get(i).id.equals(id)){
                list.get(i).onread = "1";
                model.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }
}
