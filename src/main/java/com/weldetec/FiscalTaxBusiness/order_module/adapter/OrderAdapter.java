/*
 * Binds order rows in a RecyclerView from a list handed in through setDatas. It fills the text
 * fields, expands a detail block when the row's isShowDetail flag is set and shows the pay button
 * only for unpaid orders. Taps on detail and pay report the row position to a Listener, which owns
 * any change to the rows; the adapter itself only reads them.
 */
package com.weldetec.FiscalTaxBusiness.order_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.order_module.OrderBean;

import java.util.ArrayList;

/**
 * Order rows: kind, state, number and amount; "详情" expands company, source and time, "去付款"
 * shows on unpaid orders. Shows the presenter's list itself.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, and setDatas does not notify. Callers must call notifyDataSetChanged, or
     * a finer-grained notify, after changing or replacing the list.
     */
    private ArrayList<OrderBean.RowsBean> datas;
    private Listener listener;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(ArrayList<OrderBean.RowsBean> datas) {
        this.datas = datas;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OrderBean.RowsBean data = datas.get(position);
        holder.tvType.setText(data.getApply_type());
        holder.tvState.setText(data.getCheck_state());
        holder.tvNum.setText("订单号：" + data.getOrder_num());
        // The double is concatenated directly, so 120 shows as ¥120.0 and 99.5 as ¥99.5.
        holder.tvMoney.setText("¥" + data.getMoney());
        holder.tvCompany.setText("公司：" + data.getCompany_name());
        holder.tvCreater.setText("来源：" + data.getCreater());
        holder.tvTime.setText("下单时间：" + data.getCreate_time());
        // Detail visibility and the button label both follow isShowDetail. Changing the flag has
        // no effect on screen until the row is rebound.
        holder.llDetail.setVisibility(data.isShowDetail ? View.VISIBLE : View.GONE);
        holder.tvDetail.setText(data.isShowDetail ? "收起" : "详情");
        // Calling equals on the literal keeps a null check_state from throwing, and any state
        // other than the exact unpaid text hides the button.
        holder.tvPay.setVisibility("未付款".equals(data.getCheck_state()) ? View.VISIBLE : View.GONE);
        // Both listeners receive the position from this bind. After rows are inserted or removed
        // they must be rebound for the index to stay correct.
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on detail and pay do nothing.
                if (listener != null) {
                    listener.detail(position);
                }
            }
        });
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.pay(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas supplies a list.
        return datas == null ? 0 : datas.size();
    }

    public interface Listener {
        void detail(int position);

        void pay(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvState;
        TextView tvNum;
        TextView tvMoney;
        LinearLayout llDetail;
        TextView tvCompany;
        TextView tvCreater;
        TextView tvTime;
        TextView tvDetail;
        TextView tvPay;

        /**
         * The casts assume the view types in the item layout, and a mismatch throws
         * ClassCastException when a holder is created.
         */
        ViewHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_orderItemType);
            tvState = (TextView) view.findViewById(R.id.tv_orderItemState);
            tvNum = (TextView) view.findViewById(R.id.tv_orderItemNum);
            tvMoney = (TextView) view.findViewById(R.id.tv_orderItemMoney);
            llDetail = (LinearLayout) view.findViewById(R.id.ll_orderItemDetail);
            tvCompany = (TextView) view.findViewById(R.id.tv_orderItemCompany);
            tvCreater = (TextView) view.findViewById(R.id.tv_orderItemCreater);
            tvTime = (TextView) view.findViewById(R.id.tv_orderItemTime);
            tvDetail = (TextView) view.findViewById(R.id.tv_orderItemDetail);
            tvPay = (TextView) view.findViewById(R.id.tv_orderItemPay);
        }
    }
}
