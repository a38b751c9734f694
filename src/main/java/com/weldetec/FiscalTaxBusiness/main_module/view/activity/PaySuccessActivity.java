/*
 * Receipt screen shown after a payment. PaySuccessPresenter fills in the price, type, time and
 * order id through the setters below. Leaving this screen opens MainActivity instead of returning
 * to the previous activity. Both the back key and the finish text go through onBackPressed.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.PaySuccessPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.PaySuccessIView;

/**
 * <p>
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements PaySuccessIView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_finish)
    TextView tvFinish;


    private PaySuccessPresenter paySuccessPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        unbinder = ButterKnife.bind(this);
        paySuccessPresenter = new PaySuccessPresenter(this);
        // initUI is called after binding because it pushes values into the bound text views.
        paySuccessPresenter.initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        paySuccessPresenter.release();
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        // The finish button shares the back-key path, so both exits end on MainActivity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen, with its exit transition where the platform supports one. It then
        // starts MainActivity through the base class's startActivityWithAnim.
        ActivityCompat.finishAfterTransition(this);
        startActivityWithAnim(MainActivity.class);
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void setType(String type) {
        tvType.setText(type);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void setOrderId(String id) {
        tvOrderId.setText(id);
    }
}
