/*
 * Shows the user's messages in a pull-to-refresh, load-more list and lets them delete one message
 * or all of them after a confirmation dialog. MessagePresenter owns the list data and adapter.
 * This activity forwards refresh, load-more and delete requests to it, and implements MessageIView
 * so the presenter can stop the list animations, toggle the error icon and ask for a
 * single-message delete. A StringEvent with code 0 from the EventBus is handed to the presenter to
 * sync message state.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.message_module.presenter.MessagePresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements MessageIView {

    private MessagePresenter messagePresenter;

    @BindView(R.id.rv_message)
    XRecyclerView rvMessage;
    @BindView(R.id.topView_meaasge)
    TopView topViewMeaasge;
    @BindView(R.id.iv_errorIcon)
    ImageView ivErrorIcon;


    /**
     * One two-button dialog serves both delete-all and delete-one. Its text and confirm listener
     * are overwritten before every show, so the confirm button runs whichever listener was set
     * last.
     */
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        messagePresenter = new MessagePresenter(this);
        unbinder = ButterKnife.bind(this);

        // Both the presenter and the bound views must exist before initView, which hands rvMessage
        // to the presenter so it can install its adapter.
        initView();
        initPop();
        // Registered here and unregistered in onDestroy, so the bus stops delivering events once
        // the activity is gone.
        EventBus.getDefault().register(this);
        // Posting to the decor view runs the first load on the main thread after onCreate returns
        // and the view hierarchy is attached.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showLoadingWindow();
                messagePresenter.refresh();
            }
        });
    }

    private void initPop() {
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setCancelText("取消");
        alertWindow.setSureText("确定");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hander(StringEvent messageEvent) {
        if (messageEvent.getCode() == 0) {
            messagePresenter.syncMessageState(messageEvent.getValue());
        }
    }

    private void initView() {
        topViewMeaasge.setContent("消息");
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        messagePresenter.setAdapterForXRecyclerView(rvMessage);
        // DividerItemDecoration is an inner class of XRecyclerView, so it is created through the
        // rvMessage instance.
        XRecyclerView.DividerItemDecoration dividerItemDecoration = rvMessage.new DividerItemDecoration(getResources()
                .getDrawable(R.drawable.item_divide));
        rvMessage.addItemDecoration(dividerItemDecoration);
        rvMessage.setLoadingMoreProgressStyle(0);
        rvMessage.setRefreshProgressStyle(0);
        rvMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                messagePresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                messagePresenter.loadMore();
            }
        });


        topViewMeaasge.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topViewMeaasge.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.setContent("删除所有记录？");
                alertWindow.setSureBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the presenter starts deleting.
                        alertWindow.dismiss();
                        messagePresenter.deleteAllMessage();
                    }
                });
                alertWindow.show(rvMessage);
            }
        });
    }

    /**
     * Releases the presenter, destroys and drops the list, stops EventBus delivery and closes the
     * dialog in case it is still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePresenter.release();
        if (rvMessage != null) {
            rvMessage.destroy();
            rvMessage = null;
        }
        EventBus.getDefault().unregister(this);
        alertWindow.dismiss();
    }

    @Override
    public void refleshComplete() {
        rvMessage.refreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rvMessage.loadMoreComplete();
    }

    @Override
    public void showErrorIcon(@DrawableRes int errCode) {
        ivErrorIcon.setVisibility(View.VISIBLE);
        ivErrorIcon.setImageResource(errCode);
    }

    @Override
    public void hideErrorIcon() {
        ivErrorIcon.setVisibility(View.GONE);
    }

    @Override
    public void showAlertWindow(final int pos, final String id) {
        alertWindow.setContent("删除此记录？");
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
                messagePresenter.deleteOneMessage(pos, id);
            }
        });
        alertWindow.show(rvMessage);
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this, s);
    }
}
