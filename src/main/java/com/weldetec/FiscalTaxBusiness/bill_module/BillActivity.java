/*
 * Shows a monthly bill screen with an expense page and an income page, and lets the user move
 * between months. initData builds one month slot per month, counting back from the current month,
 * for both incomes and expenses, along with the year and month label lists the picker wheels show.
 * initView puts two BillFragment pages in a pager that cannot be swiped, and initPop builds the
 * year/month wheel popup. A month picked in the popup (onClick) or reported by a fragment
 * (onDateChanged) starts the same chain of requests. That chain fills the month slots through
 * insertData and then refreshes both fragments and the totals. curYear/curMonth, the isNet busy
 * flag and the two slot lists are shared by all of these paths.
 */
package com.weldetec.FiscalTaxBusiness.bill_module;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.bill_module.adapter.DateTextAdpater;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.ContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.NetContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.TotalBean;
import com.weldetec.FiscalTaxBusiness.ui.MyIndicator;
import com.weldetec.FiscalTaxBusiness.ui.NoScrollViewPager;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the click listener for the page tabs, the date label and the popup buttons. It is also
 * the DateChangelistener of both BillFragment pages, so a month chosen inside a page comes back
 * through onDateChanged.
 */
public class BillActivity extends BaseActivity implements View.OnClickListener, BillFragment.DateChangelistener {
    /**
     * Totals for the month shown. It is first read from the "bean" intent extra and is replaced by
     * each successful totals request.
     */
    private TotalBean bean;
    private MyIndicator indicator;
    private LinearLayout mLl_out;
    private LinearLayout mLl_in;
    private TextView mTv_out;
    private TextView mTv_outSum;
    private TextView mTv_in;
    private TextView mTv_inSum;
    /**
     * Index of the page currently shown: 0 is the expense page, 1 the income page. It is updated
     * in onPageSelected.
     */
    private int mFragmentPosition = 0;
    private TextView mTv_timeSelect;
    private NoScrollViewPager mVp_detail;
    private BillFragment mOutbillFragment;
    private BillFragment mInbillFragment;
    /**
     * Year and month the screen shows. The two failure paths of a date change restore the values
     * they had before the change.
     */
    private int curYear;
    private int curMonth;
    private TopView mTopView;
    /**
     * Working counters used while initData walks back month by month. When that loop ends they
     * hold the oldest month built, not the current one.
     */
    private int year;
    private int month;
    private WheelView mWv_year;
    private DateTextAdpater yearAdpater;
    /**
     * Index into yearslist of the selected year wheel item. It is also the index into monthsList
     * used to pick that year's month labels.
     */
    private int currentYearItem;
    private DateTextAdpater monthAdpater;
    private WheelView mWv_month;
    private ArrayList<String> yearslist;
    private ArrayList<String> months;
    /**
     * One list of month labels per entry of yearslist, at the same index. The picker relies on
     * this pairing when it maps wheel positions to a year and a month.
     */
    private ArrayList<ArrayList<String>> monthsList;
    /**
     * Expense month slots, one ContrastBean per month in the built range. insertData fills in
     * their money values and they feed the expense histogram.
     */
    private ArrayList<ContrastBean> contrastListForOut;
    private PopupWindow datePicPopupWindow;
    private View dateView;
    /**
     * Index of the selected month wheel item, within monthsList.get(currentYearItem).
     */
    private int currentMonthItem;
    /**
     * True while a date-change request chain is running. While it is set, the picker will not open
     * and onDateChanged ignores new dates, so only one chain runs at a time.
     */
    private boolean isNet;

    public int getCurYear() {
        return curYear;
    }

    public void setCurYear(int curYear) {
        this.curYear = curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(int curMonth) {
        this.curMonth = curMonth;
    }

    public TotalBean getBean() {
        return bean;
    }

    /**
     * Income month slots, built in step with contrastListForOut so that both lists cover the same
     * months.
     */
    private ArrayList<ContrastBean> contrastListForIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run before initView and initPop, because both read the bean, the slot
        // lists and the label lists it fills.
        setContentView(R.layout.activity_bill);

        initData();
        initView();

        initPop();

    }

