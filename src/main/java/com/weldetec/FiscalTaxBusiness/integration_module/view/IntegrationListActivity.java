/*
 * Shows a list of integration order rows that supports pull-to-refresh and load-more, with header
 * texts for a total and a team number, and acts as the view for IntegrationlistPresenter. onCreate
 * binds the layout, attaches the adapter to the list, creates the presenter and posts the first
 * load, which opens the loading window and calls refresh. The presenter then drives the screen
 * through the IntegrationListIView callbacks: row data, redraws, ending the refresh or load-more
 * spinners, an error icon and the header texts. onDestroy releases the presenter.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.integration_module.adapter.IntergrationAdapter;
import com.weldetec.FiscalTaxBusiness.integration_module.bean.IntegrationOrderBean;
import com.weldetec.FiscalTaxBusiness.integration_module.presenter.IntegrationlistPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class IntegrationListActivity extends BaseActivity implements IntegrationListIView {

    @BindView(R.id.topView_integrationList)
    TopView topViewIntegrationList;
    @BindView(R.id.xrl_integration)
    XRecyclerView xrlIntegration;
    private IntegrationlistPresenter integrationlistPresenter;
    private IntergrationAdapter intergrationAdapter;

    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_integrationSum)
    TextView tvIntegrationSum;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration_list);
        // Binding has to run before initView, because the ButterKnife fields stay null until bind
        // runs; the result is kept in the inherited unbinder.
        unbinder = ButterKnife.bind(this);
        // The adapter is built before initView, which attaches it to the list.
        intergrationAdapter = new IntergrationAdapter(this);
        initView();
        // The loading listener set in initView reads this field only when a refresh or load-more
        // fires, not when it is registered.
        integrationlistPresenter = new IntegrationlistPresenter(this);
        integrationlistPresenter.init();
        // Posting defers the first load until after onCreate returns, so the loading window opens
        // over the finished screen rather than during creation.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showLoadingWindow();
                integrationlistPresenter.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        integrationlistPresenter.release();
    }

    @OnClick(R.id.ll_rule)
    public void onViewClicked() {
    }

    @Override
    public void setTotalIntegraiton(String integraiton) {
        tvIntegrationSum.setText(integraiton);
    }

    @Override
    public void setTeamNum(String teamNum) {
        tvNum.setText(teamNum);
    }

    @Override
    public void showIntegrationRule() {
    }

    @Override
    public void showTeamNum() {
        tvNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalIntegration() {
        tvIntegrationSum.setVisibility(View.VISIBLE);
    }

    /**
     * Pulling the list down calls the presenter's refresh, and scrolling to its end calls
     * loadMore.
     */
    private void initView() {
        topViewIntegrationList.hideRightImg();
        topViewIntegrationList.setContent("积分明细");
        topViewIntegrationList.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        xrlIntegration.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrlIntegration.setAdapter(intergrationAdapter);
        xrlIntegration.setLoadingMoreProgressStyle(0);
        xrlIntegration.setRefreshProgressStyle(0);
        xrlIntegration.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                integrationlistPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                integrationlistPresenter.loadMore();
            }
        });
    }

    @Override
    public void notifyListChanged() {
        intergrationAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListData(ArrayList<IntegrationOrderBean.Rows> data) {
        intergrationAdapter.setDatas(data);
    }

    @Override
    public void refleshComplete() {
        // XRecyclerView keeps its refresh header spinning until this is called, so the presenter
        // has to call it after each refresh ends.
        xrlIntegration.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        // This ends the footer spinner after a loadMore, just as refleshComplete does for the
        // header.
        xrlIntegration.loadMoreComplete();
    }

    @Override
    public void showErrorIcon() {
        ivTip.setVisibility(View.VISIBLE);
    }

    /**
     * This only swaps the image; showErrorIcon and hideErrorIcon toggle its visibility, so a
     * caller sets the image and then shows it.
     */
    @Override
    public void setErrorIcon(int resId) {
        ivTip.setImageResource(resId);
    }

    @Override
    public void hideErrorIcon() {
        ivTip.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
