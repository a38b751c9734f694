/*
 * Displays a monthly list of recharge bills in an XRecyclerView that supports pull-to-refresh and
 * load-more, with a year-month picker to switch the month. The RechargeBillPresenter owns paging
 * and the selected month. It reads the month back through getYear and getMonth, hands rows to the
 * adapter via setListData, and signals completion and empty or error states through the remaining
 * callbacks. The adapter must exist before initView attaches it, and the picker must exist before
 * the presenter reads from it.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.adapter.RechargeBillAdapter;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeBillBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.RechargeBillPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.RechargeBillIView;
import com.weldetec.FiscalTaxBusiness.ui.DatePickerWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class RechargeBillActivity extends BaseActivity implements RechargeBillIView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.xrv_bill_recharge)
    XRecyclerView xrvBillRecharge;
    @BindView(R.id.iv_errorIcon)
    ImageView ivErrorIcon;
    @BindView(R.id.topView_rechargeBill)
    TopView topViewRechargeBill;
    private RechargeBillAdapter rechargeBillAdapter;
    private RechargeBillPresenter rechargeBillPresenter;
    private DatePickerWindow datePickerWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_bill);
        unbinder = ButterKnife.bind(this);
        // Created before initView because initView attaches it to the list.
        rechargeBillAdapter = new RechargeBillAdapter(RechargeBillActivity.this);
        initView();
        rechargeBillPresenter = new RechargeBillPresenter(RechargeBillActivity.this);
        // The first refresh is posted to the decor view, so it runs only after onCreate returns.
        // The init call below therefore always runs before that refresh, and the loading window is
        // shown once the window can host it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showLoadingWindow();
                rechargeBillPresenter.refresh();
            }
        });
        rechargeBillPresenter.init();
    }

    @Override
    public void setBillTime(String billTime) {
        tvTime.setText(billTime);
    }

    private void initView() {
        // Year-month mode; its sure button closes the picker and lets the presenter reload for the
        // newly picked month.
        datePickerWindow = new DatePickerWindow(this, DatePickerWindow.MODEL_YEAR_MONTH);
        datePickerWindow.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerWindow.dismiss();
                rechargeBillPresenter.changeTime();
            }
        });
        topViewRechargeBill.hideRightImg();
        topViewRechargeBill.setContent("账单明细");
        topViewRechargeBill.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        xrvBillRecharge.setLayoutManager(new LinearLayoutManager(RechargeBillActivity.this, OrientationHelper.VERTICAL, false));
        xrvBillRecharge.setAdapter(rechargeBillAdapter);
        // Style 0 is passed for both the load-more and refresh indicators.
        xrvBillRecharge.setLoadingMoreProgressStyle(0);
        xrvBillRecharge.setRefreshProgressStyle(0);
        // Pulling down and scrolling to the end map directly to the presenter's refresh and
        // loadMore.
        xrvBillRecharge.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rechargeBillPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                rechargeBillPresenter.loadMore();
            }
        });
    }

    @Override
    public void notifyListChanged() {
        rechargeBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListData(ArrayList<RechargeBillBean.RowsBean> list) {
        rechargeBillAdapter.setDatas(list);
    }

    @Override
    public void refleshComplete() {
        xrvBillRecharge.refreshComplete();
    }

    @Override
    public void showErrorIcon() {
        ivErrorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setErrorIcon(int resId) {
        ivErrorIcon.setImageResource(resId);
    }

    @Override
    public void hideErrorIcon() {
        ivErrorIcon.setVisibility(View.GONE);
    }

    @Override
    public int getYear() {
        return Integer.parseInt(datePickerWindow.getYear());
    }

    @Override
    public int getMonth() {
        return Integer.parseInt(datePickerWindow.getMonth());
    }

    @Override
    public void setDatePickerTime(int year, int month) {
        // The day is fixed to 1 because this picker mode shows only year and month.
        datePickerWindow.setDate(year, month, 1);
    }

    @OnClick(R.id.ll_choiceTime)
    public void onViewClicked() {
        datePickerWindow.show(topViewRechargeBill);
    }

    @Override
    public void showToast(String text) {
        MsgUtil.showToast(this, text);
    }
}
