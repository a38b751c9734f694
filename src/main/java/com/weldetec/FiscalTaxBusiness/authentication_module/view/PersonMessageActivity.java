/*
 * Shows a preview of personal details (name, ID number and address) in editable fields, with a
 * confirmation checkbox and a next button. PersonMessagePresenter is built with this activity as
 * its view. Its getDataAndInit runs during onCreate, and the next button calls its next method.
 * Through the interface it can fill or read the fields, check the box's state and show or hide a
 * loading window, and onDestroy calls release on it.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.PersonMessagePresenter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * 信息预览界面
 */
public class PersonMessageActivity extends BaseActivity implements PersonMessageIView {
    @BindView(R.id.topView_personMessage)
    TopView topViewPersonMessage;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idNum)
    EditText etIdNum;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_person_message)
    CheckBox cbPersonMessage;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private PersonMessagePresenter personMessagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化
        setContentView(R.layout.activity_person_message);

        //初始化操作类
        personMessagePresenter = new PersonMessagePresenter(this);

        unbinder = ButterKnife.bind(this);

        // getDataAndInit runs only after binding, so any setter it calls finds the fields already
        // in place.
        personMessagePresenter.getDataAndInit();

        topViewPersonMessage.setContent("信息预览");
        topViewPersonMessage.hideRightImg();
        topViewPersonMessage.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        personMessagePresenter.release();
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        personMessagePresenter.next();
    }

    @Override
    public void setName(String name) {
        etName.setText(name);
    }

    @Override
    public String getName() {
        // The getters return trimmed text, so a field holding only spaces reads as an empty
        // string.
        return etName.getText().toString().trim();
    }

    @Override
    public void setIdNum(String idNum) {
        etIdNum.setText(idNum);
    }

    @Override
    public String getIdNum() {
        return etIdNum.getText().toString().trim();
    }

    @Override
    public void setAddress(String address) {
        etAddress.setText(address);
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public boolean getCheckState() {
        // Reads the live checkbox state at call time; nothing is cached.
        return cbPersonMessage.isChecked();
    }

    @Override
    public void showLoadingWindow() {
        // loadingWindow comes from BaseActivity and is anchored to the next button.
        loadingWindow.show(tvNext);
    }

    @Override
    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