    /**
     * Builds the bottom date picker: a full-screen popup holding a year wheel and a month wheel.
     * Cancel only closes it. Confirm is handled in onClick. The wheels start on the last year
     * entry and on the last month of that year.
     */
    private void initPop() {
        dateView = LayoutInflater.from(this).inflate(R.layout.datepick, null);
        // -1 is the MATCH_PARENT value, so the popup covers the whole width and height.
        datePicPopupWindow = new PopupWindow(dateView, -1, -1);
        datePicPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable and
        // setFocusable, a touch outside the content or the back key closes the popup.
        datePicPopupWindow.setBackgroundDrawable(new ColorDrawable());
        datePicPopupWindow.setAnimationStyle(R.style.windowslide_in_bottom);
        datePicPopupWindow.setFocusable(true);
        datePicPopupWindow.setClippingEnabled(false);
        TextView cancel_TV = (TextView) dateView.findViewById(R.id.cancel_TV);
        TextView sure_TV = (TextView) dateView.findViewById(R.id.sure_TV);
        cancel_TV.setOnClickListener(this);
        sure_TV.setOnClickListener(this);
        mWv_month = (WheelView) dateView.findViewById(R.id.month_wv);
        mWv_year = (WheelView) dateView.findViewById(R.id.year_wv);

        // The two sizes passed to the adapter match the 18 and 14 that adjustTextview applies, so
        // the selected item stays larger than the others.
        yearAdpater = new DateTextAdpater(this, yearslist, yearslist.size()-1, 18, 14);
        currentYearItem = yearslist.size()-1;
        mWv_year.setVisibleItems(5);
        mWv_year.setViewAdapter(yearAdpater);
        mWv_year.setCurrentItem(yearslist.size()-1);
        // When the year changes, the month wheel gets a new adapter for that year's labels. The
        // month index is kept if the new year has that many months; otherwise it is clamped to the
        // last one. For example, index 7 selected in a year with 12 labels becomes index 2 after a
        // switch to a year with 3 labels.
        mWv_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, yearAdpater);
                currentYearItem = wheel.getCurrentItem();
                if(currentMonthItem < monthsList.get(currentYearItem).size()){
                    monthAdpater = new DateTextAdpater(BillActivity.this, monthsList.get(currentYearItem), currentMonthItem, 18, 14);
                    mWv_month.setVisibleItems(5);
                    mWv_month.setViewAdapter(monthAdpater);
                    mWv_month.setCurrentItem(currentMonthItem);
                }else {
                    monthAdpater = new DateTextAdpater(BillActivity.this, monthsList.get(currentYearItem),
                            monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0, 18, 14);
                    currentMonthItem = monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0;
                    mWv_month.setVisibleItems(5);
                    mWv_month.setViewAdapter(monthAdpater);
                    mWv_month.setCurrentItem(monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0);
                }

            }
        });
        // The sizes are applied again once scrolling stops, so the item the wheel settles on ends
        // up enlarged even if the change events fired for passing items.
        mWv_year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) yearAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, yearAdpater);
            }
        });

        // Initial month adapter, built for the year at currentYearItem and starting on that year's
        // last month label.
        monthAdpater = new DateTextAdpater(this, monthsList.get(currentYearItem),
                monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0, 18, 14);
        currentMonthItem = monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0;
        mWv_month.setVisibleItems(5);
        mWv_month.setViewAdapter(monthAdpater);
        mWv_month.setCurrentItem(monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0);
        // Only the month index is tracked here. The month number is read from monthsList when the
        // user confirms.
        mWv_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) monthAdpater.getItemText(wheel.getCurrentItem());
                adjustTextview(currentText, monthAdpater);
                currentMonthItem =wheel.getCurrentItem();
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
     * Enlarges the adapter's item views whose text equals curriteItemText and shrinks all the
     * others. It matches by text, so any views with the same label are all enlarged. It only
     * changes views the adapter has already created.
     */
    public void adjustTextview(String curriteItemText, DateTextAdpater adapter){
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for(int i =0; i<size; i++){
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = textvew.getText().toString();
            if(curriteItemText.equals(currentText)){
                textvew.setTextSize(18);
            }else {
                textvew.setTextSize(14);
            }
        }
    }

    /**
     * Builds the month slots and picker labels from the intent extras: "bean" for totals, and
     * "totalMoneyForOut" and "totalMoneyForIn" for the monthly amounts. If bean is missing, the
     * slot lists and the label lists stay empty.
     */
    private void initData() {

        contrastListForIn = new ArrayList<>();
        contrastListForOut = new ArrayList<>();

        bean = (TotalBean) getIntent().getSerializableExtra("bean");
        // 支出数据
        ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForOut = (ArrayList) getIntent()
                .getSerializableExtra("totalMoneyForOut");
        // 收入数据
        ArrayList<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoneyForIn = (ArrayList) getIntent()
                .getSerializableExtra("totalMoneyForIn");

        yearslist = new ArrayList<>();
        monthsList = new ArrayList<>();
        if (bean != null) {

            // 按6个月的整数倍创建基础数据
            Calendar cale = Calendar.getInstance();
            year = cale.get(Calendar.YEAR);
            curYear = year;
            month = cale.get(Calendar.MONTH) + 1;
            curMonth = month;

            int size = 0;
            // The range covers the larger of the two month spans reported in the bean, so both
            // charts get the same number of months.
            if (bean.dataModel.getIncomeApartMonth() > bean.dataModel.getPayApartMonth()) {
                size = bean.dataModel.getIncomeApartMonth();
            } else {
                size = bean.dataModel.getPayApartMonth();
            }

            // A span of 0 becomes 1, and the loop below rounds up to the next multiple of 6. For
            // example, 0 becomes 6, 4 becomes 6 and 7 becomes 12.
            if(size == 0){
                size=size +1;
            }
            while (size % 6 != 0) {
                size++;
            }

            // Slot 0 is the current month. Each later iteration steps one month back and adds a
            // matching income slot and expense slot, so both lists run newest first with size
            // entries each.
            if (size != 0) {
                yearslist.add(year + "");
                months = new ArrayList<>();
                months.add(month + "");
                ContrastBean contrastBeanIn = null;
                ContrastBean contrastBeanOut = null;
                // Set when stepping back crosses into December. It tells the next branch to close
                // the finished year's month labels and start a new list.
                boolean monthInit = false;
                    contrastBeanIn = new ContrastBean();
                    contrastBeanOut = new ContrastBean();
                    contrastBeanIn.year = year;
                    contrastBeanIn.month = month;
                    contrastBeanOut.year = year;
                    contrastBeanOut.month = month;
                    contrastListForIn.add(contrastBeanIn);
                    contrastListForOut.add(contrastBeanOut);
                // Example with the current month 3 and size 6. The slots go 3, 2, 1 of year Y,
                // then 12, 11, 10 of Y-1. At i=3 the wrap adds Y-1 to yearslist and stores [3,2,1]
                // through Util.invert; the new list starts as [12]. At i=5 the last month 10 is
                // appended and that list is stored as well. The result is two label lists, at the
                // same indices as the two years.
                for (int i = 1; i < size; i++) {
                    month--;
                    if (month == 0) {
                        monthInit = true;
                        month = 12;
                        year--;
                        yearslist.add(year + "");
                    }

                    contrastBeanIn = new ContrastBean();
                    contrastBeanOut = new ContrastBean();
                    contrastBeanIn.month = month;
                    contrastBeanIn.year = year;
                    contrastBeanOut.month = month;
                    contrastBeanOut.year = year;
                    contrastListForIn.add(contrastBeanIn);
                    contrastListForOut.add(contrastBeanOut);

                    // On the last month the open label list has to be stored here, because no
                    // later iteration would do it. If this last step also wrapped, the finished
                    // year's list is stored first, then a one-label list for the new year.
                    if (i == size - 1) {
                        if (!monthInit) {
                            months.add(month + "");
                            months = Util.invert(months);
                            monthsList.add(months);
                        } else {
                            months = Util.invert(months);
                            monthsList.add(months);
                            months = new ArrayList<String>();
                            months.add(month + "");
                            months = Util.invert(months);
                            monthsList.add(months);
                        }
                    } else if (!monthInit) {
                        months.add(month + "");
                    } else {
                        months = Util.invert(months);
                        monthsList.add(months);
                        months = new ArrayList<String>();
                        months.add(month + "");
                        monthInit = false;
                    }
                }
            }

            // The extras are applied only after every slot exists. Amounts for months outside the
            // built range are dropped by insertData.
            insertData(totalMoneyForIn, contrastListForIn);
            insertData(totalMoneyForOut, contrastListForOut);

            // The year list and the per-year month lists are both passed through Util.invert, so
            // their indices still pair up.
            yearslist = Util.invert(yearslist);
            monthsList = Util.invert(monthsList);

        }
    }

    private void initView() {

        mTopView = (TopView) findViewById(R.id.topView_bill);
        mTopView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Title shown in the top bar. The right-hand image is hidden because this screen has no
        // action there.
        mTopView.setContent("月账单");
        mTopView.hideRightImg();

        mLl_in = (LinearLayout) findViewById(R.id.ll_in);
        mLl_out = (LinearLayout) findViewById(R.id.ll_out);
        mTv_out = (TextView) findViewById(R.id.tv_out);
        mTv_outSum = (TextView) findViewById(R.id.tv_outSum);
        mTv_in = (TextView) findViewById(R.id.tv_in);
        mTv_inSum = (TextView) findViewById(R.id.tv_inSum);
        // The totals labels stay empty when no bean came with the intent.
        if (bean != null) {
            mTv_inSum.setText("￥" + bean.dataModel.getTotalIncomeMoney());
            mTv_outSum.setText("￥" + bean.dataModel.getTotalPayMoney());
        }

        indicator = (MyIndicator) findViewById(R.id.indicator);
        // Two indicator positions, one for each pager page.
        indicator.setItemSum(2);

        mLl_in.setOnClickListener(this);
        mLl_out.setOnClickListener(this);

        mTv_timeSelect = (TextView) findViewById(R.id.tv_timeSelect);
        mTv_timeSelect.setOnClickListener(this);
        mTv_timeSelect.setText(curYear + "年" + curMonth + "月");

        mVp_detail = (NoScrollViewPager) findViewById(R.id.vp_detail);
        // Swiping is disabled, so pages change only through the two tab clicks in onClick. Those
        // clicks call setCurrentItem, which fires onPageSelected.
        mVp_detail.setScroll(false);
        List<Fragment> data = new ArrayList<>();
        mOutbillFragment = new BillFragment();
        mInbillFragment = new BillFragment();

        mOutbillFragment.setDateChangelistener(this);
        mInbillFragment.setDateChangelistener(this);

        // bundle1 goes to the income fragment and bundle2 to the expense fragment. Each gets the
        // shared bean and its own slot list.
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();

        bundle1.putString("flag", "IN");
        bundle2.putString("flag", "OUT");
        bundle1.putSerializable("bean", bean);
        bundle1.putSerializable("contrastList", contrastListForIn);
        bundle2.putSerializable("bean", bean);
        bundle2.putSerializable("contrastList", contrastListForOut);

        mOutbillFragment.setArguments(bundle2);
        mInbillFragment.setArguments(bundle1);

        // The order here sets the page indices: the expense page is 0 and the income page is 1, as
        // onClick and onPageSelected expect.
        data.add(mOutbillFragment);
        data.add(mInbillFragment);

        mVp_detail.setAdapter(new ZhangdanPageAdapter(
                getSupportFragmentManager(), data));

        mVp_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mFragmentPosition = position;
                // The selected side's labels are shown fully opaque and the other side's are
                // dimmed to 0.3.
                if (position == 0) {
                    mTv_in.setAlpha(0.3f);
                    mTv_inSum.setAlpha(0.3f);
                    mTv_out.setAlpha(1.0f);
                    mTv_outSum.setAlpha(1.0f);
                    indicator.setCurrentItem(0);
                } else if (position == 1) {
                    indicator.setCurrentItem(1);
                    mTv_in.setAlpha(1.0f);
                    mTv_inSum.setAlpha(1.0f);
                    mTv_out.setAlpha(0.3f);
                    mTv_outSum.setAlpha(0.3f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the picker, switches pages, cancels the picker, or confirms a new month.
        switch (v.getId()) {
            case R.id.tv_timeSelect:
                // The picker cannot open while a request chain is running.
                if(!isNet) {
                    datePicPopupWindow.showAtLocation(mLl_in, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_out:
                mVp_detail.setCurrentItem(0);
                break;
            case R.id.ll_in:
                mVp_detail.setCurrentItem(1);
                break;

            case R.id.cancel_TV:
                datePicPopupWindow.dismiss();
                break;
            // Confirm: wheel positions are mapped to numbers through yearslist and the matching
            // monthsList entry. The earlier values are kept so that any failure in the chain can
            // restore them.
            case R.id.sure_TV:
                final int oldYear = curYear;
                final int oldMonth = curMonth;
                currentYearItem = mWv_year.getCurrentItem();
                currentMonthItem = mWv_month.getCurrentItem();

                curYear = Integer.valueOf(yearslist.get(mWv_year.getCurrentItem()));
                curMonth = Integer.valueOf(monthsList.get(currentYearItem).get(mWv_month.getCurrentItem()));

                // The loading window and isNet are set before the first request, so neither the
                // picker nor a fragment's date callback can start a second chain.
                loadingWindow.show(mLl_in);
                isNet = true;

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", ShareUtil.getUserPhone(this));
                params.put("year", curYear + "");
                params.put("month", curMonth + "");
                // Three requests run in sequence: the totals for the month, then the expense
                // months, then the income months. The labels and charts refresh only after all
                // three succeed. Every failure path clears isNet, dismisses the loading window and
                // puts the earlier year and month back.
                RetrofitUtil.get(new Request().tag(Tag).params(params)
                        .url(AppConfig.getCurrentMonthMoney), new ResponseListener<TotalBean>() {
                    @Override
                    public void onSuccess(Call<String> call, TotalBean model) {
                        // A response that is not OK is handled like an error: the old date comes
                        // back and the server's message is shown.
                        if (model.IsOK()) {
                            bean = model;


                            // 支出的多月数据请求
                            HashMap<String, String> params = new HashMap<String, String>();
                            params.put("phone", ShareUtil.getUserPhone(BillActivity.this));
                            params.put("year", curYear + "");
                            // type "0" requests the expense months and type "1" the income months.
                            // Both use the same endpoint and the month just chosen.
                            params.put("type", "0");
                            params.put("month", curMonth + "");

                            RetrofitUtil.get(new Request().tag(Tag).params(params)
                                    .url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                                @Override
                                public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                    if (netContrastBean.getMessageModelX().getCode() == 0) {

                                        List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney =
                                                netContrastBean.getDataModel().getTotalMoney();

                                        // Expense amounts are written into the slots as soon as
                                        // they arrive, before the income request is sent.
                                        insertData(totalMoney, contrastListForOut);

                                        HashMap<String, String> params = new HashMap<String, String>();
                                        params.put("phone", ShareUtil.getUserPhone(BillActivity.this));
                                        params.put("year", curYear + "");
                                        params.put("type", "1");
                                        params.put("month", curMonth + "");

                                        RetrofitUtil.get(new Request().tag(Tag).params(params)
                                                .url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                                            @Override
                                            public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                                // The busy state is cleared as soon as the last
                                                // reply arrives, whether or not it reports success.
                                                loadingWindow.dismiss();
                                                isNet = false;
                                                if (netContrastBean.getMessageModelX().getCode() == 0) {

                                                    List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney =
                                                            netContrastBean.getDataModel().getTotalMoney();

                                                    insertData(totalMoney, contrastListForIn);

                                                    // Both histograms get the full slot lists and the
                                                    // chosen month. After that, the label and totals are
                                                    // refreshed from the new bean.
                                                    mInbillFragment.changeHistogram(contrastListForIn, curYear, curMonth);
                                                    mOutbillFragment.changeHistogram(contrastListForOut, curYear, curMonth);
                                                    mTv_timeSelect.setText(curYear + "年" + curMonth + "月");

                                                    if (bean != null) {
                                                        mTv_inSum.setText("￥" + bean.dataModel.getTotalIncomeMoney());
                                                        mTv_outSum.setText("￥" + bean.dataModel.getTotalPayMoney());
                                                    }
                                                    mInbillFragment.changeItemTotal(bean, curYear, curMonth);
                                                    mOutbillFragment.changeItemTotal(bean, curYear, curMonth);

                                                } else {

                                                    isNet = false;
                                                    curYear = oldYear;
                                                    curMonth = oldMonth;
                                                    MsgUtil.showToast(BillActivity.this, netContrastBean.getMessageModelX().getMessageText());

                                                }
                                            }


                                            @Override
                                            public void onError(Call<String> call, Throwable exception) {
                                                isNet = false;
                                                curYear = oldYear;
                                                curMonth = oldMonth;
                                                loadingWindow.dismiss();
                                                MsgUtil.showException(BillActivity.this, exception);
                                            }
                                        });
                                    } else {
                                        isNet = false;
                                        curYear = oldYear;
                                        curMonth = oldMonth;
                                        loadingWindow.dismiss();
                                        MsgUtil.showToast(BillActivity.this, netContrastBean.getMessageModelX().getMessageText());
                                    }
                                }


                                @Override
                                public void onError(Call<String> call, Throwable exception) {
                                    isNet = false;
                                    curYear = oldYear;
                                    curMonth = oldMonth;
                                    loadingWindow.dismiss();
                                    MsgUtil.showException(BillActivity.this, exception);
                                }
                            });
                        } else {
                            isNet = false;
                            curYear = oldYear;
                            curMonth = oldMonth;
                            loadingWindow.dismiss();
                            MsgUtil.showToast(BillActivity.this, model.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable exception) {
                        isNet = false;
                        curYear = oldYear;
                        curMonth = oldMonth;
                        loadingWindow.dismiss();
                        MsgUtil.showException(BillActivity.this, exception);
                    }
                });
                // The picker closes right after the first request is sent and does not wait for
                // the replies.
                datePicPopupWindow.dismiss();

                break;
            default:
                break;
        }

    }

    /**
     * 将网络请求的数据放置在数据集中，用于刷新界面
     *
     * @param totalMoney
     */
    private void insertData(List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney,
                            ArrayList<ContrastBean> contrastList) {
        // Each returned month label is parsed as digits before 年 for the year and digits between 年
        // and 月 for the month. For example, N年7月 gives year N and month 7. The first slot with
        // that year and month gets the amount, and slots with no returned entry keep their earlier
        // money. A label missing either marker makes substring throw, and non-digits make
        // Integer.valueOf throw.
        for (int j = 0; j < totalMoney.size(); j++) {
            String monthM = totalMoney.get(j).getMonth();
            int year = Integer.valueOf(monthM.substring(0, monthM.indexOf("年")));
            int month = Integer.valueOf(monthM.substring(monthM.indexOf("年")+1, monthM.indexOf("月")));
            for (int i = 0; i < contrastList.size(); i++) {
                if (contrastList.get(i).month ==  month && contrastList.get(i).year == year) {
                    contrastList.get(i).money = totalMoney.get(j).getMoney();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading window is closed so it is not left attached to the destroyed activity.
        loadingWindow.dismiss();
    }

    @Override
    public void onDateChanged(int year, int month) {
        if (!isNet && (year != curYear || month != curMonth)) {
            final int oldYear = curYear;
            final int oldMonth = curMonth;
            curYear = year;
            curMonth = month;

            // The wheels are moved to the new date first, so the picker already shows it the next
            // time it opens.
            mWv_year.setCurrentItem(findPos(year + "", yearslist));
            adjustTextview(year+"", yearAdpater);
            currentYearItem = mWv_year.getCurrentItem();
            // findPos returns a label's index within the year's list, or -1 if it is absent. The
            // branch below clamps an index past the end to that year's last month.
            currentMonthItem = findPos(month + "", monthsList.get(currentYearItem));

            if (currentMonthItem < monthsList.get(currentYearItem).size()) {
                monthAdpater = new DateTextAdpater(this, monthsList.get(currentYearItem), currentMonthItem, 18, 14);
                mWv_month.setVisibleItems(5);
                mWv_month.setViewAdapter(monthAdpater);
                mWv_month.setCurrentItem(currentMonthItem);
            } else {
                monthAdpater = new DateTextAdpater(this, monthsList.get(currentYearItem),
                        monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0, 18, 14);
                currentMonthItem = monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0;
                mWv_month.setVisibleItems(5);
                mWv_month.setViewAdapter(monthAdpater);
                mWv_month.setCurrentItem(monthsList.get(currentYearItem).size() - 1 >= 0 ? monthsList.get(currentYearItem).size() - 1 : 0);
            }

            // From here on the flow matches the confirm branch of onClick: totals first, then
            // expense months, then income months. Every failure restores oldYear and oldMonth and
            // clears isNet.
            loadingWindow.show(mLl_in);
            isNet = true;

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("phone", ShareUtil.getUserPhone(this));
            params.put("year", curYear + "");
            params.put("month", curMonth + "");
            RetrofitUtil.get(new Request().tag(Tag).params(params)
                    .url(AppConfig.getCurrentMonthMoney), new ResponseListener<TotalBean>() {
                @Override
                public void onSuccess(Call<String> call, TotalBean model) {
                    if (model.IsOK()) {
                        bean = model;


                        // 支出的多月数据请求
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("phone", ShareUtil.getUserPhone(BillActivity.this));
                        params.put("year", curYear + "");
                        params.put("type", "0");
                        params.put("month", curMonth + "");

                        RetrofitUtil.get(new Request().tag(Tag).params(params)
                                .url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                            @Override
                            public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                if (netContrastBean.getMessageModelX().getCode() == 0) {

                                    List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney =
                                            netContrastBean.getDataModel().getTotalMoney();

                                    insertData(totalMoney, contrastListForOut);

                                    HashMap<String, String> params = new HashMap<String, String>();
                                    params.put("phone", ShareUtil.getUserPhone(BillActivity.this));
                                    params.put("year", curYear + "");
                                    params.put("type", "1");
                                    params.put("month", curMonth + "");

                                    RetrofitUtil.get(new Request().tag(Tag).params(params)
                                            .url(AppConfig.getMoreMonthMoney), new ResponseListener<NetContrastBean>() {
                                        @Override
                                        public void onSuccess(Call<String> call, NetContrastBean netContrastBean) {
                                            // The loading window and busy flag are cleared before
                                            // the reply is checked, so both the success and the
                                            // failure branch leave the screen ready for another
                                            // change.
                                            loadingWindow.dismiss();
                                            isNet = false;
                                            if (netContrastBean.getMessageModelX().getCode() == 0) {

                                                List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney =
                                                        netContrastBean.getDataModel().getTotalMoney();

                                                insertData(totalMoney, contrastListForIn);

                                                // The histograms and labels refresh only after all
                                                // three replies succeed, so both pages always show
                                                // the same month.
                                                mInbillFragment.changeHistogram(contrastListForIn, curYear, curMonth);
                                                mOutbillFragment.changeHistogram(contrastListForOut, curYear, curMonth);
                                                mTv_timeSelect.setText(curYear + "年" + curMonth + "月");

                                                if (bean != null) {
                                                    mTv_inSum.setText("￥" + bean.dataModel.getTotalIncomeMoney());
                                                    mTv_outSum.setText("￥" + bean.dataModel.getTotalPayMoney());
                                                }
                                                mInbillFragment.changeItemTotal(bean, curYear, curMonth);
                                                mOutbillFragment.changeItemTotal(bean, curYear, curMonth);

                                            } else {

                                                isNet = false;
                                                curYear = oldYear;
                                                curMonth = oldMonth;
                                                loadingWindow.dismiss();
                                                MsgUtil.showToast(BillActivity.this, netContrastBean.getMessageModelX().getMessageText());

                                            }
                                        }


                                        @Override
                                        public void onError(Call<String> call, Throwable exception) {
                                            isNet = false;
                                            curYear = oldYear;
                                            curMonth = oldMonth;
                                            loadingWindow.dismiss();
                                            MsgUtil.showException(BillActivity.this, exception);
                                        }
                                    });
                                } else {
                                    isNet = false;
                                    curYear = oldYear;
                                    curMonth = oldMonth;
                                    loadingWindow.dismiss();
                                    MsgUtil.showToast(BillActivity.this, netContrastBean.getMessageModelX().getMessageText());
                                }
                            }


                            @Override
                            public void onError(Call<String> call, Throwable exception) {
                                isNet = false;
                                curYear = oldYear;
                                curMonth = oldMonth;
                                loadingWindow.dismiss();
                                MsgUtil.showException(BillActivity.this, exception);
                            }
                        });
                    } else {
                        isNet = false;
                        curYear = oldYear;
                        curMonth = oldMonth;
                        loadingWindow.dismiss();
                        MsgUtil.showToast(BillActivity.this, model.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable exception) {
                    isNet = false;
                    curYear = oldYear;
                    curMonth = oldMonth;
                    loadingWindow.dismiss();
                    MsgUtil.showException(BillActivity.this, exception);
                }
            });
        }

    }

    /**
     * Linear search by exact string equality. Returns the first matching index, or -1 when there
     * is no match.
     */
    public int findPos(String data, ArrayList<String> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (data.equals(datas.get(i)))
                return i;
        }
        return -1;
    }
}
