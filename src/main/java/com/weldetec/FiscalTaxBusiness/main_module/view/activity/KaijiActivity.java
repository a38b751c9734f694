/*
 * Opening screen that goes fullscreen, shows a welcome text and then moves on to either the main
 * screen or the login screen. onCreate binds the views, creates a KaijiPresenter with this
 * activity as its view and asks it to check the login state. 200 ms later it starts the
 * presenter's timer. The presenter drives the screen through changeWelcomeText, startMain and
 * startLogin. onDestroy releases the presenter.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.KaijiPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.KaijiIView;

public class KaijiActivity extends BaseActivity implements KaijiIView{


    @BindView(R.id.tv_welcomeText)
    TextView tvWelcomeText;

    private KaijiPresenter kaijiPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kaiji);

        // The binding is kept in the inherited unbinder field, and tvWelcomeText is only usable
        // after this call.
        unbinder = ButterKnife.bind(this);

        // Created after binding so that a changeWelcomeText callback from the presenter finds
        // tvWelcomeText already set.
        kaijiPresenter = new KaijiPresenter(this);
        kaijiPresenter.checkLoginState();

        //延迟200ms启动计时
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // postDelayed on the decor view runs this on the main thread.
                kaijiPresenter.startTimer();
            }
        },200);

    }

    @Override
    public void changeWelcomeText(String welcomeText) {
        tvWelcomeText.setText(welcomeText);
    }

    @Override
    public void startMain() {
        startActivityWithAnim(MainActivity.class);

        // Finishing removes this screen from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }

    @Override
    public void startLogin() {

        startActivityWithAnim(LoginActivity.class);

        finish();
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        kaijiPresenter.release();
    }
}
