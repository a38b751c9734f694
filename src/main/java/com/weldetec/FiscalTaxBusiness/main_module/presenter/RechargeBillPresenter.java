/*
 * Loads a paged list of recharge bill rows for one chosen year and month and feeds them to the
 * bill activity. The presenter owns the `datas` list, which `init` hands to the view. After that,
 * `refresh` clears and refills it and `loadMore` appends to it, and each then asks the view to
 * redraw through `notifyListChanged`. `changeTime` takes a new year and month from the view's
 * picker and runs `refresh`. Both requests send the same parameters, differing only in page. A
 * token failure on either opens the login screen for a result.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeBillBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.RechargeBillModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeBillActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class RechargeBillPresenter implements IPresenter {
    private RechargeBillActivity view;
    private RechargeBillModel model;
    private Page mPage;
    /**
     * After `init` passes this list to the view, the code only clears it and appends to it, then
     * calls `notifyListChanged`.
     */
    private ArrayList<RechargeBillBean.RowsBean> datas;
    /**
     * 当前年份和月份
     */
    private int year, month;

    public RechargeBillPresenter(RechargeBillActivity activity) {
        view = activity;
        model = new RechargeBillModel();
        mPage = new Page();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // `Calendar.MONTH` is zero-based, so adding 1 gives 1 to 12; for example, index 2 becomes
        // month 3, and that value is what the request sends.
        month = c.get(Calendar.MONTH) + 1;
        datas = new ArrayList<>();
    }

    /**
     * Syncs the picker and the bill-time label with the year and month set in the constructor, and
     * hands the shared row list to the view.
     */
    public void init() {
        view.setDatePickerTime(year, month);
        view.setBillTime(year + "年" + month + "月");
        view.setListData(datas);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 刷新
     */
    public void refresh() {
        view.hideErrorIcon();
        // The page is restored before `mPage.page` is read, so a refresh never continues from the
        // page that `loadMore` left behind.
        mPage.restorePage();
        HashMap<String, String> map = new HashMap<>();
        // The phone comes from the model's stored user info and the token from the model; every
        // value is turned into a string with `+ ""`.
        map.put("phone", model.getUserInfo(view).getPhone());
        map.put("access_token", model.getToken(view));
        map.put("currentPage", mPage.page + "");
        map.put("pageSize", mPage.size + "");
        map.put("year", year + "");
        map.put("month", month + "");
        model.post(new Request().tag(view.Tag).params(map).url(AppConfig.billDetailListForRecharge), new ResponseListener<RechargeBillBean>() {
            @Override
            public void onSuccess(Call<String> call, RechargeBillBean bean) {
                view.hideLoadingWindow();
                // Code 0 is success; any other code keeps the previous rows but shows the error
                // icon and the server's message text.
                if (bean.getMessageModel().getCode() == 0) {
                    datas.clear();
                    // An empty first page is the empty-state case, so the icon is shown instead of
                    // rows.
                    if (bean.getRows().size() == 0) {
                        view.setErrorIcon(R.mipmap.moren_wudingdan);
                        view.showErrorIcon();
                    } else {
                        datas.addAll(bean.getRows());
                    }
                } else {
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(bean.getMessageModel().getMessageText());
                }
                // Runs for both result codes, so the list redraws and the pull indicator stops
                // either way.
                view.notifyListChanged();
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                view.hideLoadingWindow();
                view.refleshComplete();
                // On a transport or token error the list is emptied, unlike a non-zero result
                // code, which leaves the rows in place.
                datas.clear();
                view.notifyListChanged();
                // Only a `DefException` carrying `TOKENFAIL` counts as an expired login; it starts
                // `LoginActivity` with request code 0 and passes `view.Tag` under
                // `LoginPresenter.FROM`.
                if (throwable instanceof DefException && ((DefException) throwable).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    view.setErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showErrorIcon();
                    view.showToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page is advanced before the request is built. Refresh resets it, and a failed load
        // steps it back.
        mPage.setNextPage();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", model.getUserInfo(view).getPhone());
        map.put("access_token", model.getToken(view));
        map.put("currentPage", mPage.page + "");
        map.put("pageSize", mPage.size + "");
        map.put("year", year + "");
        map.put("month", month + "");
        model.post(new Request().tag(view.Tag).params(map).url(AppConfig.billDetailListForRecharge), new ResponseListener<RechargeBillBean>() {
            @Override
            public void onSuccess(Call<String> call, RechargeBillBean bean) {
                // On code 0 with no rows, only the "no more data" toast is shown and nothing is
                // appended.
                if (bean.getMessageModel().getCode() == 0) {
                    if (bean.getRows().size() == 0) {
                        view.showToast("没有更多数据");
                    } else {
                        datas.addAll(bean.getRows());
                    }
                } else {
                    // A non-zero code steps the page back, so the next `loadMore` asks for the
                    // same page again.
                    mPage.setBeforPage();
                    view.showToast(bean.getMessageModel().getMessageText());
                }
                view.notifyListChanged();
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                // On error the loaded rows stay, the page steps back and the refresh indicator is stopped.
                mPage.setBeforPage();
                // `loadMore` never shows the loading window, so unlike `refresh` there is none to
                // hide here.
                view.refleshComplete();
                if (throwable instanceof DefException && ((DefException) throwable).getValue() == DefException.TOKENFAIL) {
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    view.showToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 改变日期时间并刷新
     */
    public void changeTime() {
        // Year and month are read from the view before the label and the request use them; the
        // loading window shown here is hidden by `refresh`'s callbacks.
        year = view.getYear();
        month = view.getMonth();
        view.setBillTime(year + "年" + month + "月");
        view.showLoadingWindow();
        refresh();
    }
}
