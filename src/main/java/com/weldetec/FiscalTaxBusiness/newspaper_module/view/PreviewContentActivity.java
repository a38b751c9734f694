/*
 * Shows a read-only preview of a newspaper notice and leads the user into payment. The activity is
 * a passive view: PreviewContentPresenter, created in onCreate, pushes the title, content, font
 * count and check date in through the PreviewContentIView setters, and decides when the check-date
 * alert and the check-date container appear. User actions flow back the other way. The
 * confirmation checkbox writes straight into the presenter's isSureCorrect field, the pay text
 * calls checkPay, and only the alert's confirm button calls toPay.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.PreviewContentPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.DatePickerWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class PreviewContentActivity extends BaseActivity implements PreviewContentIView{

    @BindView(R.id.topView_previewContent)
    TopView topViewPreviewContent;
    @BindView(R.id.tv_newspaperContent)
    TextView tvNewspaperContent;
    @BindView(R.id.tv_fontSum)
    TextView tvFontSum;
    @BindView(R.id.tv_updateCheckDate)
    TextView tvUpdateCheckDate;
    @BindView(R.id.fl_checkDateContainer)
    FrameLayout flCheckDateContainer;
    @BindView(R.id.cb_sureCorrect)
    CheckBox cbSureCorrect;
    @BindView(R.id.tv_toPay)
    TextView tvToPay;
    private PreviewContentPresenter previewContentPresenter;

    /**
     * Two-button confirmation dialog whose text the presenter supplies; its confirm button is the
     * only path in this class to toPay.
     */
    private AlertWindow alertWindow;
    /**
     * Built in initView, handed to the presenter in onCreate for setup, and shown when the
     * update-check-date text is clicked.
     */
    private DatePickerWindow datePickerWindow;
    @BindView(R.id.tv_newspaperTitle)
    TextView tvNewspaperTitle;
    @BindView(R.id.tv_checkDate)
    TextView tvCheckDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_content);
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter is created after initView, so the dialog and date picker already exist
        // when getDataAndInit and initDatePicker run; initDatePicker would receive null if
        // initView came later. The checkbox and dialog listeners read previewContentPresenter only
        // on user input, after this assignment.
        previewContentPresenter = new PreviewContentPresenter(this);
        previewContentPresenter.getDataAndInit();
        previewContentPresenter.initDatePicker(datePickerWindow);
    }

    private void initView() {
        // ScrollingMovementMethod lets a long notice scroll inside the text view's own bounds.
        tvNewspaperContent.setMovementMethod(new ScrollingMovementMethod());
        tvNewspaperContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the text, the parent is told not to
                // intercept, so a scrolling parent does not take the drag away from the text; on
                // release, interception is allowed again.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if(event.getAction() == MotionEvent.ACTION_MOVE){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction()==MotionEvent.ACTION_UP){
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the TextView's own scrolling
                // still receives it.
                return false;
            }
        });

        cbSureCorrect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No local copy is kept; the presenter's field holds the confirmation state.
                previewContentPresenter.isSureCorrect = isChecked;
            }
        });

        topViewPreviewContent.setContent("登报预览");
        topViewPreviewContent.hideRightImg();
        topViewPreviewContent.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setSureText("确认无误");
        alertWindow.setCancelText("返回修改");
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment is started first, then the dialog is closed.
                previewContentPresenter.toPay();
                alertWindow.dismiss();
            }
        });

        datePickerWindow = new DatePickerWindow(this);
    }

    @Override
    public void setNewspaperTitle(String title) {
        tvNewspaperTitle.setText(title);
    }

    @Override
    public void setNewspaperContent(String content) {
        tvNewspaperContent.setText(content);
    }

    @Override
    public void setFontSum(String sum) {
        tvFontSum.setText(sum);
    }

    @Override
    public void setCheckDate(String checkDate) {
        tvCheckDate.setText(checkDate);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void showCheckDateAlertWindow(String alertText) {
        alertWindow.setContent(alertText);
        // The dialog is anchored to the top bar view.
        alertWindow.show(topViewPreviewContent);
    }

    @Override
    public void hideCheckDateAlertWindow() {
        alertWindow.dismiss();
    }

    @Override
    public void showCheckDateContent() {
        flCheckDateContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCheckDateContent() {
        flCheckDateContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released and the dialog dismissed so neither is left tied to the
        // destroyed activity window.
        previewContentPresenter.release();
        alertWindow.dismiss();
    }

    @OnClick({R.id.tv_updateCheckDate, R.id.tv_toPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_updateCheckDate:
                // Opens the date picker that the presenter configured in onCreate.
                datePickerWindow.show(topViewPreviewContent);
                break;
            case R.id.tv_toPay:
                // Goes through the presenter's checks rather than paying directly; payment itself
                // starts only from the dialog's confirm button.
                previewContentPresenter.checkPay();
                break;
        }
    }
}
