/*
 * Shows the user's own QR code card with a portrait and company name, and lets the user save that
 * card after a confirmation dialog. onCreate binds the views, sets up the title bar and the save
 * dialog, then creates MyQrCodePresenter and starts loadQrCode. The presenter drives the screen
 * back through the MyQrcodeIView callbacks below: the code image, the error panel, the tip text
 * and the reload button. Tapping the reload text repeats the same loadQrCode call. Saving hands
 * cardContainer to the presenter, so the whole card is what gets saved, not just the code image.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.MyQrCodePresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.MyQrcodeIView;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class MyQrCodeActivity extends BaseActivity implements MyQrcodeIView {
    @BindView(R.id.topView_myQrCode)
    TopView topViewMyQrCode;
    @BindView(R.id.iv_myQrcode)
    ImageView ivMyQrcode;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.activity_my_qr_code)
    LinearLayout activityMyQrCode;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_businessContent)
    TextView tvBusinessContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.card_container)
    CardView cardContainer;


    private MyQrCodePresenter myQrCodePresenter;
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        // The Unbinder is stored in the base class field unbinder. Binding must come before
        // InitView and initPop, because both touch bound views.
        unbinder = ButterKnife.bind(this);
        InitView();
        // initPop runs before the presenter exists. This works because its listener reads
        // myQrCodePresenter only when the button is clicked.
        initPop();
        myQrCodePresenter = new MyQrCodePresenter(this);
        myQrCodePresenter.loadQrCode();
    }

    private void initPop() {
        // Two-button dialog whose confirm button is relabelled to "保存" (save) and which asks
        // whether to save locally.
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setSureText("保存");
        alertWindow.setContent("保存到本地？");
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so it is already gone before the presenter starts
                // working with cardContainer.
                alertWindow.dismiss();
                myQrCodePresenter.saveQrCode(cardContainer);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before the dialog is dismissed. alertWindow is non-null here
        // because initPop runs in onCreate.
        myQrCodePresenter.release();
        alertWindow.dismiss();
    }

    private void InitView() {
        topViewMyQrCode.setContent("我的二维码");

        topViewMyQrCode.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The right-hand icon of the title bar opens the save dialog, anchored to the title bar.
        topViewMyQrCode.setRightImg(BitmapFactory.decodeResource(getResources(), R.mipmap.wode_icon_xiazai));
        topViewMyQrCode.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.show(topViewMyQrCode);
            }
        });

    }

    @Override
    public void setPortrait(Bitmap portrait) {
        ivPortrait.setImageBitmap(portrait);
    }

    @Override
    public void setMyQrCode(Bitmap bitmap) {
        ivMyQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void showMyQrCode() {
        ivMyQrcode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // showError and hideError only toggle the error panel. The tip text and the reload button
        // are set separately through setTip and the reload methods.
        llError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        llError.setVisibility(View.GONE);
    }

    @Override
    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    @Override
    public void showReloadBtn() {
        tvReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReloadBtn() {
        tvReload.setVisibility(View.GONE);
    }

    @Override
    public void setCompanyName(String company_name) {
        tvCompanyName.setText(company_name);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }

    @OnClick(R.id.tv_reload)
    public void onViewClicked() {
        myQrCodePresenter.loadQrCode();
    }
}
