/*
 * Renders bill detail entries in a RecyclerView. Each row is inflated from item_bill_detail and
 * filled from the entry at its position. Because the list is read directly, changes to it appear
 * only after the caller notifies the adapter.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.bill_module.bean.DetailBean;

import java.util.ArrayList;

/**
 * Bill line items: title, time and amount. Shows the caller's list itself.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DetailBean.DataModelBean.BillDetailListBean> datas;

    public DetailAdapter(Context context, ArrayList<DetailBean.DataModelBean.BillDetailListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bill_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DetailBean.DataModelBean.BillDetailListBean data = datas.get(position);
        // Falls back to the name only when the title is null, so an empty title still wins.
        holder.tvTitle.setText(data.getTitle() != null ? data.getTitle() : data.getName());
        holder.tvTime.setText(data.getBill_time());
        // The amount is prefixed with the full-width yen sign and printed as getBill_money returns
        // it; for example, 12.5 becomes "￥12.5".
        holder.tvMoney.setText("￥" + data.getBill_money());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and never reads it.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_billItemTitle);
            tvTime = (TextView) view.findViewById(R.id.tv_billItemTime);
            tvMoney = (TextView) view.findViewById(R.id.tv_billItemMoney);
        }
    }
}
