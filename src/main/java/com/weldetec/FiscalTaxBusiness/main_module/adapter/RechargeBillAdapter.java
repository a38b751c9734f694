/*
 * Turns recharge bill records into RecyclerView rows, each showing a title, a time and a yuan
 * amount with two decimals. A missing title or time is shown as an empty string instead of being
 * passed on as null. setDatas swaps in the new list and redraws every row at once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeBillBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of the recharge bill list: title, time and amount. It shows the list it is given, which
 * the presenter changes in place before calling notifyDataSetChanged.
 */
public class RechargeBillAdapter extends RecyclerView.Adapter<RechargeBillAdapter.ViewHolder> {
    private final Context context;
    /**
     * Starts as an empty list, so the adapter shows zero rows and can bind safely before setDatas.
     * setDatas may still store null, and getItemCount handles that case.
     */
    private ArrayList<RechargeBillBean.RowsBean> datas = new ArrayList<>();

    public RechargeBillAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(ArrayList<RechargeBillBean.RowsBean> datas) {
        this.datas = datas;
        // Redraws every row at once, because no record of which rows changed is kept.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeBillBean.RowsBean row = datas.get(position);
        // Null title or time is replaced by an empty string, so a recycled row never keeps text
        // from its earlier record.
        holder.tvTitle.setText(row.getTitle() == null ? "" : row.getTitle());
        holder.tvTime.setText(row.getBill_time() == null ? "" : row.getBill_time());
        // Locale.CHINA keeps a dot as the decimal separator on every device. For example, 12.5
        // shows as "¥12.50" and 3.456 rounds to "¥3.46".
        holder.tvMoney.setText(String.format(Locale.CHINA, "¥%.2f", row.getBill_money()));
    }

    @Override
    public int getItemCount() {
        // The list's size is the row count, and a null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * The three text views are found once per inflated row and are final, so recycled rows reuse
     * them without further lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_billTitle);
            tvTime = (TextView) itemView.findViewById(R.id.tv_billTime);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_billMoney);
        }
    }
}
