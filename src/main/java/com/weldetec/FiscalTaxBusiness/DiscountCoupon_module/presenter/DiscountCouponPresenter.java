/*
 * Drives the coupon list screen and handles taps on a coupon. refresh loads the first page of the
 * coupon-list endpoint and replaces the rows; loadMore appends the next page. Both send the same
 * parameters, built from the cached token, the user id and an optional CouponData filter. When
 * from is set, picking or declining a coupon sends the choice back to the calling screen instead
 * of moving on to another screen.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.presenter;

import android.app.Activity;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.DiscountCouponActivity;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.model.DiscountCouponModel;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Page;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.store_module.bean.CouponData;
import com.weldetec.FiscalTaxBusiness.store_module.view.StoreActivity;
import com.selrilio.util.Retrofit.DefException;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * 类描述：               优惠券
 */

public class DiscountCouponPresenter implements IPresenter{

    private DiscountCouponModel model;
    private DiscountCouponActivity view;
    /**
     * Handed to the view once in the constructor. refresh and loadMore only clear and add to this
     * same list and never replace it, so the view keeps seeing the current rows.
     */
    private ArrayList<CouponBean.Rows> datas;
    private Page mPage;
    /**
     * Optional filter. When it is null, requests send expires 0 and an empty type. It must be set
     * through setCouponData before refresh for the first page to be filtered.
     */
    private CouponData couponData;
    /**
     * A non-empty value puts the screen in picking mode, which toUse checks first.
     */
    private String from;

    public static final String DATA_KEY = "data";
    public static final String FROM = "from";
    /**
     * Intent key under which the chosen row, or null from notUse, is sent back to the caller.
     */
    public static final String BACK_DATA_KEY = "back_data";
    public DiscountCouponPresenter(DiscountCouponActivity view) {
        this.view = view;
        model = new DiscountCouponModel();
        mPage = new Page();
        datas = new ArrayList<>();
        this.view.setRecycleViewData(datas);

    }

    @Override
    public void release() {
        // Drops the activity reference; every other method reaches the screen only through view.
        view = null;
    }
    /**
     * 加载更多
     */
    public void loadMore() {
        // The page counter moves forward before the request is sent. On failure, onError calls
        // setBeforPage so a later attempt asks for the same page again instead of skipping it.
        mPage.setNextPage();
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");
        // Without a filter, expires falls back to 0 and type to an empty string; refresh builds
        // the identical parameter set.
        params.put("expires", (couponData != null ? couponData.expires : 0) + "");
        params.put("type", couponData != null ? couponData.couponType : "" );
        params.put("user_id", model.getUserInfo(view).getUserId());
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getcouponList), new ResponseListener<CouponBean>() {
            @Override
            public void onSuccess(Call<String> call, CouponBean bean) {
                // An empty page leaves the list untouched and only shows a no-more-data toast.
                // loadMoreComplete runs on both branches, so the loading indicator always stops.
                if (bean.rows.size() == 0) {
                    view.showToast("没有更多数据");
                } else {
                    datas.addAll(bean.rows);
                }
                view.loadMoreComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                mPage.setBeforPage();
                view.loadMoreComplete();
                // A token failure opens LoginActivity with this screen's tag as FROM. It then
                // returns before the generic error toast.
                if (exception instanceof DefException && ((DefException)exception).getValue() == DefException.TOKENFAIL){
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivity(intent);
                    return;
                }
                view.showToast(exception.getMessage());
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // restorePage resets the counter, so refresh always requests the first page again.
        mPage.restorePage();
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("currentPage", mPage.page + "");
        params.put("pageSize", mPage.size + "");
        params.put("expires", (couponData != null ? couponData.expires : 0) + "");
        params.put("type", couponData != null ? couponData.couponType : "" );
        params.put("user_id", model.getUserInfo(view).getUserId());

        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getcouponList), new ResponseListener<CouponBean>() {
            @Override
            public void onSuccess(Call<String> call, CouponBean bean) {
                // The old rows are cleared only once a response arrives, so after an error the
                // list still holds its previous rows. An empty result shows the no-coupon image
                // instead.
                datas.clear();
                if (bean.rows.size() == 0) {
                    view.showErrorIcon(R.mipmap.moren_wuyouhuiquan);
                } else {
                    view.hideErrorIcon();
                    datas.addAll(bean.rows);
                }
                view.refleshComplete();
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                view.refleshComplete();
                if (exception instanceof DefException && ((DefException)exception).getValue() == DefException.TOKENFAIL){
                    view.showToast("登录过期");
                    Intent intent = new Intent(view, LoginActivity.class);
                    intent.putExtra(LoginPresenter.FROM, view.Tag);
                    view.startActivity(intent);
                    return;
                }
                // Errors other than a token failure show the no-network image together with the
                // exception message.
                view.showErrorIcon(R.mipmap.moren_wuwangluo);
                view.showToast(exception.getMessage());
            }
        });
    }

    public void toUse(CouponBean.Rows rows) {
        // In picking mode the tapped row is returned under BACK_DATA_KEY with RESULT_OK and the
        // screen closes, skipping the type checks below.
        if (!StringUtil.isEmpty(from)) {
            Intent intent = new Intent();
            intent.putExtra(BACK_DATA_KEY, rows);
            view.setResult(Activity.RESULT_OK, intent);
            view.onBackPressed();
            return;
        }
        String type = rows.type;
        // Type QYZS always shows the not-available toast. GRZS opens StoreActivity with the row
        // only when the cached user city contains 深圳, and otherwise shows the same toast. Any
        // other type does nothing.
        if (type.equals("QYZS")) {
            view.showToast("该业务暂未开通");
        } else if (type.equals("GRZS")) {
            if (model.getUserInfo(view).getCity().contains("深圳")) {
                Intent intent = new Intent(view, StoreActivity.class);
                intent.putExtra("coupon_data_key",  rows);
                view.startActivityWithAnim(intent);
            } else {
                view.showToast("该业务暂未开通");
            }
        }
    }

    public void setCouponData(CouponData couponData1) {
        couponData = couponData1;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void notUse() {
        Intent intent = new Intent();
        // The cast selects the Serializable overload of putExtra, so the caller receives RESULT_OK
        // with a null value under BACK_DATA_KEY.
        intent.putExtra(BACK_DATA_KEY, (Serializable) null);
        view.setResult(Activity.RESULT_OK, intent);
        view.onBackPressed();
    }
}
