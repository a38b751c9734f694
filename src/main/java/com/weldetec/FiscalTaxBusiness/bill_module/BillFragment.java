/*
 * Shows the income or expense side of a monthly bill, chosen by the "flag" argument ("IN" or
 * "OUT"), as two detail rows plus a paged histogram of monthly totals. Arguments and the host
 * BillActivity supply the totals bean, the month list and the current year and month in
 * onCreateView; onViewCreated binds the views and fills the rows. Histogram pages hold six months,
 * and a page with any negative amount triggers a server request whose totals are merged into
 * contrastList by year and month. Tapping a row opens BillDetailActivity for a result, and a
 * returned year and month are passed on to the DateChangelistener.
 */
package com.weldetec.FiscalTaxBusiness.bill_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseFragment;
import com.weldetec.FiscalTaxBusiness.bill_module.adapter.MyHistogramAdapter;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.ContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.NetContrastBean;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.TotalBean;
import com.weldetec.FiscalTaxBusiness.ui.HistogramView.AddDataListener;
import com.weldetec.FiscalTaxBusiness.ui.HistogramView.HistogramView;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class BillFragment extends BaseFragment implements View.OnClickListener, AddDataListener {
    private View dateView;
    /**
     * "IN" or "OUT"; any other value leaves the rows unfilled, the row taps sending only bean,
     * year and month, and type left empty.
     */
    private String flag;
    private TotalBean bean;
    private ProgressBar mPb;
    /**
     * Monthly histogram entries in display order; a negative money marks a month whose total still
     * has to be fetched, as tested in addData.
     */
    private ArrayList<ContrastBean> contrastList;
    private HistogramView mHv;
    private MyHistogramAdapter adapter;
    private TextView mtv_detailTitle;
    private LinearLayout mLl_container;
    /**
     * Both rows are inflated from the same layout in onCreateView and added to mLl_container in
     * onViewCreated; index 0 and 1 of the income or pay list map to Item1 and Item2 respectively.
     */
    private View Item1;
    private View Item2;
    private ImageView iv_remainDetailIcon1;
    private ImageView iv_remainDetailIcon2;
    private TextView tv_remainDetailTitle1;
    private TextView tv_remainDetailTitle2;
    private TextView tv_remainDetailMoney1;
    private TextView tv_remainDetailMoney2;
    private int month;
    private int year;
    /**
     * Sent as the "type" request parameter: "1" for income, "0" for expenses.
     */
    private String type = "";
    /**
     * Year and month of the first entry on the page being loaded, used as the request parameters.
     */
    private int yearForNet;
    private int monthForNet;
    private DateChangelistener dateChangelistener;

    /**
     * 更换item的日期，将新的数据显示
     */
    public void changeItemTotal(TotalBean bean, int year, int month) {
        // Year and month are stored as well so later row taps send the new period to
        // BillDetailActivity.
        this.bean = bean;
        this.year = year;
        this.month = month;
        // Needs onViewCreated to have run, since the money views are bound there; the lists need
        // at least two entries or get(1) throws.
        if (flag.equals("IN")) {
            tv_remainDetailMoney1.setText("￥" + bean.dataModel.getIncomeList().get(0).getRebate());
            tv_remainDetailMoney2.setText("￥" + bean.dataModel.getIncomeList().get(1).getRefund());
        } else if (flag.equals("OUT")) {
            tv_remainDetailMoney1.setText("￥" + bean.dataModel.getPayList().get(0).getCashWithdrawal());
            tv_remainDetailMoney2.setText("￥" + bean.dataModel.getPayList().get(1).getPayment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        flag = arguments.getString("flag");
        if (flag.equals("IN")) {
            type = "1";
        } else if (flag.equals("OUT")) {
            type = "0";
        }
        // The bean is read as a Serializable and later passed on unchanged in each detail Intent.
        bean = (TotalBean) arguments.getSerializable("bean");
        contrastList = (ArrayList<ContrastBean>) arguments.getSerializable("contrastList");
        // The cast means this fragment must be hosted by BillActivity.
        month = ((BillActivity) getActivity()).getCurMonth();
        year = ((BillActivity) getActivity()).getCurYear();
        // Inflated with no parent, so the rows are detached until onViewCreated adds them to the
        // container.
        Item1 = inflater.inflate(R.layout.billtotal_detail, null);
        Item2 = inflater.inflate(R.layout.billtotal_detail, null);
        return inflater.inflate(R.layout.fragment_bill, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPb = (ProgressBar) view.findViewById(R.id.pb);
        mtv_detailTitle = (TextView) view.findViewById(R.id.tv_detailTitle);
        mLl_container = (LinearLayout) view.findViewById(R.id.ll_container);
        mHv = (HistogramView) view.findViewById(R.id.hv);
        //实例化自己的adapter
        adapter = new MyHistogramAdapter(getActivity().getApplicationContext(), contrastList,
                month, year);
        mHv.setAdpater(adapter);
        // The histogram calls back addData with a 1-based page number.
        mHv.setmAddDataListener(this);
        iv_remainDetailIcon1 = (ImageView) Item1.findViewById(R.id.iv_remainDetailIcon);
        iv_remainDetailIcon2 = (ImageView) Item2.findViewById(R.id.iv_remainDetailIcon);
        tv_remainDetailTitle1 = (TextView) Item1.findViewById(R.id.tv_remainDetailTitle);
        tv_remainDetailTitle2 = (TextView) Item2.findViewById(R.id.tv_remainDetailTitle);
        tv_remainDetailMoney1 = (TextView) Item1.findViewById(R.id.tv_remainDetailMoney);
        tv_remainDetailMoney2 = (TextView) Item2.findViewById(R.id.tv_remainDetailMoney);
        mLl_container.addView(Item1);
        mLl_container.addView(Item2);
        // Both row listeners read bean, year and month when tapped, so they pick up values set by
        // changeItemTotal.
        Item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BillDetailActivity.class);
                if (flag.equals("IN")) {
                    intent.putExtra("billtype", "rebate");
                    intent.putExtra("money", bean.dataModel.getIncomeList().get(0).getRebate());
                } else if (flag.equals("OUT")) {
                    intent.putExtra("money",
                            bean.dataModel.getPayList().get(0).getCashWithdrawal());
                    intent.putExtra("billtype", "cashWithDrawal");
                }
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("bean", bean);
                // Request code 0 is shared by both rows and is the only one onActivityResult
                // handles.
                startActivityForResult(intent, 0);
            }
        });
        Item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BillDetailActivity.class);
                if (flag.equals("IN")) {
                    intent.putExtra("billtype", "refund");
                    intent.putExtra("money", bean.dataModel.getIncomeList().get(1).getRefund());
                } else if (flag.equals("OUT")) {
                    intent.putExtra("billtype", "payment");
                    intent.putExtra("money", bean.dataModel.getPayList().get(1).getPayment());
                }
                intent.putExtra("bean", bean);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                startActivityForResult(intent, 0);
            }
        });

        // Row titles and amounts repeat the logic of changeItemTotal; the two must stay in step
        // when the list layout changes.
        if (flag.equals("IN")) {
            mtv_detailTitle.setText("收入详情");
            iv_remainDetailIcon1.setImageResource(R.mipmap.icon_cafl);
            iv_remainDetailIcon2.setImageResource(R.mipmap.icon_yetk);
            tv_remainDetailTitle1.setText("订单返利");
            tv_remainDetailTitle2.setText("余额退款");
            tv_remainDetailMoney1.setText("￥" + bean.dataModel.getIncomeList().get(0).getRebate());
            tv_remainDetailMoney2.setText("￥" + bean.dataModel.getIncomeList().get(1).getRefund());

        } else if (flag.equals("OUT")) {

            mtv_detailTitle.setText("支出详情");
            iv_remainDetailIcon1.setImageResource(R.mipmap.icon_yytx);
            iv_remainDetailIcon2.setImageResource(R.mipmap.icon_yezf);
            tv_remainDetailTitle1.setText("余额提现");
            tv_remainDetailTitle2.setText("余额支付");
            tv_remainDetailMoney1.setText(
                    "￥" + bean.dataModel.getPayList().get(0).getCashWithdrawal());
            tv_remainDetailMoney2.setText("￥" + bean.dataModel.getPayList().get(1).getPayment());

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * Finds the page holding the chosen month, scrolls there and loads it; if no entry matches,
     * cindex stays 0 and page 1 is shown.
     */
    public void changeHistogram(ArrayList<ContrastBean> contrastListForOut, int curYear,
                                int curMonth) {
        contrastList = contrastListForOut;
        year = curYear;
        month = curMonth;
        // The adapter must learn the new month and year before notifyDataChanged so the redraw
        // uses them.
        adapter.setCurMonth(month);
        adapter.setCurYear(year);
        adapter.notifyDataChanged();
        int cindex =0;
        for (int i = 0; i < contrastList.size(); i++) {
            if (contrastList.get(i).month == month && contrastList.get(i).year == year) {
                cindex = i;
                break;
            }
        }
        // Six entries per page, pages counted from 1: for example cindex 7 gives 7/6+1 = page 2,
        // and cindex 5 gives page 1.
        int page = cindex/6+1;
        mHv.scrollToPage(page);
        addData(page);
    }

    @Override
    public void addData(int page) {
        // Page 2 covers indexes 6 through 11; startIndex must lie inside contrastList or
        // get(startIndex) throws.
        int startIndex = (page - 1) * 6;
        int endIndex = page*6 -1;
        yearForNet = contrastList.get(startIndex).year;
        monthForNet = contrastList.get(startIndex).month;
        boolean shouldNet = false;
        // The size test stops early on a last page holding fewer than six entries.
        for (int i = startIndex; i < contrastList.size() && i < endIndex + 1; i++) {
            // One negative amount is enough to request data for the page; a page with none makes
            // no request and leaves the progress bar as it is.
            if (contrastList.get(i).money < 0) {
                shouldNet = true;
                break;
            }
        }
        if (shouldNet) {
            mPb.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("phone", ShareUtil.getUserPhone(getContext()));
            params.put("year", "" + yearForNet);
            params.put("month", "" + monthForNet);
            // The request is tagged with Tag, and the listener runs against this fragment's
            // progress bar, adapter and contrastList.
            RetrofitUtil.get(new Request()
                            .params(params)
                            .tag(Tag)
                            .url(AppConfig.getMoreMonthMoney),
                    new ResponseListener<NetContrastBean>() {

                        @Override
                        public void onSuccess(Call<String> call, NetContrastBean model) {
                            mPb.setVisibility(View.GONE);
                            // A code of 0 means success; any other code shows the server's message
                            // text and leaves the list unchanged.
                            if (model.getMessageModelX().getCode() == 0) {
                                List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney =
                                        model.getDataModel().getTotalMoney();
                                // Overwrites amounts in place in contrastList, so
                                // notifyDataChanged afterwards lets the adapter redraw with them.
                                insertData(totalMoney, contrastList);
                                adapter.notifyDataChanged();
                            } else {
                                MsgUtil.showToast(getContext(),
                                        model.getMessageModelX().getMessageText());
                            }

                        }

                        @Override
                        public void onError(Call<String> call, Throwable exception) {
                            // Hides the progress bar on failure too, so it never stays visible
                            // after a request ends.
                            mPb.setVisibility(View.GONE);
                            MsgUtil.showException(getContext(), exception);
                        }
                    });
        }

    }

    private void insertData(List<NetContrastBean.DataModelBean.TotalMoneyBean> totalMoney,
                            ArrayList<ContrastBean> contrastList) {
        // Each server entry updates at most the first entry in contrastList with the same year and
        // month; entries with no match are dropped.
        for (int j = 0; j < totalMoney.size(); j++) {
            String monthM = totalMoney.get(j).getMonth();
            int year = 0;
            int month = 0;
           // The month text must hold the year before "年" and the month between "年" and "月"; any
           // other shape makes substring or Integer.valueOf throw.
           year = Integer.valueOf(monthM.substring(0,monthM.indexOf("年")));
           month = Integer.valueOf(monthM.substring(monthM.indexOf("年")+1,monthM.indexOf("月")));
            for (int i = 0; i < contrastList.size(); i++) {
                if (contrastList.get(i).month == month && contrastList.get(i).year == year) {
                    contrastList.get(i).money = totalMoney.get(j).getMoney();
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BillDetailActivity must return "year" and "month" as string extras; a missing or
        // non-numeric value makes Integer.valueOf throw.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String year = data.getStringExtra("year");
            String month = data.getStringExtra("month");
            // With no listener set, the chosen date is ignored.
            if (dateChangelistener != null) {
                dateChangelistener.onDateChanged(Integer.valueOf(year), Integer.valueOf(month));
            }
        }
    }

    public DateChangelistener getDateChangelistener() {
        return dateChangelistener;
    }

    public void setDateChangelistener(
            DateChangelistener dateChangelistener) {
        this.dateChangelistener = dateChangelistener;
    }

    /**
     * Implemented by the host to react when a detail screen returns a different year and month.
     */
    interface DateChangelistener {
        public void onDateChanged(int year, int month);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
