/*
 * Lists the user's delivery addresses in a pull-to-refresh, load-more list and offers set-default,
 * edit, delete and add actions. List events go to ExpressMessagePresenter, which reports back
 * through ExpressMessageIView to refresh the adapter, show or hide the error icon and end the
 * refresh or load-more animations. Adding and editing open AddAddressActivity with a
 * "function_key" extra, and the list is refreshed again when an EventBus StringEvent with code 4
 * arrives or when request code 0 returns RESULT_OK. Deleting is two-step: the row's position is
 * handed to the presenter first and the delete only runs when the confirm window is accepted.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.content.Intent;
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
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.presenter.ExpressMessagePresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressMessageActivity extends BaseActivity implements ExpressMessageIView {
    private ExpressMessagePresenter expressMessagePresenter;
    @BindView(R.id.topView_expressMessage)
    TopView topViewExpressMessage;
    @BindView(R.id.iv_errorIcon)
    ImageView ivErrorIcon;
    @BindView(R.id.xrl_expressMessage)
    XRecyclerView xrlExpressMessage;
    @BindView(R.id.tv_addNewAddress)
    TextView tvAddNewAddress;
    private AlertWindow alertWindow;
    private ExpressMessageAdapter expressMessageAdapter;

    /**
     * Gives outside code the adapter the list is bound to.
     */
    public ExpressMessageAdapter getExpressMessageAdapter() {
        return expressMessageAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_message);
        unbinder = ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it the code-4 event in hander would never
        // arrive.
        EventBus.getDefault().register(this);
        initView();
        initPop();
        // Created after initView and initPop; their listeners only reach the presenter when
        // clicked, by which time it is set.
        expressMessagePresenter = new ExpressMessagePresenter(this);
        //延时执行首次刷新
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                expressMessagePresenter.refresh();
            }
        }, 200);
    }

    private void initPop() {
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setCancelText("取消");
        alertWindow.setSureText("确定");
        alertWindow.setContent("确定删除此地址？");
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
                // Acts on the address whose position onDeleteClick passed to the presenter before
                // the window was shown.
                expressMessagePresenter.delete();
            }
        });
    }

    private void initView() {
        topViewExpressMessage.setContent("快递信息");
        topViewExpressMessage.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topViewExpressMessage.hideRightImg();

        expressMessageAdapter = new ExpressMessageAdapter(this);
        expressMessageAdapter.setListener(new ExpressMessageAdapter.Listener() {
            @Override
            public void onSetDefaultClick(int position) {
                expressMessagePresenter.setDefault(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // The window opens first and the presenter is told which row to remove; cancelling
                // only dismisses the window and leaves the delete undone.
                alertWindow.show(tvAddNewAddress);
                expressMessagePresenter.TransferDeletedAddressInfo(position);
            }

            @Override
            public void onEditClick(AddressBean.Rows addressInfo) {
                Intent intent = new Intent(ExpressMessageActivity.this, AddAddressActivity.class);
                // "function_update" plus the row in "data_key" tells AddAddressActivity to edit;
                // the add button sends "function_add" with no row.
                intent.putExtra("function_key", "function_update");
                intent.putExtra("data_key", addressInfo);
                startActivityWithAnim(intent);
            }

            @Override
            public void onItemClick(int positon) {
                expressMessagePresenter.itemClick(positon);
            }
        });

        xrlExpressMessage.setAdapter(expressMessageAdapter);
        xrlExpressMessage.setLayoutManager(new LinearLayoutManager(this));

        // DividerItemDecoration is an inner class of XRecyclerView, so it has to be created
        // through the list instance.
        XRecyclerView.DividerItemDecoration dividerItemDecoration = xrlExpressMessage.new DividerItemDecoration(getResources().
                getDrawable(R.drawable.item_divide));
        xrlExpressMessage.addItemDecoration(dividerItemDecoration);
        xrlExpressMessage.setLoadingMoreProgressStyle(0);
        xrlExpressMessage.setRefreshProgressStyle(0);
        xrlExpressMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                expressMessagePresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                expressMessagePresenter.loadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a repeated destroy from acting on a list already released and
        // cleared here.
        if (xrlExpressMessage != null) {
            xrlExpressMessage.destroy();
            xrlExpressMessage = null;
        }
        expressMessagePresenter.release();
        EventBus.getDefault().unregister(this);
        // Closing the window avoids leaving it attached to a destroyed screen.
        alertWindow.dismiss();
    }


    @OnClick(R.id.tv_addNewAddress)
    public void onViewClicked() {
        Intent intent=new Intent(ExpressMessageActivity.this,AddAddressActivity.class);
        intent.putExtra("function_key", "function_add");
        startActivityWithAnim(intent);
    }

    /**
     * EventBus订阅
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hander(StringEvent messageEvent) {
        // Only code 4 is handled: the old rows are cleared and redrawn before the refresh, so
        // stale entries are not shown while it loads.
        if (messageEvent.getCode() == 4) {
            expressMessageAdapter.getData().clear();
            notifyDataChanged();
            expressMessagePresenter.refresh();
        }
    }

    @Override
    public void notifyDataChanged() {
        expressMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorIcon(int resId) {
        ivErrorIcon.setImageResource(resId);
        ivErrorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorIcon() {
        ivErrorIcon.setVisibility(View.GONE);
    }

    @Override
    public void refleshComplete() {
        xrlExpressMessage.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        xrlExpressMessage.loadMoreComplete();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for request code 0 finishing with RESULT_OK; other results are ignored.
        if (resultCode==RESULT_OK&&requestCode==0){
            expressMessagePresenter.refresh();
        }
    }
}
