/*
 * Runs the workbench screen: it inflates and binds the layout, builds a full-screen sign-in popup
 * from a separate layout, and passes every user action and incoming StringEvent to a
 * WorkbenchPresenter. The presenter answers through the WorkbenchIView setters below, which write
 * into either the bound screen views or the popup holder's views. Order matters: views and popup
 * exist before the presenter starts its requests, and the EventBus registration made in
 * onCreateView is undone in onDestroyView. Clicks from the popup, wired by hand, and clicks from
 * the screen, wired by annotation, meet in one switch.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.integration_module.view.IntegrationListActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.WorkbenchPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.WorkbenchIView;
import com.weldetec.FiscalTaxBusiness.message_module.view.MessageActivity;
import com.selrilio.util.common.MsgUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkbenchFragment extends BaseFragment implements WorkbenchIView, View.OnClickListener {
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_message)
    FrameLayout rlMessage;
    @BindView(R.id.iv_signIn)
    ImageView ivSignIn;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_personCert)
    TextView tvPersonCert;
    @BindView(R.id.tv_companyCert)
    TextView tvCompanyCert;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tvWithdrawDeposit;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_redPoint)
    ImageView ivRedPoint;
    /**
     * Created in onCreateView with this fragment as its view; every click and event handler
     * depends on it being set.
     */
    private WorkbenchPresenter workbenchPresenter;
    /**
     * Built once per view creation in initPop, so it is null before the first onCreateView.
     */
    private PopupWindow popupWindow_SignIn;
    private ViewHolder signInPopupWindowViewHolder;


    public WorkbenchFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before initPop and before the presenter is built, because the presenter
        // receives this fragment and its calls may reach setters that use the bound views and the
        // popup holder.
        View view = inflater.inflate(R.layout.fragment_workbench, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPop();
        workbenchPresenter = new WorkbenchPresenter(this);
        workbenchPresenter.updateUIbyUserInfo();
        workbenchPresenter.getBalanceFromService();
        workbenchPresenter.getUserInfoFromService();
        workbenchPresenter.getSignInData();
        // Must be paired with the unregister in onDestroyView; EventBus rejects registering the
        // same subscriber twice, so recreating the view without that unregister would fail here.
        EventBus.getDefault().register(this);
        return view;
    }


    private void initPop() {
        // Inflated with no parent, so the popup's size comes from the MATCH_PARENT values passed
        // to PopupWindow rather than from the layout's root parameters.
        View signInContentView = LayoutInflater.from(getContext()).inflate(R.layout.sign_in, null);
        signInPopupWindowViewHolder = new ViewHolder(signInContentView);
        // These three popup views are not covered by the @OnClick annotation, so they are routed
        // through onClick into the shared switch.
        signInPopupWindowViewHolder.ivClose.setOnClickListener(this);
        signInPopupWindowViewHolder.tvIntegrationSum.setOnClickListener(this);
        signInPopupWindowViewHolder.tvSignIn.setOnClickListener(this);
        //签到窗口
        popupWindow_SignIn = new PopupWindow(signInContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_SignIn.setAnimationStyle(R.style.windowfade);
        // An empty background plus setOutsideTouchable(false) keeps touches outside the content
        // from dismissing the popup. Disabling clipping lets it extend past the screen edges.
        popupWindow_SignIn.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_SignIn.setOutsideTouchable(false);
        popupWindow_SignIn.setClippingEnabled(false);
    }

    /**
     * Holds the popup's views, bound through the generated binding class. unBind releases them and
     * throws if called a second time.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_integrationSum)
        TextView tvIntegrationSum;
        @BindView(R.id.iv_firstDay)
        ImageView ivFirstDay;
        @BindView(R.id.iv_secondDay)
        ImageView ivSecondDay;
        @BindView(R.id.iv_thirdDay)
        ImageView ivThirdDay;
        @BindView(R.id.iv_fourthDay)
        ImageView ivFourthDay;
        @BindView(R.id.iv_fifthDay)
        ImageView ivFifthDay;
        @BindView(R.id.iv_sixthDay)
        ImageView ivSixthDay;
        @BindView(R.id.iv_seventhDay)
        ImageView ivSeventhDay;
        @BindView(R.id.tv_signIn)
        TextView tvSignIn;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        private Unbinder bind;

        ViewHolder(View view) {
            bind = ButterKnife.bind(this, view);
        }

        public void unBind() {
            bind.unbind();
        }
    }

    //接收并处理eventbus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hander(StringEvent messageEvent) {
        workbenchPresenter.handerEvent(messageEvent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed here so it does not outlive the view that anchored it.
        popupWindow_SignIn.dismiss();
        EventBus.getDefault().unregister(this);
        workbenchPresenter.release();
    }

    @Override
    public void onClick(View v) {
        // Target for the popup views registered in initPop. Delegating keeps a single switch for
        // both popup and screen clicks.
        onViewClicked(v);
    }

    @OnClick({R.id.tv_personCert, R.id.tv_companyCert, R.id.iv_scan, R.id.rl_message, R.id.iv_signIn,
            R.id.tv_withdraw_deposit, R.id.tv_contract, R.id.tv_store, R.id.tv_coupon, R.id.tv_order, R.id.tv_newspaper,R.id.tv_sealOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reached only through the popup's listener, since this id is absent from the @OnClick
            // list.
            case R.id.tv_integrationSum://积分
                startActivityWithAnim(IntegrationListActivity.class);

                break;
            case R.id.tv_personCert://个人认证
                //查看个人认证结果
                workbenchPresenter.checkPersonCert();

                break;
            case R.id.tv_companyCert://公司认证
                //查看公司认证结果
                workbenchPresenter.checkCompanyCert();
                break;
            case R.id.iv_scan:
                workbenchPresenter.scan();
                break;
            case R.id.rl_message:
                startActivityWithAnim(MessageActivity.class);
                break;
            case R.id.iv_signIn://签到
                // The presenter decides whether to show the popup, presumably after loading data,
                // and shows it through showSignInPopupWindow.
                workbenchPresenter.PopupWindowToShow();
                break;
            case R.id.tv_withdraw_deposit://提现
                workbenchPresenter.checkWithdraw();
                break;
            case R.id.tv_contract://合同
                workbenchPresenter.checkContract();
                break;
            case R.id.tv_store://门店
                workbenchPresenter.checkStore();
                break;
            case R.id.tv_coupon://优惠券
                workbenchPresenter.checkDiscountCoupon();
                break;
            case R.id.tv_order://订单
                workbenchPresenter.checkOrder();
                break;
            case R.id.tv_newspaper:

                workbenchPresenter.checkNewspaper();
                break;
            case R.id.tv_sealOrder://印章申领
                workbenchPresenter.checkSealOrder();
                break;
            //关于签到的：

            case R.id.tv_signIn://签到tv_signIn
                // The sign-in button and the close icon belong to the popup and arrive here
                // through onClick.
                workbenchPresenter.signIn();
                break;
            case R.id.iv_close:
                popupWindow_SignIn.dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void changeSignInPopupWindowIntegration(int number) {
        // A score of 30, for example, shows as "我的积分:30".
        signInPopupWindowViewHolder.tvIntegrationSum.setText("我的积分:" + number);
    }

    @Override
    public void changeSignInPopupWindowSignedDays(ArrayList<Integer> arrayList) {
        // Each of the seven day icons is set independently by membership of its day number 1 to 7.
        // For example, [1, 3] selects the first and third days and shows the other five
        // unselected. An empty list unselects all seven, and numbers outside 1 to 7 have no
        // effect.
        if (arrayList.contains(1)) {
            signInPopupWindowViewHolder.ivFirstDay.setImageResource(R.mipmap.qiandaoye_diyitian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivFirstDay.setImageResource(R.mipmap.qiandaoye_diyitian_weixuanzhong);
        }
        if (arrayList.contains(2)) {
            signInPopupWindowViewHolder.ivSecondDay.setImageResource(R.mipmap.qiandaoye_diertian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivSecondDay.setImageResource(R.mipmap.qiandaoye_diertian_weixuanzhong);
        }
        if (arrayList.contains(3)) {
            signInPopupWindowViewHolder.ivThirdDay.setImageResource(R.mipmap.qiandaoye_disantian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivThirdDay.setImageResource(R.mipmap.qiandaoye_disantian_weixuanzhong);
        }
        if (arrayList.contains(4)) {
            signInPopupWindowViewHolder.ivFourthDay.setImageResource(R.mipmap.qiandaoye_disitian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivFourthDay.setImageResource(R.mipmap.qiandaoye_disitian_weixuanzhong);
        }
        if (arrayList.contains(5)) {
            signInPopupWindowViewHolder.ivFifthDay.setImageResource(R.mipmap.qiandaoye_diwutian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivFifthDay.setImageResource(R.mipmap.qiandaoye_diwutian_weixuanzhong);
        }
        if (arrayList.contains(6)) {
            signInPopupWindowViewHolder.ivSixthDay.setImageResource(R.mipmap.qiandaoye_diliutian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivSixthDay.setImageResource(R.mipmap.qiandaoye_diliutian_weixuanzhong);
        }
        if (arrayList.contains(7)) {
            signInPopupWindowViewHolder.ivSeventhDay.setImageResource(R.mipmap.qiandaoye_diqitian_xuanzhong);
        } else {
            signInPopupWindowViewHolder.ivSeventhDay.setImageResource(R.mipmap.qiandaoye_diqitian_weixuanzhong);
        }
    }

    @Override
    public void showSignInPopupWindow() {
        // rlMessage serves only to supply a window token; with Gravity.CENTER and zero offsets the
        // full-screen popup is centred on the screen.
        popupWindow_SignIn.showAtLocation(rlMessage, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setBalanceSum(double number) {
        // Plain double concatenation: 12.5 shows as "¥12.5" and 10 as "¥10.0".
        tvBalance.setText("¥" + number);
    }

    @Override
    public void setMessagePointState(boolean whether) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so nearby views do not
        // shift when it toggles.
        ivRedPoint.setVisibility(whether?View.VISIBLE: View.INVISIBLE);

    }

    @Override
    public void setArea(String area) {
        tvArea.setText(area);
    }

    @Override
    public void changeSignInPopupWindowSignInButton(boolean isSignIned) {
        // Disabling the button after sign-in stops repeated taps from sending more sign-in
        // requests. The false branch restores text, background and enabled state so the button can
        // be reused.
        if (isSignIned) {//已签到状态
            signInPopupWindowViewHolder.tvSignIn.setText("已签到");
            signInPopupWindowViewHolder.tvSignIn.setBackgroundResource(R.drawable.bg_gray_fill_corner_180);
            signInPopupWindowViewHolder.tvSignIn.setEnabled(false);
        } else {
            signInPopupWindowViewHolder.tvSignIn.setText("立即签到");
            signInPopupWindowViewHolder.tvSignIn.setBackgroundResource(R.drawable.bg_next_btn);
            signInPopupWindowViewHolder.tvSignIn.setEnabled(true);
        }
    }

    @Override
    public void setButtonText(String text) {
        // The presenter controls the withdraw button's label.
        tvWithdrawDeposit.setText(text);

    }

    @Override
    public void showToast(String text) {
        MsgUtil.showToast(getContext(), text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        workbenchPresenter.release();
        // The holder is unbound once, at fragment destruction, because a second unbind would
        // throw.
        signInPopupWindowViewHolder.unBind();
    }
}
