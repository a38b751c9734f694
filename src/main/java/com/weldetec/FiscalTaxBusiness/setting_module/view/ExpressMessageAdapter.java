/*
 * Shows a list of AddressBean.Rows in a RecyclerView, with one inflated item_express_address view
 * per row. Taps on a row's set-default, edit and delete texts, and on the row itself, become calls
 * on a single Listener. Callers change the list through getData, and onBindViewHolder reads it
 * again each time a row is bound.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows: receiver, phone, region and address, with 设为默认 / 编辑 / 删除 and a row tap.
 */
public class ExpressMessageAdapter extends RecyclerView.Adapter<ExpressMessageAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until a caller fills the list and notifies the adapter.
     */
    private List<AddressBean.Rows> data = new ArrayList<>();
    /**
     * May stay null; every click handler checks it and then does nothing.
     */
    private Listener listener;

    public ExpressMessageAdapter(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list. Callers that change it must notify the adapter themselves.
     */
    public List<AddressBean.Rows> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the RecyclerView's
        // layout params without adding it to the parent here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_express_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // row and position are final so the click listeners below can capture them; they report
        // the position this holder was bound at.
        final AddressBean.Rows row = data.get(position);
        holder.tvName.setText(row.user_name);
        holder.tvPhone.setText(row.phone);
        // District and street address are joined with one space, so district "A" and address "B 1"
        // show as "A B 1".
        holder.tvAddress.setText(row.district + " " + row.address);
        // Calling equals on the constant keeps a null acquiesce_in from throwing; only the exact
        // string "1" marks the default address, and any other value shows the set-default label.
        boolean isDefault = "1".equals(row.acquiesce_in);
        holder.tvSetDefault.setText(isDefault ? "默认地址" : "设为默认");
        holder.tvSetDefault.setTextColor(isDefault ? 0xFFFF9500 : 0xFF666666);
        // Set-default and delete hand back the index, so the listener looks the row up in getData,
        // while edit hands back the row object itself.
        holder.tvSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetDefaultClick(position);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(row);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Listener {
        void onSetDefaultClick(int position);

        void onDeleteClick(int position);

        void onEditClick(AddressBean.Rows addressInfo);

        void onItemClick(int positon);
    }

    /**
     * Looks up the six text views once per inflated item, so binding only sets text and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvSetDefault;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_addressItemName);
            tvPhone = (TextView) view.findViewById(R.id.tv_addressItemPhone);
            tvAddress = (TextView) view.findViewById(R.id.tv_addressItemAddress);
            tvSetDefault = (TextView) view.findViewById(R.id.tv_addressItemSetDefault);
            tvEdit = (TextView) view.findViewById(R.id.tv_addressItemEdit);
            tvDelete = (TextView) view.findViewById(R.id.tv_addressItemDelete);
        }
    }
}
