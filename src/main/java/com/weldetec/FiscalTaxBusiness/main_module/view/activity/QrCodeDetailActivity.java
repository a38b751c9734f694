/*
 * Detail screen for one QR code. It shows the portrait, company name, business type, code image
 * and price, and lets the user type a new price and share the card. onCreate creates
 * QrCodeDetailPresenter, asks it for data with getDataAndInitUI, then asks it to load the code
 * image, and only after that sets up the title bar. The presenter reports back through the
 * QRCodeDetailIView setters and show/hide methods. getInputPrice is the only method that reads a
 * value back from the screen. Reload repeats loadQrCode, and share passes cardContainer so the
 * full card is shared.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.QrCodeDetailPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.QRCodeDetailIView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class QrCodeDetailActivity extends BaseActivity implements QRCodeDetailIView {
    @BindView(R.id.topView_myQrCode)
    TopView topViewMyQrCode;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_businessContent)
    TextView tvBusinessContent;
    @BindView(R.id.iv_myQrcode)
    ImageView ivMyQrcode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.card_container)
    CardView cardContainer;
    @BindView(R.id.tv_qrcodePrice)
    TextView tvQrcodePrice;
    @BindView(R.id.et_priceInput)
    EditText etPriceInput;
    @BindView(R.id.ll_changePrice)
    LinearLayout llChangePrice;

    private QrCodeDetailPresenter qrCodeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_detail);
        unbinder = ButterKnife.bind(this);
        qrCodeDetailPresenter = new QrCodeDetailPresenter(this);
        // getDataAndInitUI runs before loadQrCode. Both may call view methods, which works because
        // the views were bound just above.
        qrCodeDetailPresenter.getDataAndInitUI();
        qrCodeDetailPresenter.loadQrCode();
        // initView comes last. Its share listener reads qrCodeDetailPresenter only on click, and
        // by then the presenter is set.
        initView();
    }

    @Override
    public void setPortrait(Bitmap portrait) {
        ivPortrait.setImageBitmap(portrait);
    }

    @Override
    public void setCompanyName(String company_name) {
        tvCompanyName.setText(company_name);
    }

    @Override
    public void setMyQrCode(Bitmap bitmap) {
        ivMyQrcode.setImageBitmap(bitmap);
    }

    @Override
    public void hidePriceShow() {
        // INVISIBLE keeps the space of the price line, so the layout below does not shift.
        // hideChangePrice instead uses GONE and removes the edit row entirely.
        tvQrcodePrice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideChangePrice() {
        llChangePrice.setVisibility(View.GONE);
    }

    @Override
    public void setPriceHint(String s) {
        etPriceInput.setHint(s);
    }

    @Override
    public void showMyQrCode() {
        ivMyQrcode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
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
    public void setQRCodePrice(Spanned price) {
        // Taking a Spanned keeps any styling the caller built into the price text.
        tvQrcodePrice.setText(price);
    }

    @Override
    public String getInputPrice() {
        // The text is trimmed, so "  12.5 " becomes "12.5" and input made only of spaces becomes
        // an empty string.
        return etPriceInput.getText().toString().trim();
    }

    @Override
    public void setBusinessType(String businessType) {
        tvBusinessContent.setText(businessType);
    }


    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }


    private void initView() {
        topViewMyQrCode.hideRightImg();
        topViewMyQrCode.setContent("二维码");
        topViewMyQrCode.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Replaces the right-hand icon, hidden above, with the text label "分享" (share).
        topViewMyQrCode.setRigntText("分享");
        topViewMyQrCode.showRightText();
        topViewMyQrCode.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole card container, so the shared content includes the portrait,
                // name and price along with the code.
                qrCodeDetailPresenter.shareQRCode(cardContainer);
            }
        });
    }


    @OnClick({R.id.tv_reload, R.id.tv_changePrice})
    public void onViewClicked(View view) {
        // Reload repeats the image load only. changePrice goes to the presenter, which can read
        // the typed value through getInputPrice.
        switch (view.getId()) {
            case R.id.tv_reload:
                qrCodeDetailPresenter.loadQrCode();
                break;
            case R.id.tv_changePrice:
                qrCodeDetailPresenter.changePrice();
                break;
        }
    }
}
