/*
 * Shows a user's discount coupons in a pull-to-refresh list, in one of three modes taken from the
 * launching intent: usable coupons with a link to the expired ones, usable coupons with a "不使用"
 * action when a from value is passed, or expired coupons. onCreate binds the views, builds the
 * toolbar and the adapter through initview, then creates the presenter, passes it the intent data
 * and calls refresh. The presenter reports back through the view-interface methods at the end.
 * initview has to run first, because those callbacks use the adapter it creates.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.presenter.DiscountCouponPresenter;
import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.view.DiscountCouponIView;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.store_module.bean.CouponData;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class DiscountCouponActivity extends BaseActivity implements DiscountCouponIView {


    @BindView(R.id.topView_discountCoupon)
    TopView topViewDiscountCoupon;
    @BindView(R.id.iv_errorIcon)
    ImageView ivErrorIcon;
    @BindView(R.id.rv_discountCoupon)
    XRecyclerView rvDiscountCoupon;

    private DiscountCouponPresenter discountCouponPresenter;
    private CouponAdapter couponAdapter;

    private CouponData couponData;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
        unbinder = ButterKnife.bind(this);

        // Either extra may be missing; a missing couponData is treated as expires 0 below.
        couponData = (CouponData) getIntent().getSerializableExtra("data");
        from = getIntent().getStringExtra("from");

        initview();

        discountCouponPresenter = new DiscountCouponPresenter(this);
        discountCouponPresenter.setCouponData(couponData);
        discountCouponPresenter.setFrom(from);
        discountCouponPresenter.refresh();
    }

    private void initview() {
        // An expires value of 0, or a missing couponData, selects the usable-coupon modes; any
        // other value selects the expired mode, which has no right-hand action.
        if ((couponData != null ? couponData.expires : 0) == 0) {
            if (StringUtil.isEmpty(from)) {
                topViewDiscountCoupon.setContent("可用优惠券");
                topViewDiscountCoupon.showRightText();
                topViewDiscountCoupon.setRigntText("过期券");
                topViewDiscountCoupon.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens another instance of this screen with expires 1, an empty
                        // couponType and no from, so it shows the expired title and greyed rows.
                        Intent intent = new Intent(DiscountCouponActivity.this, DiscountCouponActivity.class);
                        CouponData couponData = new CouponData();
                        couponData.expires = 1;
                        couponData.couponType = "";
                        intent.putExtra("data", couponData);
                        startActivityWithAnim(intent);
                    }
                });
            }else {
                topViewDiscountCoupon.setContent("可用优惠券");
                topViewDiscountCoupon.showRightText();
                topViewDiscountCoupon.setRigntText("不使用");
                topViewDiscountCoupon.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // discountCouponPresenter is still null while initview runs, but it is
                        // assigned in onCreate before any click can arrive.
                        discountCouponPresenter.notUse();
                    }
                });
            }
        } else {
            topViewDiscountCoupon.setContent("过期优惠券");
            topViewDiscountCoupon.hideRightImg();
        }

        rvDiscountCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Repeats the expires test above so that the title and the row styling always describe the
        // same mode.
        if ((couponData != null ? couponData.expires : 0) == 0) {
            couponAdapter = new CouponAdapter(this, false);
        } else {
            couponAdapter = new CouponAdapter(this, true);
        }

        couponAdapter.setListener(new CouponAdapter.OnClickListener() {
            @Override
            public void onUseClick(CouponBean.Rows data) {
                // Use-button taps from any row are handed to the presenter with that row's data.
                discountCouponPresenter.toUse(data);
            }
        });

        rvDiscountCoupon.setAdapter(couponAdapter);
        XRecyclerView.DividerItemDecoration dividerItemDecoration = rvDiscountCoupon.new DividerItemDecoration(
                getResources().getDrawable(R.drawable.item_divide));
        rvDiscountCoupon.addItemDecoration(dividerItemDecoration);
        rvDiscountCoupon.setLoadingMoreProgressStyle(0);
        rvDiscountCoupon.setRefreshProgressStyle(0);
        // Pulling down asks the presenter to reload from the start; reaching the bottom asks it
        // for the next page.
        rvDiscountCoupon.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                discountCouponPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                discountCouponPresenter.loadMore();
            }
        });

        topViewDiscountCoupon.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    //----------------------------------view 接口-----------------------------------------------

    @Override
    public void setRecycleViewData(ArrayList<CouponBean.Rows> datas) {
        // Only swaps the list reference; the display catches up when refleshComplete or
        // loadMoreComplete calls notifyDataSetChanged.
        couponAdapter.setDatas(datas);
    }

    @Override
    public void refleshComplete() {
        couponAdapter.notifyDataSetChanged();
        // Redraws the rows first, then stops the pull-to-refresh indicator.
        rvDiscountCoupon.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        couponAdapter.notifyDataSetChanged();
        // Same as above, but ends the load-more footer instead.
        rvDiscountCoupon.loadMoreComplete();
    }

    @Override
    public void showErrorIcon(int resId) {
        // Shows the image resource the presenter passes in; hideErrorIcon removes it again.
        ivErrorIcon.setVisibility(View.VISIBLE);
        ivErrorIcon.setImageResource(resId);
    }

    @Override
    public void hideErrorIcon() {
        ivErrorIcon.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
