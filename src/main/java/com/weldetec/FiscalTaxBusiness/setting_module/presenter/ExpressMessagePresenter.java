/*
 * Presenter for the shipping-address list. It can also act as an address picker when launched with
 * a from extra. The adapter's own list is the working data: refresh replaces it with the first
 * page, loadMore appends later pages, and delete and setDefault edit rows in place after the
 * server confirms. mPage holds the paging position shared by refresh and loadMore. An expired
 * login on either fetch opens LoginActivity for result. Deleting or changing the default also
 * updates the locally stored default address, so the local copy follows the list.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.presenter;

import android.app.Activity;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.model.ExpressMessageModel;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ExpressMessagePresenter implements IPresenter {
    /**
     * BACK_DATA_KEY carries the chosen row back to the caller; a non-empty FROM_KEY extra in the
     * launching intent marks this screen as a picker.
     */
    public static final String BACK_DATA_KEY = "back_data";
    public static final String FROM_KEY = "from";
    private ExpressMessageActivity view;
    /**
     * Index of the row to delete, which TransferDeletedAddressInfo stores before delete is called.
     */
    private int pos;
    private final ExpressMessageModel model;

    /**
     * Paging state shared by refresh and loadMore.
     */
    private Page mPage;

    public ExpressMessagePresenter(ExpressMessageActivity view) {
        this.view = view;
        this.model = new ExpressMessageModel();
        this.mPage = new Page();
    }

    @Override
    public void release() {
        view = null;
    }


    /**
     * Deletes the row at pos by sending only its id to updateIsFlag. The row object is captured
     * before the request and removed by reference on success, so a shift in the list in the
     * meantime cannot remove a different row.
     */
    public void delete() {
         final AddressBean.Rows deleteAddress = view.getExpressMessageAdapter().getData().get(pos);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", deleteAddress.id);

        model.post(new Request().url("/cyy-app/userShippingAddress/updateIsFlag").tag(view.Tag).params(params), new ResponseListener<AddressBean>() {
            @Override
            public void onSuccess(Call<String> call, AddressBean value) {
                if (value.IsOK()) {
                    view.showToast("删除成功");
                    // Deleting the default row clears the local default by passing null.
                    if (deleteAddress.acquiesce_in.equals("1")) {
                        model.updateDefaultAddress(view, null);
                    }
                    // 更新数据
                    view.getExpressMessageAdapter().getData().remove(deleteAddress);
                    // An empty list shows the no-address placeholder; otherwise any placeholder is
                    // hidden.
                    if (view.getExpressMessageAdapter().getData().size() == 0) {
                        // 显示缺省界面
                        view.showErrorIcon(R.mipmap.moren_wudizhi);
                    } else {
                        view.hideErrorIcon();
                    }
                    //通知刷新
                    view.notifyDataChanged();
                } else {
                    view.showToast(value.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // On failure only a toast is shown, and the list is left unchanged.
                view.showToast(exception.getMessage());
            }
        });
    }

    /*
    修改默认地址
     */
    public void setDefault(final int positon) {
        // Rows already marked default are skipped without any request. Otherwise the row's full
        // fields are sent to updateShippingAddress with acquiesce_in set to "1".
        final AddressBean.Rows curAddress = view.getExpressMessageAdapter().getData().get(positon);
        if (!curAddress.acquiesce_in.equals("1")) {
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            params.put("id", curAddress.id);
            params.put("acquiesce_in", "1");
            params.put("phone", model.getUserInfo(view).getPhone());
            params.put("user_name", curAddress.user_name);
            params.put("user_phone", curAddress.phone);
            params.put("district", curAddress.district);
            params.put("address", curAddress.address);
            model.post(new Request().url("/cyy-app/userShippingAddress/updateShippingAddress").tag(view.Tag).params(params), new ResponseListener<AddressBean>() {
                @Override
                public void onSuccess(Call<String> call, AddressBean value) {
                    view.hideLoadingWindow();
                    if (value.IsOK()) {
                        // 更新数据
                        List<AddressBean.Rows> datas = view.getExpressMessageAdapter().getData();
                        // Mirrors the server: the chosen index becomes "1" and every other row
                        // "0", so at most one row shows as default. For example, with row 0 as the
                        // default, choosing row 2 of three gives 0, 0, 1.
                        for (int i = 0; i < datas.size(); i++) {
                            if (i == positon) {
                                datas.get(i).acquiesce_in = "1";
                            } else {
                                datas.get(i).acquiesce_in = "0";
                            }
                        }
                        // The stored default is built from the row's own values, not from any form
                        // input.
                        DefaultAddressBean.DefaultAddress defaultAddress = new DefaultAddressBean.DefaultAddress();
                        defaultAddress.user_name = curAddress.user_name;
                        defaultAddress.district = curAddress.district;
                        defaultAddress.address = curAddress.address;
                        defaultAddress.phone = curAddress.phone;
                        // 保存默认地址信息到本地
                        model.updateDefaultAddress(view, defaultAddress);
                        //通知刷新
                        view.notifyDataChanged();
                        view.showToast("已设为默认地址");
                    } else {
                        // Rows are redrawn on failure as well, from their unchanged flags.
                        view.notifyDataChanged();
                        view.showToast(value.messageModel.messageText);
                    }

                }

                @Override
                public void onError(Call<String> call, Throwable exception) {
                    view.hideLoadingWindow();
                    view.notifyDataChanged();
                    view.showToast(exception.getMessage());
                }
            });
        }
    }

    /*
    获取数据
     */
    public void refresh() {
        // Resets paging with restorePage and fetches that page for the account's phone. On success
        // the adapter list is cleared and refilled, never merged.
        view.hideErrorIcon();
        mPage.restorePage();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");
        model.post(new Request().tag(view.Tag).params(params)
                .url("/cyy-app/userShippingAddress/findShippingAddress"), new ResponseListener<AddressBean>() {
            @Override
            public void onSuccess(Call<String> call, AddressBean value) {
                view.getExpressMessageAdapter().getData().clear();
                if (value.rows.size() == 0) {
                    // 显示数据缺省界面
                    view.showErrorIcon(R.mipmap.moren_wudizhi);
                } else {
                    view.getExpressMessageAdapter().getData().addAll(value.rows);
                }
                view.notifyDataChanged();
                // refleshComplete is called on both paths, so the pull-to-refresh indicator always
                // stops.
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                view.refleshComplete();
                // A DefException with TOKENFAIL means the login expired, and LoginActivity is
                // opened for result with this screen's Tag. Any other error shows the no-network
                // placeholder and the message.
                if (exception instanceof DefException && (((DefException) exception).getValue() == DefException.TOKENFAIL)) {
                    view.showToast("登录过期");
                    // 跳到登录界面
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    view.showErrorIcon(R.mipmap.moren_wuwangluo);
                    view.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Appends the rows of the next page to the adapter list. An empty page leaves the list as it
     * is and shows a no-more-data toast.
     */
    public void loadMore() {
        // The page advances before the request and stays advanced when the request returns no
        // rows; a failed request steps it back.
        mPage.setNextPage();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");

        model.post(new Request().tag(view.Tag).params(params)
                .url("/cyy-app/userShippingAddress/findShippingAddress"), new ResponseListener<AddressBean>() {
            @Override
            public void onSuccess(Call<String> call, AddressBean value) {
                if (value.rows.size() == 0) {
                    view.showToast("没有更多数据");
                } else {
                    view.getExpressMessageAdapter().getData().addAll(value.rows);
                }
                view.notifyDataChanged();
                view.loadMoreComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // Stepping back lets the next loadMore request the same page again.
                mPage.setBeforPage();
                view.loadMoreComplete();
                if (exception instanceof DefException && (((DefException) exception).getValue() == DefException.TOKENFAIL)) {
                    view.showToast("登录过期");
                    // 跳到登录界面
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivityForResult(intent, 0);
                } else {
                    // Unlike refresh, other errors keep the loaded list and show no placeholder.
                    view.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Only stores the index; delete reads it later, so this must be called first.
     */
    public void TransferDeletedAddressInfo(int pos) {
        this.pos = pos;
    }

    /**
     * Acts only when the screen was launched with a non-empty from extra: it returns the tapped
     * row under BACK_DATA_KEY with RESULT_OK and closes the screen. Without that extra, a tap does
     * nothing.
     */
    public void itemClick(int positon) {
        // 如果是选择地址则处理
        String from = view.getIntent().getStringExtra(FROM_KEY);
        if (!StringUtil.isEmpty(from)) {
            Intent intent = new Intent();
            intent.putExtra(BACK_DATA_KEY, view.getExpressMessageAdapter().getData().get(positon));
            view.setResult(Activity.RESULT_OK, intent);
            view.onBackPressed();
        }
    }
}
