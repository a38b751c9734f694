/*
 * Shows the certificate order form and acts as the view for StorePresenter, which does the logic.
 * onCreate binds the widgets, creates the presenter, sets up the listeners and the region wheel
 * window, then asks the presenter to fill the wheels and the default address. Clicks, radio
 * changes and wheel selections are forwarded to the presenter, and the StoreIVew getters and
 * setters map straight onto the bound widgets. An address picked on the address list screen
 * returns through onActivityResult and is passed back to the presenter.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivity;
import com.weldetec.FiscalTaxBusiness.store_module.presenter.StorePresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.weldetec.FiscalTaxBusiness.ui.WheelWindow;
import com.selrilio.util.common.MsgUtil;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class StoreActivity extends BaseActivity implements StoreIVew {

    @BindView(R.id.topView_Store)
    TopView topViewStore;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_pcs)
    TextView tvPcs;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_ukeysum)
    RadioGroup rgUkeysum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    /**
     * Holds the latest snackbar so hideSnackBar can dismiss it; each showSnackBar call replaces
     * it.
     */
    private Snackbar snackbar;
    private StorePresenter storePresenter;
    private WheelWindow wheelWindow;
    @BindView(R.id.iv_toAddress)
    ImageView ivToAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Binding must come before the presenter is built, because the presenter's constructor
        // writes the total price into tvPrice.
        unbinder = ButterKnife.bind(this);

        storePresenter = new StorePresenter(this);
        initView();
        // The wheel window must exist before initUI, which pushes the region lists into it.
        initPop();

        storePresenter.initUI();
    }

    private void initPop() {
        wheelWindow = new WheelWindow(this);
        // Changing the city only refreshes districts, while changing the province refreshes both
        // cities and districts.
        wheelWindow.setMiddleWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                storePresenter.adjustRightWheelWindowData();
            }
        });
        wheelWindow.setLeftWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                storePresenter.adjustMiddleAndRightWheelWindowData();
            }
        });
        wheelWindow.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 中间项为“县”或“市辖区”时只拼接左右两项
                if (!wheelWindow.getMiddleCurrentItemData().equals("县") &&
                        !wheelWindow.getMiddleCurrentItemData().equals("市辖区")) {
                    // The combined region text goes into tvPcs, which the presenter later reads
                    // back as the "provinces" value.
                    setPCD(wheelWindow.getLeftCurrentItemData() + wheelWindow.getMiddleCurrentItemData() + wheelWindow.getRightCurrentItemData());
                } else {
                    setPCD(wheelWindow.getLeftCurrentItemData() + wheelWindow.getRightCurrentItemData());
                }
                wheelWindow.dismiss();
            }
        });
    }

    private void initView() {
        topViewStore.setContent("CA证书");
        topViewStore.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewStore.hideRightImg();

        // Each radio button maps to an index into the presenter's quantity array; any other
        // checked id is ignored.
        rgUkeysum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_btn1:
                        storePresenter.chooseSum(0);
                        break;
                    case R.id.rb_btn2:
                        storePresenter.chooseSum(1);
                        break;
                    case R.id.rb_btn3:
                        storePresenter.chooseSum(2);
                        break;
                    case R.id.rb_btn4:
                        storePresenter.chooseSum(3);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops its reference to this activity when the screen is destroyed.
        storePresenter.release();
        wheelWindow.dismiss(false);
        loadingWindow.dismiss();
    }

    @OnClick({R.id.tv_pcs, R.id.tv_sure, R.id.iv_location, R.id.iv_toAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toAddress:
                Intent intent = new Intent(this, ExpressMessageActivity.class);
                intent.putExtra("from", Tag);
                // Request code 0 is the one onActivityResult checks for a picked address.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_pcs:
                wheelWindow.show(tvPcs);
                break;
            case R.id.iv_location:
                storePresenter.getLocationInfo();
                break;
            case R.id.tv_sure:
                storePresenter.toBuy();
                break;
        }
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        tvPrice.setText(totalPrice);
    }

    @Override
    public void setName(String name) {
        etName.setText(name);
    }

    @Override
    public void setPCD(String pcd) {
        tvPcs.setText(pcd);
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void setDetailAddress(String detailAddress) {
        etAddressDetail.setText(detailAddress);
    }

    @Override
    public String getName() {
        // Getters trim whitespace, so input made only of spaces is treated as empty by the
        // presenter's check.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPCD() {
        return tvPcs.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getDetailAddress() {
        return etAddressDetail.getText().toString().trim();
    }

    @Override
    public void showSnackBar(String content, int length) {
        // Anchored to tvPcs and restyled with a white background and dark text on every call.
        snackbar = Snackbar.make(tvPcs, content, length);
        View view = snackbar.getView();
        view.setBackgroundResource(R.color.white);
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.black_min));
        snackbar.show();
    }

    @Override
    public void hideSnackBar() {
        // Only the most recently shown snackbar can be dismissed, and only while it is visible.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void setLeftWheelViewData(List data) {
        wheelWindow.setLeftData(data);
    }

    @Override
    public void setMiddleWheelViewData(List data) {
        wheelWindow.setMiddleData(data);
    }

    @Override
    public void setRightWheelViewData(List data) {
        wheelWindow.setRightData(data);
    }

    @Override
    public String getLeftWheelViewCurrentItem() {
        return wheelWindow.getLeftCurrentItemData();
    }

    @Override
    public String getMiddleWheelViewCurrentItem() {
        return wheelWindow.getMiddleCurrentItemData();
    }

    @Override
    public String getRightWheelViewCurrentItem() {
        return wheelWindow.getRightCurrentItemData();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "back_data" extra is read only for a successful result of request 0, then cast to
        // the address row type and handed to the presenter.
        if (resultCode == RESULT_OK && requestCode == 0) {
            AddressBean.Rows addressBean = (AddressBean.Rows) data.getSerializableExtra("back_data");
            storePresenter.getAddressFromList(addressBean);
        }
    }
}
