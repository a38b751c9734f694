/*
 * Shows one month of bill entries for a single bill type, loaded from AppConfig.getBillDetail,
 * with a year/month wheel popup to switch months and pull-to-refresh to reload. onCreate runs
 * initData, initView, initPop and then the first load, in that order, because each step reads
 * fields the previous one set. Choosing a month or refreshing writes curYear/curMonth and calls
 * loadBillDetail. On success that call copies them into loadedYear/loadedMonth; on any failure it
 * copies them back, so the loaded pair tracks the last month that actually loaded. Every exit path
 * returns that loaded pair to the caller.
 */
package com.weldetec.FiscalTaxBusiness.bill_module;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.bill_module.adapter.DateTextAdpater;
import com.weldetec.FiscalTaxBusiness.bill_module.adapter.DetailAdapter;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.DetailBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.TotalBean;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.weldetec.FiscalTaxBusiness.ui.wheel.weight.OnWheelChangedListener;
import com.weldetec.FiscalTaxBusiness.ui.wheel.weight.OnWheelScrollListener;
import com.weldetec.FiscalTaxBusiness.ui.wheel.weight.WheelView;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.Util;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

public class BillDetailActivity extends BaseActivity implements View.OnClickListener {
    private TopView mTopView;
    private TextView mTv_timeSelect;
    private WheelView mWv_year;
    private WheelView mWv_month;
    /**
     * Scratch values used only while initData walks back from today's date; afterwards they hold
     * the oldest month of the range, not the current one.
     */
    private int year;
    private int month;
    private double money;
    /**
     * billtype is the string extra; billtypeInt is the code sent as billType, set in initView and
     * left at 0 for an unrecognised string.
     */
    private String billtype;
    private int billtypeInt;
    private View dateView;
    /**
     * currentYearItem indexes yearslist and monthsList, while currentMonthItem indexes the chosen
     * year's month list and is carried over when the year changes.
     */
    private int currentMonthItem;
    private int currentYearItem;
    private PopupWindow datePicPopupWindow;
    /**
     * The month being requested; it can run ahead of the loaded pair while a request is in flight.
     */
    private int curYear;
    private int curMonth;
    /**
     * The month whose data is on screen. A successful load copies curYear/curMonth here, and a
     * failed load copies these back into curYear/curMonth.
     */
    private int loadedYear;
    private int loadedMonth;
    private DateTextAdpater monthAdpater;
    private DateTextAdpater yearAdpater;
    private ImageView iv_remainDetailIcon;
    private TextView tv_remainDetailTitle;
    private TextView tv_remainDetailMoney;
    private XRecyclerView xRv_billDetail;
    private DetailAdapter adapter;
    /**
     * yearslist and monthsList are parallel: monthsList.get(i) holds the selectable month strings
     * for yearslist.get(i).
     */
    private ArrayList<String> months;
    private ArrayList<String> yearslist;
    private ArrayList<ArrayList<String>> monthsList;
    /**
     * Set when the picker's confirm button starts a load; while it is set, taps on the date label
     * do not open the picker.
     */
    private boolean isNet;
    private TotalBean bean;
    private ImageView ivErrorIcon;
    /**
     * Set while a pull-to-refresh load runs, so a second pull gets a toast instead of a second
     * request.
     */
    private boolean isPulling;
    /**
     * Backing list handed to DetailAdapter; loads replace its contents in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<DetailBean.DataModelBean.BillDetailListBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        initData();
        initView();
        initPop();
        loadBillDetail();
    }

    /**
     * Requests the detail list for billtypeInt and curYear/curMonth plus the user's phone from
     * ShareUtil. Every value is sent as a string, e.g. March 2024 becomes year "2024" and month
     * "3". The request is tagged with Tag so the exit paths can cancel it.
     */
    private void loadBillDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("billType", billtypeInt + "");
        params.put("phone", ShareUtil.getUserPhone(BillDetailActivity.this));
        params.put("year", curYear + "");
        params.put("month", curMonth + "");
        RetrofitUtil.get(new Request().tag(Tag).params(params).url(AppConfig.getBillDetail), new ResponseListener<DetailBean>() {
            @Override
            public void onSuccess(Call<String> call, DetailBean response) {
                // A non-OK response leaves the list and total untouched and restores the requested
                // month from the loaded one, so the next request targets the month still
                // displayed.
                if (response.IsOK()) {
                    list.clear();
                    // An empty result still clears the list and shows the error icon, so the
                    // previous month's rows do not linger.
                    if (response.getDataModel().getBillDetailList().size() == 0) {
                        ivErrorIcon.setVisibility(View.VISIBLE);
                    } else {
                        ivErrorIcon.setVisibility(View.GONE);
                        list.addAll(response.getDataModel().getBillDetailList());
                    }
                    adapter.notifyDataSetChanged();
                    // The label, total and loaded pair change only here, after data for the
                    // requested month has arrived.
                    mTv_timeSelect.setText(curYear + "年" + curMonth + "月");
                    loadedYear = curYear;
                    loadedMonth = curMonth;
                    tv_remainDetailMoney.setText("￥"+response.getDataModel().getTotalMoney());
                    xRv_billDetail.refreshComplete();
                } else {
                    curYear = loadedYear;
                    curMonth = loadedMonth;
                    xRv_billDetail.refreshComplete();
                    MsgUtil.showToast(BillDetailActivity.this, response.messageModel.messageText);
                }
                // Both flags are cleared and loadingWindow is dismissed on every outcome,
                // including a pull refresh that never showed it, so neither the picker nor refresh
                // stays blocked.
                isNet = false;
                isPulling = false;
                loadingWindow.dismiss();
            }

            // Network or parse failures roll back the requested month exactly as a non-OK response
            // does.
            @Override
            public void onError(Call<String> call, Throwable exception) {
                isNet = false;
                isPulling = false;
                loadingWindow.dismiss();
                curYear = loadedYear;
                curMonth = loadedMonth;
                xRv_billDetail.refreshComplete();
                MsgUtil.showException(BillDetailActivity.this, exception);
            }
        });
    }

    /**
     * Must run after initData, since it reads curYear, curMonth, billtype and money. It must also
     * run before the first loadBillDetail, which needs billtypeInt, list and adapter.
     */
    private void initView() {
        mTopView = (TopView) findViewById(R.id.topView_billDetail);
        mTopView.setContent("账单明细");
        mTopView.hideRightImg();
        // The header's back arrow ends the screen the same way the back key does.
        mTopView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("year", loadedYear + "");
                intent.putExtra("month", loadedMonth + "");
                setResult(RESULT_OK, intent);
                RetrofitUtil.cancelByTag(Tag);
                ActivityCompat.finishAfterTransition(BillDetailActivity.this);
                finish();
            }
        });
        mTv_timeSelect = (TextView) findViewById(R.id.tv_timeSelect);
        mTv_timeSelect.setOnClickListener(this);
        mTv_timeSelect.setText(curYear + "年" + curMonth + "月");

        iv_remainDetailIcon = (ImageView) findViewById(R.id.iv_remainDetailIcon);
        tv_remainDetailTitle = (TextView) findViewById(R.id.tv_remainDetailTitle);
        tv_remainDetailMoney = (TextView) findViewById(R.id.tv_remainDetailMoney);

        // Maps the bill type string to its request code and header art. The codes do not follow
        // the order of the checks: rebate 1, refund 2, cashWithDrawal 3, payment 4.
        if (billtype.equals("rebate")) {
            billtypeInt = 1;
            iv_remainDetailIcon.setImageResource(R.mipmap.icon_cafl);
            tv_remainDetailTitle.setText("订单返利");
        } else if (billtype.equals("cashWithDrawal")) {
            iv_remainDetailIcon.setImageResource(R.mipmap.icon_yetx);
            tv_remainDetailTitle.setText("余额提现");
            billtypeInt = 3;
        } else if (billtype.equals("refund")) {
            billtypeInt = 2;
            iv_remainDetailIcon.setImageResource(R.mipmap.icon_yetk);
            tv_remainDetailTitle.setText("余额退款");
        } else if (billtype.equals("payment")) {
            billtypeInt = 4;
            iv_remainDetailIcon.setImageResource(R.mipmap.icon_yezf);
            tv_remainDetailTitle.setText("余额支付");
        }
        // Shows the amount passed in by the caller until a successful load replaces it with the
        // server's total.
        tv_remainDetailMoney.setText("￥"+money);
        xRv_billDetail = (XRecyclerView) findViewById(R.id.xrv_bill_detail);
        xRv_billDetail.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used; each load fetches a whole month, so load-more stays off.
        xRv_billDetail.setLoadingMoreEnabled(false);
        xRv_billDetail.setRefreshProgressStyle(0);
        xRv_billDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull during a running pull-refresh is ended at once with a toast rather than
                // queued.
                if (!isPulling) {
                    isPulling = true;
                    loadBillDetail();

                } else {
                    xRv_billDetail.refreshComplete();
                    MsgUtil.showToast(BillDetailActivity.this, "正在加载,请稍后");
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        ivErrorIcon = (ImageView) findViewById(R.id.iv_errorIcon);
        // list and adapter are created here, before onCreate calls loadBillDetail, whose callback
        // writes into list.
        list = new ArrayList<>();
        adapter = new DetailAdapter(this, list);
        xRv_billDetail.setAdapter(adapter);
    }


    /**
     * Shared by the date label and the popup's cancel and confirm buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_timeSelect:{
                // While a picker-started load runs, label taps are ignored; a running pull refresh
                // does not block the picker.
                if (!isNet) {
                    datePicPopupWindow.showAtLocation(iv_remainDetailIcon, Gravity.BOTTOM, 0, 0);
                }
                break;
            }
            case R.id.cancel_TV:
                datePicPopupWindow.dismiss();
                break;
            case R.id.sure_TV:
                // Both wheel indexes are read here because the month index is relative to the
                // chosen year's list. For example, index 0 under a year whose list starts at "10"
                // means October.
                currentYearItem = mWv_year.getCurrentItem();
                currentMonthItem = mWv_month.getCurrentItem();
                curYear = Integer.valueOf(yearslist.get(mWv_year.getCurrentItem()));
                curMonth = Integer.valueOf(monthsList.get(currentYearItem).get(mWv_month.getCurrentItem()));
                // loadingWindow is shown before the request and dismissed by its callback.
                loadingWindow.show(tv_remainDetailMoney);
                isNet = true;
                loadBillDetail();
                datePicPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels pending requests by Tag and returns the loaded year and month as string extras with
     * RESULT_OK. Callers must read them as strings, although this screen received them as int
     * extras.
     */
    @Override
    public void onBackPressed() {
        RetrofitUtil.cancelByTag(Tag);
        Intent intent = new Intent();
        intent.putExtra("year", loadedYear + "");
        intent.putExtra("month", loadedMonth + "");
        setResult(RESULT_OK, intent);
        ActivityCompat.finishAfterTransition(this);
        finish();
    }

    /**
     * Handles the back key itself and returns true, so the key does not reach onBackPressed; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RetrofitUtil.cancelByTag(Tag);
            Intent intent = new Intent();
            intent.putExtra("year", loadedYear + "");
            intent.putExtra("month", loadedMonth + "");
            setResult(RESULT_OK, intent);
            ActivityCompat.finishAfterTransition(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Linear search by exact string match, returning the first index or -1. Months are stored
     * without padding, so "3" matches and "03" would not.
     */
    public int findPos(String data, ArrayList<String> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (data.equals(datas.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the full-screen picker once; both wheels start at the positions of curYear and
     * curMonth in the lists initData built.
     */
    private void initPop() {
        dateView = LayoutInflater.from(this).inflate(
                R.layout.datepick, null);
        datePicPopupWindow = new PopupWindow(dateView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        datePicPopupWindow.setOutsideTouchable(true);

        // A background drawable, even an empty one, is what lets an outside-touchable PopupWindow
        // detect outside touches and dismiss on older Android releases.
        datePicPopupWindow.setBackgroundDrawable(new ColorDrawable());
        datePicPopupWindow.setAnimationStyle(R.style.windowslide_in_bottom);
        // Focusable so the popup receives key events, letting the back key close it.
        datePicPopupWindow.setFocusable(true);
        datePicPopupWindow.setClippingEnabled(false);

        TextView cancel_TV = (TextView) dateView.findViewById(R.id.cancel_TV);
        TextView sure_TV = (TextView) dateView.findViewById(R.id.sure_TV);
        cancel_TV.setOnClickListener(this);
        sure_TV.setOnClickListener(this);

        mWv_month = (WheelView) dateView.findViewById(R.id.month_wv);
        mWv_year = (WheelView) dateView.findViewById(R.id.year_wv);

        // The 18 and 14 here match the sizes adjustTextview applies to the chosen item and to
        // every other item.
        yearAdpater = new DateTextAdpater(BillDetailActivity.this, yearslist, findPos(curYear + "", yearslist), 18, 14);
        currentYearItem = findPos(curYear + "", yearslist);
        mWv_year.setVisibleItems(5);
        mWv_year.setViewAdapter(yearAdpater);
        mWv_year.setCurrentItem(findPos(curYear + "", yearslist));
        // When the year changes, the month wheel is rebuilt from that year's list. The month index
        // is kept if it fits and clamped to the last entry otherwise. The index, not the month, is
        // kept: index 1 ("11" in "10","11","12") under a year listing "1","2","3" shows "2".
        mWv_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, yearAdpater);
                currentYearItem = wheel.getCurrentItem();
                if (currentMonthItem < monthsList.get(currentYearItem).size()) {
                    monthAdpater = new DateTextAdpater(BillDetailActivity.this, monthsList.get(currentYearItem), currentMonthItem, 18, 14);
                    mWv_month.setVisibleItems(5);
                    mWv_month.setViewAdapter(monthAdpater);
                    mWv_month.setCurrentItem(currentMonthItem);
                } else {
                    monthAdpater = new DateTextAdpater(BillDetailActivity.this, monthsList.get(currentYearItem), monthsList.get(currentYearItem).size() - 1, 18, 14);
                    currentMonthItem = monthsList.get(currentYearItem).size() - 1;
                    mWv_month.setVisibleItems(5);
                    mWv_month.setViewAdapter(monthAdpater);
                    mWv_month.setCurrentItem(monthsList.get(currentYearItem).size() - 1);
                }
            }
        });
        mWv_year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Re-applies the text sizes once the wheel settles on an item.
                String currentText = (String) yearAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, yearAdpater);
            }
        });

        // The month wheel starts on curMonth within the list of the year at currentYearItem, so
        // currentYearItem must already be set above.
        monthAdpater = new DateTextAdpater(BillDetailActivity.this, monthsList.get(currentYearItem), findPos(curMonth + "", monthsList.get(currentYearItem)), 18, 14);
        currentMonthItem = findPos(curMonth + "", monthsList.get(currentYearItem));
        mWv_month.setVisibleItems(5);
        mWv_month.setViewAdapter(monthAdpater);
        mWv_month.setCurrentItem(findPos(curMonth + "", monthsList.get(currentYearItem)));
        mWv_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, monthAdpater);
                // Only the index is stored; curMonth is derived from it when the confirm button is
                // pressed.
                currentMonthItem = wheel.getCurrentItem();
            }
        });
        mWv_month.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) monthAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, monthAdpater);
            }
        });
    }

    /**
     * Sets size 18 on every view from adapter.getTestViews whose text equals the chosen item and
     * size 14 on all the others; matching is by text, not position.
     */
    public void adjustTextview(String curriteItemText, DateTextAdpater adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(18);
            } else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * Reads the intent extras and builds the selectable range, which ends at the current month and
     * spans a multiple of six months.
     */
    private void initData() {
        Intent intent = getIntent();
        bean = (TotalBean) intent.getSerializableExtra("bean");
        billtype=intent.getStringExtra("billtype");
        // Missing extras fall back to fixed defaults for year and month, and to 0 for money.
        curYear= intent.getIntExtra("year",2019);
        money= intent.getDoubleExtra("money",0);
        curMonth= intent.getIntExtra("month",10);
        // The loaded pair starts equal to the requested month, so a failed first load rolls back
        // to it.
        loadedYear = curYear;
        loadedMonth = curMonth;
        yearslist = new ArrayList<>();
        monthsList = new ArrayList<>();
        // Without bean, yearslist and monthsList stay empty.
        if (bean != null) {
            Calendar cale = Calendar.getInstance();
            year = cale.get(Calendar.YEAR);
            month = cale.get(Calendar.MONTH) + 1;
            int maxMonth;
            // The range length is the larger of the two month counts in bean.
            if (bean.dataModel.getIncomeApartMonth() > bean.dataModel.getPayApartMonth()) {
                maxMonth = bean.dataModel.getIncomeApartMonth();
            } else {
                maxMonth = bean.dataModel.getPayApartMonth();
            }
            // Zero becomes 1 so the rounding below gives at least 6; for example, 7 rounds to 12
            // and 6 stays 6.
            if(maxMonth==0){
                maxMonth++;
            }
            // round the month count up to a multiple of 6
            while(maxMonth%6!=0){
                maxMonth++;
            }
            if (maxMonth != 0) {
                boolean flag = false;
                yearslist.add(year + "");
                months = new ArrayList<>();
                months.add(month + "");
                // walk back month by month from now, grouping months per year
                for (int i = 1; i < maxMonth; i++) {
                    month--;
                    // Stepping below January starts a new year: the open group is closed and a new
                    // one begins with December of the previous year.
                    if (month == 0) {
                        flag = true;
                        month = 12;
                        year--;
                        yearslist.add(year + "");
                    }
                    // The last step closes the open group. If that step also crossed into a new
                    // year, the finished year is stored and a one-month group is added for the new
                    // one. With maxMonth 6 starting March 2024, groups collect "3","2","1" for
                    // 2024 and "12","11","10" for 2023, each passed through Util.invert when
                    // closed.
                    if (i == maxMonth - 1) {
                        if (!flag) {
                            months.add(month + "");
                            months = Util.invert(months);
                            monthsList.add(months);
                        } else {
                            months = Util.invert(months);
                            monthsList.add(months);
                            months = new ArrayList<>();
                            months.add(month + "");
                            months = Util.invert(months);
                            monthsList.add(months);
                        }
                    } else {
                        if (!flag) {
                            months.add(month + "");
                        } else {
                            months = Util.invert(months);
                            monthsList.add(months);
                            months = new ArrayList<>();
                            months.add(month + "");
                            flag = false;
                        }
                    }
                }
            }
            // Both lists are inverted together so their indexes stay aligned.
            yearslist = Util.invert(yearslist);
            monthsList = Util.invert(monthsList);
        }
    }

    /**
     * Releases the XRecyclerView and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xRv_billDetail != null) {
            xRv_billDetail.destroy();
            xRv_billDetail = null;
        }
    }
}
