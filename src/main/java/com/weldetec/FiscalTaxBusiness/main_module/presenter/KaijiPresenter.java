/*
 * Drives the splash screen: startTimer routes to the login or main screen after 2 seconds based on
 * the stored login state, and checkLoginState sets the welcome text.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.os.Handler;

import com.weldetec.FiscalTaxBusiness.main_module.model.KaiJiModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.KaijiActivity;
import com.selrilio.util.common.StringUtil;

public class KaijiPresenter implements KaijiIPresenter {
    //    M
    private final KaiJiModel kaiJiModel;
    //    V
    private KaijiActivity view;

    public KaijiPresenter(KaijiActivity view) {
        this.view = view;
        kaiJiModel = new KaiJiModel();
        timerHandler = new Handler();
    }

    private Handler timerHandler;
    private static long delayTime = 2000;
    /**
     * Reads the login state when it fires, not when it is posted, so a login saved during the
     * delay is seen.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (!kaiJiModel.getLoginState(view)) {
                view.startLogin();
            } else {
                view.startMain();
            }
        }
    };

    @Override
    public void startTimer() {
        timerHandler.postDelayed(timer, delayTime);
    }

    @Override
    public void checkLoginState() {
        // The company name is shown only when the user is logged in and the name is non-empty;
        // otherwise the not-logged-in default text is shown.
        if (kaiJiModel.getLoginState(view)) {
            if (!StringUtil.isEmpty(kaiJiModel.getUserInfo(view).getCompany_name())) {
                view.changeWelcomeText(kaiJiModel.getUserInfo(view).getCompany_name());
                return;
            }
        }
        view.changeWelcomeText(KaiJiModel.WELCOME_TEXT_FOR_NOT_LOGIN);
    }

    @Override
    public void release() {
        view = null;
        // Removes the pending timer so it cannot fire and navigate after the screen is released.
        timerHandler.removeCallbacks(timer);
    }
}
