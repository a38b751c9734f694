/*
 * A RecyclerView adapter that shows one company name per row and reports the name of the tapped
 * row to an optional Listener. The rows come from a list that callers reach through getData.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.DimSearchCompanyBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyAdapter extends RecyclerView.Adapter<SearchCompanyAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_companyName)
        TextView tvItemCompanyName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts empty, so the list shows no rows until a caller adds items through getData.
     */
    private List<DimSearchCompanyBean.ResultBean> data = new ArrayList<>();
    private Context context;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public SearchCompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the backing list itself. Callers add or clear items in it directly, and RecyclerView
     * shows the change only after the adapter is notified.
     */
    public List<DimSearchCompanyBean.ResultBean> getData() {
        return data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured as final, so the click handler reads the item at that index when it
        // is clicked.
        holder.tvItemCompanyName.setText(data.get(position).getName());
        holder.tvItemCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setListener has been given a listener.
                if (listener != null) {
                    listener.onItemclickListener(data.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Listener {
        void onItemclickListener(String getName);
    }
}
