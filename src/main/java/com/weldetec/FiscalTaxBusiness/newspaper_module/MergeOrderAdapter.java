/*
 * Shows merge candidate orders in rows inflated from item_merge_order. Each bind writes the
 * caption and name, order number, time, address and a choose icon from the row's data. The adapter
 * only reads isChoose, so whoever handles onItemClick must change the flag and notify the adapter
 * for the icon to switch. The list is held by reference and may be null, which gives an empty
 * list.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;

import java.util.List;

/**
 * Earlier newspaper orders that can be merged with the new one. A row tap goes to the listener;
 * the row's isChoose flag draws the choose icon.
 */
public class MergeOrderAdapter extends RecyclerView.Adapter<MergeOrderAdapter.ViewHolder> {

    private Context context;
    private List<MergeOrderBean.RowsBean> datas;
    private ClickListener listener;

    /**
     * The listener is required, because the row click calls it without a null check.
     */
    public MergeOrderAdapter(Context context, List<MergeOrderBean.RowsBean> datas, ClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merge_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MergeOrderBean.RowsBean data = datas.get(position);
        // Two spaces separate caption and name, and a null part prints as the text null.
        holder.tvCaption.setText(data.getCaption() + "  " + data.getName());
        holder.tvOrderNum.setText("订单号：" + data.getOrder_num());
        holder.tvTime.setText(data.getCreate_time());
        holder.tvAddress.setText("收报地址：" + data.getAddress());
        // The icon follows the flag on every bind.
        holder.ivChoose.setImageResource(data.isChoose ? R.mipmap.xinxiyulan_icon_xuanze : R.mipmap.xinxiyulan_icon_weixuanze);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the index the row had when it was last bound.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return datas == null ? 0 : datas.size();
    }

    public interface ClickListener {
        void onItemClick(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivChoose;
        TextView tvCaption;
        TextView tvOrderNum;
        TextView tvTime;
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            ivChoose = (ImageView) view.findViewById(R.id.iv_mergeChoose);
            tvCaption = (TextView) view.findViewById(R.id.tv_mergeCaption);
            tvOrderNum = (TextView) view.findViewById(R.id.tv_mergeOrderNum);
            tvTime = (TextView) view.findViewById(R.id.tv_mergeTime);
            tvAddress = (TextView) view.findViewById(R.id.tv_mergeAddress);
        }
    }
}
