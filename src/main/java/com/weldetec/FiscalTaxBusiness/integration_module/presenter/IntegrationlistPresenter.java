/*
 * Loads a paged integration list for the logged-in user and pushes it into
 * IntegrationListActivity. refresh and loadMore post the same request with phone, token, page
 * number and page size, and differ only in how they treat the page and the list. The datas list is
 * handed to the view once in init and then changed in place. So init must run before any load, and
 * each change is followed by notifyListChanged. A token failure in either path sends the user to
 * LoginActivity.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.integration_module.bean.IntegrationOrderBean;
import com.weldetec.FiscalTaxBusiness.integration_module.model.IntegrationListModel;
import com.weldetec.FiscalTaxBusiness.integration_module.view.IntegrationListActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class IntegrationlistPresenter implements IPresenter {

    /**
     * A single list shared with the view by reference; refresh clears and refills it, loadMore
     * appends to it.
     */
    private ArrayList<IntegrationOrderBean.Rows> datas;

    private IntegrationListActivity view;
    private IntegrationListModel model;

    /**
     * Page state; its page and size are read into currentPage and pageSize on every request.
     */
    private Page mPage;

    public IntegrationlistPresenter(IntegrationListActivity view) {
        this.view = view;
        model = new IntegrationListModel();
        mPage = new Page();

        Calendar.getInstance();

        datas = new ArrayList<>();
    }

    /**
     * Gives the view the same list object that later loads change, so it must be called before
     * refresh or loadMore for their updates to show.
     */
    public void init() {
        view.setListData(datas);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * Starts over: it clears any error icon and restores the page state before building the
     * request, and on success it replaces the whole list.
     */
    public void refresh() {
        view.hideErrorIcon();
        mPage.restorePage();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("access_token", model.getToken(view));
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/integration/getIntegrationAppList"), new ResponseListener<IntegrationOrderBean>() {
            @Override
            public void onSuccess(final Call<String> call, final IntegrationOrderBean bean) {
                view.hideLoadingWindow();
                // The header counts are set to zero before the status check, so a failed or empty
                // reply shows 0 instead of stale values.
                datas.clear();
                view.showTeamNum();
                view.showTotalIntegration();
                view.setTeamNum("团队人数：" + 0 + "人");
                view.setTotalIntegraiton(0 + "");
                if (bean.IsOK()) {
                    if (bean.rows.size() == 0) {
                        // An OK reply with no rows and a non-OK reply use different error icons;
                        // only the non-OK reply also toasts the server message.
                        view.setErrorIcon(R.mipmap.moren_wujifen);
                        view.showErrorIcon();
                    } else {
                        datas.addAll(bean.rows);
                        // Team count and total come from row 0 only: if row 0 has gvxx "5" and
                        // integration 120, the header shows 团队人数：5人 and 120.
                        view.setTeamNum("团队人数：" + bean.rows.get(0).gvxx + "人");
                        view.setTotalIntegraiton(bean.rows.get(0).integration + "");
                    }
                } else {
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(bean.messageModel.messageText);
                }
                // Runs after every success branch, so the view redraws the cleared or refilled
                // list and ends its refresh state.
                view.notifyListChanged();
                view.refleshComplete();
            }

            @Override
            public void onError(final Call<String> call, final Throwable exception) {
                view.hideLoadingWindow();
                view.refleshComplete();
                // 1006: login expired
                if (exception instanceof DefException && ((DefException) exception).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(exception.getMessage());
                }
            }
        });
    }

    public void loadMore() {
        // mPage is advanced here and stepped back if the reply fails, so a failed page is asked for again.
        mPage.setNextPage();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("access_token", model.getToken(view));
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/integration/getIntegrationAppList"), new ResponseListener<IntegrationOrderBean>() {
            @Override
            public void onSuccess(final Call<String> call, final IntegrationOrderBean bean) {
                if (bean.IsOK()) {
                    // An empty page leaves mPage advanced and the list unchanged; only a non-OK
                    // reply or an error steps the page back.
                    if (bean.rows.size() == 0) {
                        view.showToast("没有更多数据");
                    } else {
                        datas.addAll(bean.rows);
                    }
                } else {
                    mPage.setBeforPage();
                    view.showToast(bean.messageModel.messageText);
                }
                view.notifyListChanged();
                view.loadMoreComplete();
            }

            @Override
            public void onError(final Call<String> call, final Throwable exception) {
                // Unlike refresh, errors here keep the loaded list and show no error icon, only a
                // toast or the login screen.
                mPage.setBeforPage();
                view.loadMoreComplete();
                // 1006: login expired
                if (exception instanceof DefException && ((DefException) exception).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    view.showToast(exception.getMessage());
                }
            }
        });
    }
}
