/*
 * Shows a store purchase screen and passes every user action to a StorePayPresenter, which fills
 * the screen back through the StorePayIView setters: product texts, prices, coupon text and
 * colour, and which payment icon is selected. Views are bound before the presenter is built and
 * asked for data, so its callbacks find the fields set. Buying takes two steps: the confirm tap
 * goes to tobuy, and the sure button of the dialog shown by showAlertWindow calls buy. A coupon is
 * picked in DiscountCouponActivity, and its result goes back to the presenter.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.DiscountCouponActivity;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.store_module.bean.CouponData;
import com.weldetec.FiscalTaxBusiness.store_module.presenter.StorePayPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class StorePayActivity extends BaseActivity implements StorePayIView {
    @BindView(R.id.topView_storePay)
    TopView topViewStorePay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_couponShow)
    TextView tvCouponShow;
    @BindView(R.id.rl_chooseCoupon)
    RelativeLayout rlChooseCoupon;
    @BindView(R.id.tv_payPrice)
    TextView tvPayPrice;
    @BindView(R.id.iv_chooseYuePay)
    ImageView ivChooseYuePay;
    @BindView(R.id.ll_yuePay)
    LinearLayout llYuePay;
    @BindView(R.id.iv_chooseWeixinPay)
    ImageView ivChooseWeixinPay;
    @BindView(R.id.ll_weixinPay)
    LinearLayout llWeixinPay;
    @BindView(R.id.iv_chooseZfbPay)
    ImageView ivChooseZfbPay;
    @BindView(R.id.ll_zfbPay)
    LinearLayout llZfbPay;
    @BindView(R.id.tv_surePay)
    TextView tvSurePay;
    /**
     * Created in onCreate after binding and released in onDestroy; every click and the coupon
     * result are routed to it.
     */
    private StorePayPresenter storePayPresenter;

    /**
     * One two-button dialog is reused for every confirmation; each showAlertWindow call replaces
     * its text.
     */
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_pay);
        // Binding must come before the presenter is created, because getData may push values into
        // the bound text views; the unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        storePayPresenter = new StorePayPresenter(this);

        storePayPresenter.getData();

        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        // Confirming starts the actual purchase and closes the dialog; cancelling only closes it
        // and never reaches the presenter.
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storePayPresenter.buy();
                alertWindow.dismiss();
            }
        });
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });

        // The top bar shows no right-hand image, and its left control acts like the system back
        // key.
        topViewStorePay.hideRightImg();
        topViewStorePay.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topViewStorePay.setContent("支付");
    }

    /**
     * One handler serves all five clickable views; the payment rows only change the selection in
     * the presenter, while the confirm text asks it to begin a purchase.
     */
    @OnClick({R.id.rl_chooseCoupon, R.id.ll_yuePay, R.id.ll_weixinPay, R.id.ll_zfbPay, R.id.tv_surePay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_yuePay:
                storePayPresenter.chooseYuePay();
                break;
            case R.id.ll_weixinPay:
                storePayPresenter.chooseWeixinPay();
                break;
            case R.id.ll_zfbPay:
                storePayPresenter.chooseZfbPay();
                break;
            case R.id.tv_surePay:
                storePayPresenter.tobuy();
                break;
            case R.id.rl_chooseCoupon://选择优惠券
                // The request sends this screen's Tag as "from" and a CouponData filter with
                // expires 0 and couponType "GRZS"; request code 0 is the one onActivityResult
                // checks for.
                Intent intent = new Intent(this, DiscountCouponActivity.class);
                intent.putExtra("from", Tag);
                CouponData data = new CouponData();
                data.expires = 0;
                data.couponType = "GRZS";
                intent.putExtra("data", data);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and closes the dialog if it is still open when the screen goes
        // away.
        super.onDestroy();
        storePayPresenter.release();
        alertWindow.dismiss();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * Each of the three payment icons switches between the selected and unselected image; the
     * presenter decides which are set, so this screen keeps no selection state of its own.
     */
    @Override
    public void changeYuePayChooseState(boolean isChoose) {
        if (isChoose) {
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void changeWeixinPayChooseState(boolean isChoose) {
        if (isChoose) {
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void changeZfbPayChooseState(boolean isChoose) {
        if (isChoose) {
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void setGoodTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setUnitPrice(String unitPrice) {
        tvUnitPrice.setText(unitPrice);
    }

    @Override
    public void setSum(String sum) {
        tvSum.setText(sum);
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        tvTotalPrice.setText(totalPrice);
    }

    @Override
    public void setPayPrice(String payPrice) {
        tvPayPrice.setText(payPrice);
    }

    @Override
    public void setCouponShow(String couponShow) {
        tvCouponShow.setText(couponShow);
    }

    @Override
    public void setCouponShowColor(int color) {
        tvCouponShow.setTextColor(color);
    }

    /**
     * Replaces the dialog text, then shows it, passing the coupon text view to show; its sure
     * button leads to buy.
     */
    @Override
    public void showAlertWindow(String text) {
        alertWindow.setContent(text);
        alertWindow.show(tvCouponShow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 0, the coupon picker, reaches the presenter; a
        // cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                storePayPresenter.chooseCouponBack(data);
            }
        }
    }
}
