/*
 * Hosts the add-or-edit address form and the three-column region picker. On creation it binds
 * views, builds the picker, then hands control to AddAddressPresenter, which fills the form
 * through the AddAddressIView setters and reads it back through the getters. Selecting a left or
 * middle wheel item asks the presenter to reload the columns to its right. Confirming the picker
 * joins the chosen column texts into the region field, and the save button leaves validation and
 * submission to the presenter.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.presenter.AddAddressPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.weldetec.FiscalTaxBusiness.ui.WheelWindow;
import com.selrilio.util.common.MsgUtil;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class AddAddressActivity extends BaseActivity implements AddAddressIView{
    @BindView(R.id.topView_addAddress)
    TopView topViewAddAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private WheelWindow wheelWindow;
    private AddAddressPresenter addAddressPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        // The binder is kept in the inherited unbinder field, presumably so the base class can
        // release the bindings.
        unbinder=ButterKnife.bind(this);
        initView();
        // The wheel listeners only read addAddressPresenter when an item is selected, so building
        // the picker before the presenter exists is fine as long as no selection fires before the
        // next line.
        initPop();
        addAddressPresenter=new AddAddressPresenter(this);
        // Runs last, after the views and the picker exist, so any setter or wheel-data call it
        // makes finds them ready.
        addAddressPresenter.initUI();
    }

    private void initView() {
        topViewAddAddress.hideRightImg();
        topViewAddAddress.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

    }

    private void initPop() {
        wheelWindow=new WheelWindow(this);
        wheelWindow.setMiddleWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                // A middle change only affects the right column.
                addAddressPresenter.adjustRightWheelWindowData();
            }
        });
        wheelWindow.setLeftWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object o, int i) {
                // A left change invalidates both the middle and right columns, so both are
                // reloaded.
                addAddressPresenter.adjustMiddleAndRightWheelWindowData();
            }
        });
        wheelWindow.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the middle item is "县" or "市辖区" it is left out of the text; for example,
                // left "A", middle "市辖区", right "B" gives "AB", while any other middle "M" gives
                // "AMB".
                if (wheelWindow.getMiddleCurrentItemData().equals("县")||wheelWindow.getMiddleCurrentItemData().equals("市辖区")){
                    setPCD(wheelWindow.getLeftCurrentItemData()+wheelWindow.getRightCurrentItemData());
                }else {
                    setPCD(wheelWindow.getLeftCurrentItemData()+wheelWindow.getMiddleCurrentItemData()+wheelWindow.getRightCurrentItemData());
                }
                wheelWindow.dismiss();
            }
        });

    }

    @OnClick({R.id.tv_pcd, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pcd:
                // The popup is anchored to the top bar.
                wheelWindow.show(topViewAddAddress);
                break;
            case R.id.tv_save:
                addAddressPresenter.saveAddress();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        topViewAddAddress.setContent(title);
    }

    @Override
    public void setName(String name) {
        etName.setText(name);
    }

    @Override
    public void setPCD(String pcd) {
        tvPcd.setText(pcd);
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void setDetailAddress(String detailAddress) {
        etDetailAddress.setText(detailAddress);
    }

    @Override
    public String getName() {
        // All four getters trim surrounding whitespace, so an input of only spaces reads back as
        // an empty string.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPCD() {
        return tvPcd.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getDetailAddress() {
        return etDetailAddress.getText().toString().trim();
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
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
