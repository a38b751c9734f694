/*
 * Previews a contract image that the presenter loads on creation. A tip text can be shown, hidden
 * or changed; tapping it calls getBusinessContract again, and the confirm button asks the
 * presenter to confirm the contract. getContractShowWidth reports the image view's current width
 * to the presenter, and the presenter is released on destroy.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.ContractShowPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class ContractShowActivity extends BaseActivity implements ContractShowIView {
    @BindView(R.id.topView_contractShow)
    TopView topViewContractShow;
    @BindView(R.id.ll_imgContainer)
    LinearLayout llImgContainer;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_contractShow)
    ImageView ivContractShow;

    private ContractShowPresenter contractShowPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_show);
        unbinder = ButterKnife.bind(this);
        initView();
        contractShowPresenter = new ContractShowPresenter(this);
        // The load starts during onCreate, before the first layout pass.
        contractShowPresenter.getBusinessContract();
    }

    private void initView() {
        topViewContractShow.setContent("合同预览");
        topViewContractShow.hideRightImg();
        topViewContractShow.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contractShowPresenter.release();
    }

    @Override
    public void setContract(Bitmap contractBitmap) {
        ivContractShow.setImageBitmap(contractBitmap);
    }

    @Override
    public void setTip(String text) {
        tvTip.setText(text);
    }

    @Override
    public void showTip() {
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        // GONE removes the tip's space from the layout as well as hiding it.
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public int getContractShowWidth() {
        // getWidth is 0 until the view has been laid out, so a call made during onCreate gets 0.
        return ivContractShow.getWidth();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @OnClick({R.id.tv_tip, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                // Tapping the tip reloads the contract, so it can serve as a retry prompt.
                contractShowPresenter.getBusinessContract();
                break;
            case R.id.tv_sure:
                // Confirming is left entirely to the presenter's comfirmContract.
                contractShowPresenter.comfirmContract();
                break;
        }
    }
}
