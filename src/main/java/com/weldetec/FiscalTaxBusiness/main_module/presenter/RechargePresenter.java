/*
 * Drives the recharge screen from a `RechargeConfigBean` passed in the launching intent, using
 * three option rows, a selected option and a purchase count. `getDataAndInitUI` must run first,
 * because every other method reads `rechargeConfig`. Each change of option or count recomputes two
 * totals: the price is `money × sum` and the credited amount is `(money + complimentary) × sum`,
 * both truncated to `int` for display. `toPay` packs the chosen option and count into a
 * `RechargePayInfo` for `PayActivity`.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeConfigBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargePayInfo;
import com.weldetec.FiscalTaxBusiness.main_module.model.RechargeModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.PayActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RechargeBillActivity;

public class RechargePresenter implements IPresenter{
    private RechargeActivity view;
    private RechargeModel model;
    /**
     * Set only in `getDataAndInitUI` and null before that.
     */
    private RechargeConfigBean rechargeConfig;
    /**
     * Intent extra key under which the launching screen must put the serializable config.
     */
    public static final String RECHARGE_CONFIG_KEY = "recharge_config";
    /**
     * One-based option index, so every lookup uses `currentItem - 1`; it starts at 2, so the
     * second row is selected at first.
     */
    private int currentItem = 2;
    /** 充值笔数 */
    private int sum = 1;

    public RechargePresenter(RechargeActivity activity) {
        view = activity;
        model = new RechargeModel();
    }

    @Override
    public void release() {
        view = null;
    }

    public void getDataAndInitUI() {
        // Rows 0 to 2 are read directly, so the config must hold at least three rows.
        rechargeConfig = (RechargeConfigBean) view.getIntent().getSerializableExtra(RECHARGE_CONFIG_KEY);
        view.setRechargeMoney1("¥"+(int)rechargeConfig.getRows().get(0).getMoney());
        view.setRechargeMoney2("¥"+(int)rechargeConfig.getRows().get(1).getMoney());
        view.setRechargeMoney3("¥"+(int)rechargeConfig.getRows().get(2).getMoney());
        view.setGiveMoney1("¥"+(int)rechargeConfig.getRows().get(0).getComplimentary());
        view.setGiveMoney2("¥"+(int)rechargeConfig.getRows().get(1).getComplimentary());
        view.setGiveMoney3("¥"+(int)rechargeConfig.getRows().get(2).getComplimentary());
        view.setBalance("¥"+(int)model.getBalanceInfoFromClient(view).getRebate_money());
        // Worked example: money 100.0, complimentary 20.0 and sum 1 give "¥100" and 实际到账¥120; the
        // `(int)` cast truncates the product, so 99.9 shows as ¥99.
        view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
        view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
    }

    public void addSum() {
        // The cap is the selected row's `maximum`; at the cap only the toast appears, but both
        // totals are still rewritten with the unchanged sum.
        if (sum>=rechargeConfig.getRows().get(currentItem - 1).getMaximum()) {
            view.showToast("最多购买"+rechargeConfig.getRows().get(currentItem - 1).getMaximum()+"次");
        } else {
            sum++;
            view.setBuySum(sum+"");
        }
        view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
        view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
    }

    public void reduceSum() {
        // The count never drops below 1; at 1 only the toast appears.
        if (sum<=1) {
            view.showToast("最少购买1次");
        } else {
            sum--;
            view.setBuySum(sum+"");
        }
        view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
        view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
    }

    public void chooseItem1(){
        // Choosing the option that is already selected does nothing.
        if (currentItem!=1) {
            currentItem=1;
            view.chooseItem1();
            // Switching options clamps the count to the new row's maximum; for example, sum 5
            // moving to a row with maximum 3 becomes 3 and the count label updates.
            if (sum>rechargeConfig.getRows().get(currentItem-1).getMaximum()){
                sum=rechargeConfig.getRows().get(currentItem-1).getMaximum();
                view.setBuySum(sum+"");
            }
            view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
            view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                    +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
        }
    }
    public void chooseItem2(){
        if (currentItem!=2) {
            currentItem=2;
            view.chooseItem2();
            if (sum>rechargeConfig.getRows().get(currentItem-1).getMaximum()){
                sum=rechargeConfig.getRows().get(currentItem-1).getMaximum();
                view.setBuySum(sum+"");
            }
            view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
            view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                    +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
        }
    }
    public void chooseItem3(){
        if (currentItem!=3) {
            view.chooseItem3();
            currentItem=3;
            if (sum>rechargeConfig.getRows().get(currentItem-1).getMaximum()){
                sum=rechargeConfig.getRows().get(currentItem-1).getMaximum();
                view.setBuySum(sum+"");
            }
            view.setRechargeMoney("¥"+(int)(rechargeConfig.getRows().get(currentItem-1).getMoney()*sum));
            view.setRealRechargeMoney("实际到账"+"¥"+(int)((rechargeConfig.getRows().get(currentItem-1).getMoney()
                    +rechargeConfig.getRows().get(currentItem-1).getComplimentary())*sum));
        }
    }

    public void toBillDetail(){
        view.startActivityWithAnim(RechargeBillActivity.class);
    }

    public void toPay(){
        Intent intent = new Intent(view, PayActivity.class);
        RechargePayInfo rechargePayInfo = new RechargePayInfo();
        // `RechargePayInfo.maximum` carries the chosen count `sum`, not the option's maximum;
        // `money` and `complimentary` come from the selected row.
        rechargePayInfo.money = rechargeConfig.getRows().get(currentItem-1).getMoney();
        rechargePayInfo.maximum = sum;
        rechargePayInfo.complimentary = rechargeConfig.getRows().get(currentItem-1).getComplimentary();
        intent.putExtra("data",rechargePayInfo);
        // The pay screen also receives this screen's tag under the key "from".
        intent.putExtra("from",view.Tag);
        view.startActivityWithAnim(intent);
    }
}
