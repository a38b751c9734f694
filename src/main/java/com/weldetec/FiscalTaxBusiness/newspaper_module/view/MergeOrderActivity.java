/*
 * Shows a list of merge-order rows with a total price and a pay button, and hands all logic to a
 * MergeOrderPresenter that is given this activity as its MergeOrderIView. The screen is updated
 * through setTotalPrice, changeList and notifyDataChanged. Row clicks, the pay tap and back
 * presses are forwarded to the presenter.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.MergeOrderAdapter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.MergeOrderPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MergeOrderActivity extends BaseActivity implements MergeOrderIView {

    @BindView(R.id.topView_mergeOrder)
    TopView topViewMergeOrder;
    @BindView(R.id.xrv_mergeOrder)
    XRecyclerView xrvMergeOrder;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    private MergeOrderPresenter mergeOrderPresenter;
    private MergeOrderAdapter mergeOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_order);
        // Binding must follow setContentView because the lookups need the inflated layout; the
        // Unbinder goes into the inherited field.
        unbinder = ButterKnife.bind(this);
        mergeOrderPresenter = new MergeOrderPresenter(this);
        initView();
        // Data is requested only after initView, so the list's layout manager and divider are
        // already in place.
        mergeOrderPresenter.getDataAndInitUI();
    }

    private void initView() {
        topViewMergeOrder.setContent("合并订单地址");
        topViewMergeOrder.hideRightImg();
        topViewMergeOrder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        XRecyclerView.DividerItemDecoration dividerItemDecoration = xrvMergeOrder.new DividerItemDecoration(getResources().getDrawable(R.drawable.item_divide));
        xrvMergeOrder.addItemDecoration(dividerItemDecoration);
        xrvMergeOrder.setLayoutManager(new LinearLayoutManager(this));
        // Loading more and pull-to-refresh are both turned off, so this screen gives the list no
        // paging or refresh path.
        xrvMergeOrder.setLoadingMoreEnabled(false);
        xrvMergeOrder.setPullRefreshEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // restorePostage runs before super, while the activity is still open and before it
        // finishes.
        mergeOrderPresenter.restorePostage();
        super.onBackPressed();
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        tvTotalPrice.setText(totalPrice);
    }

    @Override
    public void changeList(List<MergeOrderBean.RowsBean> datas) {
        // Every call builds a new adapter that replaces the old one; row clicks pass only the
        // position to the presenter.
        mergeOrderAdapter = new MergeOrderAdapter(this, datas, new MergeOrderAdapter.ClickListener() {
            @Override
            public void onItemClick(int pos) {
                mergeOrderPresenter.onMergeOrderItemClick(pos);
            }
        });
        xrvMergeOrder.setAdapter(mergeOrderAdapter);
        mergeOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged() {
        // Valid only after changeList has created the adapter at least once.
        mergeOrderAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        mergeOrderPresenter.toBuy();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
