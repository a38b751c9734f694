/*
 * Displays a single message. MessageDetailPresenter loads it and pushes its title, content, state
 * image, company name and time into the views through the MessageDetailIView setters. The top
 * bar's left button goes back, and its right button, given a share icon, asks the presenter to
 * share. Shortly after creation the presenter is handed rlContainer, the layout holding these
 * views, to check permission and save the screen to disk.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.message_module.presenter.MessageDetailPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class MessageDetailActivity extends BaseActivity implements MessageDetailIView {

    @BindView(R.id.topView_messageDetail)
    TopView topViewMessageDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    private MessageDetailPresenter messageDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Views must be bound before the presenter is created, because its calls reach the setters
        // below.
        unbinder = ButterKnife.bind(this);
        messageDetailPresenter = new MessageDetailPresenter(this);
        // Runs 200 ms later on the main thread, so it starts only after the calls that follow in
        // this method have returned.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                messageDetailPresenter.checkPermissionAndSaveScreenToDisk(rlContainer);
            }
        }, 200);
        messageDetailPresenter.getMessageDetail();
        messageDetailPresenter.changeMessageState();
        initView();

    }

    private void initView() {
        topViewMessageDetail.setContent("消息详情");
        topViewMessageDetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        topViewMessageDetail.setRightImg(R.mipmap.xiaoxixiangqing_icon_fenxiang);
        topViewMessageDetail.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDetailPresenter.share();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void setMessageStateBitmap(@DrawableRes int resId) {
        ivState.setImageResource(resId);
    }

    @Override
    public void showMessageStateImg() {
        ivState.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageStateImg() {
        ivState.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public void setTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this, s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageDetailPresenter.release();
    }
}
