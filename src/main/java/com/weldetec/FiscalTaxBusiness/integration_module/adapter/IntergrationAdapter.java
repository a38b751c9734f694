/*
 * Turns a list of points records into RecyclerView rows, one row per record, each showing the
 * earning type, the creation time and the score with a leading plus sign. setDatas only stores the
 * reference and never notifies, so a caller that sets or changes the list must call
 * notifyDataSetChanged itself before the rows refresh.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.integration_module.bean.IntegrationOrderBean;

import java.util.ArrayList;

/**
 * Points rows: what earned them, when, and the points. Shows the caller's list itself.
 */
public class IntergrationAdapter extends RecyclerView.Adapter<IntergrationAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setDatas is called. getItemCount reports zero rows for null, so onBindViewHolder
     * never reads from a missing list.
     */
    private ArrayList<IntegrationOrderBean.Rows> datas;

    public IntergrationAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(ArrayList<IntegrationOrderBean.Rows> datas) {
        // Stores the reference without notifying the RecyclerView, so rows already on screen keep
        // their old content until the caller notifies.
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params, and
        // leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integration, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegrationOrderBean.Rows data = datas.get(position);
        holder.tvType.setText(data.integration_type);
        holder.tvTime.setText(data.create_time);
        // The score is joined after a literal plus sign, so a score of 5 shows as "+5".
        holder.tvScore.setText("+" + data.score);
    }

    @Override
    public int getItemCount() {
        // The list's size is the row count, so a null or empty list gives an empty view.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the three text views found once per inflated row, so rebinding a recycled row skips
     * the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_integrationItemType);
            tvTime = (TextView) view.findViewById(R.id.tv_integrationItemTime);
            tvScore = (TextView) view.findViewById(R.id.tv_integrationItemScore);
        }
    }
}
