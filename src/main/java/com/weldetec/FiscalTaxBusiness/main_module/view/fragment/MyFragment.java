/*
 * Displays the user's "我的" profile page: a title bar, portrait, name, two certification icons,
 * integration text, authentication state and rows that lead to further actions. MyPresenter is
 * created with this fragment as its MyIView and asked to refresh on every resume. It then pushes
 * values back through the setter and loading-window methods at the bottom. Clicks go either to the
 * presenter or straight to another activity. EventBus events with code 3 or 5 trigger presenter
 * callbacks. Both the presenter and the EventBus subscription last from onCreateView to
 * onDestroyView.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.MyPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.MyIView;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.UserInfoActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.view.SettingActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements MyIView {

    @BindView(R.id.topView_my)
    TopView topViewMy;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_personCertIcon)
    ImageView ivPersonCertIcon;
    @BindView(R.id.iv_companyCertIcon)
    ImageView ivCompanyCertIcon;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;
    @BindView(R.id.rl_MyQRCode)
    RelativeLayout rlMyQRCode;
    @BindView(R.id.tv_authenticationState)
    TextView tvAuthenticationState;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rl_bill)
    RelativeLayout rlBill;
    @BindView(R.id.rl_qrCode)
    RelativeLayout rlQrCode;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    /**
     * Created anew each time the view is created and released in onDestroyView; onResume and the
     * event handler assume it is set.
     */
    private MyPresenter myPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // The binder is kept in the inherited unbinder field; the BindView fields are null before
        // this call.
        unbinder = ButterKnife.bind(this, view);
        myPresenter = new MyPresenter(this);
        // Paired with the unregister in onDestroyView, so each recreated view registers once;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so topViewMy is already set; hiding both side images
        // leaves only the title.
        topViewMy.hideLeftImg();
        topViewMy.hideRightImg();
        topViewMy.setContent("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume rather than once reloads values changed while another
        // activity was in front.
        myPresenter.initUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the presenter is released stops a later event from reaching a
        // released presenter.
        EventBus.getDefault().unregister(this);
        myPresenter.release();
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread even when the event was posted from a background
     * thread, so the handler may update views through the presenter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hander(StringEvent messageEvent) {
        // Only codes 3 and 5 are acted on; a StringEvent with any other code is ignored here.
        if (messageEvent.getCode() == 3) {
            myPresenter.onAuthenticationSuccess();
        } else if (messageEvent.getCode() == 5) {
            myPresenter.onPortraitUpdateSuccess();
        }
    }

    /**
     * Every id listed receives this one handler; an id added to the list also needs a case below,
     * or the default branch drops its clicks.
     */
    @OnClick({R.id.rl_MyQRCode, R.id.rl_authentication, R.id.rl_member, R.id.rl_bill, R.id.rl_qrCode, R.id.rl_setting,R.id.iv_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The portrait and settings rows start activities directly; the other rows hand the
            // click to the presenter.
            case R.id.iv_portrait:
                startActivityWithAnim(UserInfoActivity.class);
                break;
            case R.id.rl_MyQRCode:
                myPresenter.checkMyQrcode();
                break;
            case R.id.rl_authentication:
                myPresenter.checkAuthentication();
                break;
            case R.id.rl_member:
                myPresenter.checkMember();
                break;
            case R.id.rl_bill:
                myPresenter.checkBill();
                break;
            case R.id.rl_qrCode:
                myPresenter.checkQRCode();
                break;
            case R.id.rl_setting:
                startActivityWithAnim(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPortrait(Bitmap bitmap) {
        ivPortrait.setImageBitmap(bitmap);
    }

    @Override
    public void setUserName(String name) {
        tvUserName.setText(name);
    }

    @Override
    public void setPersonMemberIcon(int resid) {
        ivPersonCertIcon.setImageResource(resid);
    }

    @Override
    public void setCompanyMemberIcon(int resId) {
        ivCompanyCertIcon.setImageResource(resId);
    }

    @Override
    public void setIntergration(String intergration) {
        tvIntegration.setText(intergration);
    }

    @Override
    public void setAuthenticationState(String state) {
        tvAuthenticationState.setText(state);
    }

    @Override
    public void showLoadingWindow() {
        loadingWindow.show(tvAuthenticationState);
    }

    @Override
    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(getContext(), msg);
    }
}
