/*
 * Holds a GoldenTaxFragment's icCard and goldenTaxDish choices in one GoldenTaxBean posted on the
 * default EventBus. The constructor posts it once. Each click toggles one isChoose flag, updates
 * the view's selection and info area, and reposts the same bean. The number callbacks only write
 * view text into the bean. The two choices are independent, so both, either or neither may be
 * chosen.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.GoldenTaxBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment.GoldenTaxFragment;

import org.greenrobot.eventbus.EventBus;

public class GoldenTaxFragmentPresenter implements IPresenter {
    private GoldenTaxFragment view;
    private GoldenTaxBean goldenTaxBean;

    public GoldenTaxFragmentPresenter(GoldenTaxFragment view) {
        this.view = view;
        goldenTaxBean = new GoldenTaxBean();
        // Posting at construction lets subscribers hold the bean before the first click.
        EventBus.getDefault().post(goldenTaxBean);
    }

    @Override
    public void release() {
        this.view = null;
    }

    /**
     * IC卡点击事件
     */
    public void onICCardClick() {
        // The view is updated before the flag changes, but both branches end in matching view and
        // flag states before the repost.
        if (goldenTaxBean.icCard.isChoose) {
            view.unselectICCard();
            view.hideICCardInfo();
            goldenTaxBean.icCard.isChoose = false;
        } else {
            view.selectICCard();
            view.showICCardInfo();
            goldenTaxBean.icCard.isChoose = true;
        }
        EventBus.getDefault().post(goldenTaxBean);
    }

    /**
     * 金税盘点击事件
     */
    public void onGoldenTaxDishClick() {
        // Same toggle as the IC card, applied to goldenTaxDish.
        if (goldenTaxBean.goldenTaxDish.isChoose) {
            view.unselectGoldenTaxDish();
            view.hideGoldenTaxDishInfo();
            goldenTaxBean.goldenTaxDish.isChoose = false;
        } else {
            view.selectGoldenTaxDish();
            view.showGoldenTaxDishInfo();
            goldenTaxBean.goldenTaxDish.isChoose = true;
        }
        EventBus.getDefault().post(goldenTaxBean);
    }

    /**
     * IC卡-卡号的值变化后的回调
     */
    public void onCardNumberChanged() {
        // Stored even while the item is unchosen and not reposted; a subscriber sees the value
        // through the instance it already received.
        goldenTaxBean.icCard.cardNumber = view.getICCardNumber();
    }

    /**
     * 金税盘-盘号的值变化后的回调
     */
    public void onDishNoChanged() {
        goldenTaxBean.goldenTaxDish.dishNo = view.getDishNo();
    }
}
