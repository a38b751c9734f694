/*
 * Runs the withdrawal screen. It shows the cached balance, rounds the requested amount down to
 * whole hundreds within that balance, checks the monthly withdrawal count, submits the withdrawal
 * and opens the bill screen. The field money carries the rounded amount from chooseAllMoney or
 * changeMoneyToHundred to checkWithdrow and withdraw, so one of those two must run first. The
 * isNet flag marks a request in flight: billDetail sets it for its three chained calls, and
 * checkWithdrow returns early while it is set. Year and month are taken from the clock when the
 * presenter is built.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.bill_module.BillActivity;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.NetContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.TotalBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.WithdrawCountBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.WithDrawModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.WithdrawActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class WithdrawPresenter implements IPresenter {
    private WithdrawActivity view;
    private WithDrawModel model;
    /**
     * Holds the amount to withdraw, as a multiple of 100 or 0 once a rounding method has run.
     * withdraw sends it as a string.
     */
    private double money;
    /**
     * Year and month are fixed at construction. The month adds 1 because Calendar.MONTH counts
     * from 0.
     */
    private int year;
    private int month;
    /**
     * Filled by the billDetail chain: bean comes from the current-month call, and the out and in
     * totals come from the more-month calls with type 0 and type 1. All three are then passed as
     * extras to BillActivity.
     */
    TotalBean bean;
    ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForOut;
    public ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForIn;
    /**
     * True while a billDetail chain or a count request is running. Every completion path of those
     * requests resets it to false.
     */
    private boolean isNet;

    /**
     * -1 means the monthly withdrawal count has not been fetched. Once it is set, checkWithdrow
     * skips the count request and checks the cached count instead.
     */
    private int total = -1;

    public WithdrawPresenter(WithdrawActivity view) {
        this.view = view;
        this.model = new WithDrawModel();
        Calendar cale = Calendar.getInstance();
        year = cale.get(Calendar.YEAR);
        month = cale.get(Calendar.MONTH) + 1;
    }


    @Override
    public void release() {
        view = null;
    }

    /**
     * Shows the balance read from the client-side store, not from the network.
     */
    public void initUI() {
        model.getUserInfo(view);
        BalanceBean.DataModelBean balanceInfo = model.getBalanceInfoFromClient(view);
        view.setCanWithcrawMoneySum(balanceInfo.getAccumulated_balance());
    }

    /**
     * Picks the largest whole-hundred amount not above the balance. For example, 350.75 gives
     * (int)350 / 100 = 3, and 3 × 100 = 300. A balance under 100 yields 0 and an alert.
     */
    public void chooseAllMoney() {
        BalanceBean.DataModelBean balanceInfo = model.getBalanceInfoFromClient(view);
        double accumulated_balance = balanceInfo.getAccumulated_balance();
        money = ((int) (accumulated_balance) / 100) * 100;
        view.setWithdrawMoneySum(money);
        if (money < 100)
            view.showWithdrawAlertWindow("余额不足");
    }

    /**
     * Rounds the typed amount down to hundreds and validates it. It returns true only when the
     * result is at least 100 and no more than the balance. For example, typing 250 with a balance
     * of 1000 gives 200 and true. Typing 250 with a balance of 150 gives 200, which is over the
     * limit, so the amount becomes 100 and false is returned.
     */
    public boolean changeMoneyToHundred() {

        BalanceBean.DataModelBean balanceInfo = model.getBalanceInfoFromClient(view);
        double accumulated_balance = balanceInfo.getAccumulated_balance();
        double editMoney = view.getEditMoney();
        money = ((int) (editMoney) / 100) * 100;
        if (money < 100) {
            view.showWithdrawAlertWindow("最低提现额为：100");
            view.setWithdrawMoneySum(0);
            money = 0;
            return false;
        } else {
            // If the balance exceeds 100, the amount is lowered to the balance rounded down to
            // hundreds; if the balance is 100 or less, it is zeroed. Both paths return false, so
            // checkWithdrow goes no further on this call.
            if (money > accumulated_balance) {
                view.showWithdrawAlertWindow("最高提现额为：" + accumulated_balance);
                if (accumulated_balance > 100) {
                    money = ((int) (accumulated_balance) / 100) * 100;
                    view.setWithdrawMoneySum(money);

                } else {
                    money = 0;
                    view.setWithdrawMoneySum(0);
                    return false;
                }
            } else {
                view.setWithdrawMoneySum(money);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts a withdrawal of money. On success it opens SuccessActivity, subtracts money from both
     * cached balance figures, closes this screen and posts a StringEvent with code 2 carrying the
     * new rebate balance.
     */
    public void withdraw() {
        view.showLoadingWindow();
        String token = model.getToken(view);
        String phone = model.getUserInfo(view).getPhone();
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("phone", phone);
        params.put("money", money + "");
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/billandbank/getAppWithdraw"), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res bean) {
                view.hideLoadingWindow();
                if (bean.IsOK()) {
                    Intent intent = new Intent(view, SuccessActivity.class);
                    intent.putExtra("title", "提现成功");
                    view.startActivityWithAnim(intent);
                    BalanceBean.DataModelBean balanceInfoFromClient = model.getBalanceInfoFromClient(view);
                    // The stored balance is updated locally without a refetch. For example, with
                    // rebate 800, accumulated 950 and money 300, the values become 500 and 650.
                    double curBalance = balanceInfoFromClient.getRebate_money() - money;
                    balanceInfoFromClient.setAccumulated_balance(balanceInfoFromClient.getAccumulated_balance() - money);
                    balanceInfoFromClient.setRebate_money(curBalance);
                    model.updateBalanceInfoToClient(view, balanceInfoFromClient);
                    view.onBackPressed();
                    EventBus.getDefault().post(new StringEvent(2, curBalance + ""));
                } else
                    view.showToast(bean.messageModel.messageText);
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });
    }

    /**
     * Runs three GETs in sequence, each started only from the previous one's success:
     * current-month totals, then more-month totals with type 0, then with type 1. Any error or
     * nonzero code stops the chain, clears isNet, hides the loading window and shows the message.
     */
    public void billDetail() {
        view.showLoadingWindow();
        isNet = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("year", year + "");
        params.put("month", month + "");

        RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getCurrentMonthMoney), new ResponseListener<TotalBean>() {
            @Override
            public void onSuccess(Call<String> call, TotalBean b) {
                if (b.IsOK()) {
                    bean = b;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone", model.getUserInfo(view).getPhone());
                    params.put("year", year + "");
                    params.put("type", 0 + "");
                    params.put("month", month + "");

                    RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                        @Override
                        public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                            // This response reports success through getMessageModelX code 0,
                            // unlike the IsOK check used on TotalBean.
                            if (netContrastBean.getMessageModelX().getCode() == 0) {
                                totalMoneyForOut = netContrastBean.getDataModel().getTotalMoney();


                                HashMap<String, String> params = new HashMap<>();
                                params.put("phone", model.getUserInfo(view).getPhone());
                                params.put("year", year + "");
                                params.put("type", 1 + "");
                                params.put("month", month + "");

                                RetrofitUtil.get(new Request().tag(view.Tag).params(params).url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                                    @Override
                                    public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                        if (netContrastBean.getMessageModelX().getCode() == 0) {
                                            isNet = false;
                                            view.hideLoadingWindow();
                                            totalMoneyForIn = netContrastBean.getDataModel().getTotalMoney();

                                            // BillActivity is opened only once all three results
                                            // have arrived, with each result passed as an extra.
                                            Intent intent = new Intent(view, BillActivity.class);
                                            intent.putExtra("bean", bean);
                                            intent.putExtra("totalMoneyForOut", totalMoneyForOut);
                                            intent.putExtra("totalMoneyForIn", totalMoneyForIn);
                                            view.startActivityWithAnim(intent);

                                        } else {
                                            isNet = false;
                                            view.hideLoadingWindow();
                                            view.showToast(netContrastBean.getMessageModelX().getMessageText());
                                        }
                                    }

                                    @Override
                                    public void onError(Call<String> call, Throwable t) {
                                        isNet = false;
                                        view.hideLoadingWindow();
                                        view.showToast(t.getMessage());
                                    }
                                });


                            } else {
                                isNet = false;
                                view.hideLoadingWindow();
                                view.showToast(netContrastBean.getMessageModelX().getMessageText());
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable t) {
                            isNet = false;
                            view.hideLoadingWindow();
                            view.showToast(t.getMessage());
                        }
                    });

                } else {
                    isNet = false;
                    view.hideLoadingWindow();
                    view.showToast(b.messageModel.messageText);
                }

            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                isNet = false;
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });

    }
    /**
     * Guards the withdrawal tip: the amount must pass changeMoneyToHundred, and the month's count
     * must be under 4. The count is fetched only while total is -1; later calls use the cached
     * value.
     */
    public void checkWithdrow(){
        if (changeMoneyToHundred()) {
            if (total == -1) {

                    // Returns while another request is in flight, so repeated calls send only one
                    // request.
                    if(isNet)
                        return;
                    isNet = true;
                    String token = model.getToken(view);
                    String phone = model.getUserInfo(view).getPhone();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("access_token", token);
                    params.put("phone", phone);
                    model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/billandbank/getWithdrawCount"), new ResponseListener<WithdrawCountBean>() {
                        @Override
                        public void onSuccess(Call<String> call, WithdrawCountBean bean) {
                            isNet = false;

                            if (bean.getMessageModel().getCode() == 0) {

                                // Once stored, the count is not fetched again during this
                                // presenter's lifetime.
                                total = bean.getTotal();
                                // A count of four or more blocks the withdrawal with an alert.
                                // Otherwise the confirm tip shows the rounded amount.
                                if (total >= 4) {

                                    view.showWithdrawAlertWindow("本月提现次数已用尽");
                                } else
                                    view.showWithdrawTipWindow(money);
                            } else {
                                view.showToast(bean.getMessageModel().getMessageText());
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable t) {
                            // On failure total stays at -1, so the next call sends the request
                            // again.
                            isNet = false;
                            view.showToast(t.getMessage());
                        }
                    });
            } else if (total >= 4) {
                view.showWithdrawAlertWindow("本月提现次数已用尽");
            } else {
                view.showWithdrawTipWindow(money);
            }
        }
    }
}
