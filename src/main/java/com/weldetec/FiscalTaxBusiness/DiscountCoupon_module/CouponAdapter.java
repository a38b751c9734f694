/*
 * Supplies coupon rows to a RecyclerView and draws each one as a title, an expiry date, an amount,
 * a collapsible usage-rule line and a use button. The host supplies the list with setDatas and a
 * listener with setListener. setDatas does not notify the list, so the host must call
 * notifyDataSetChanged afterwards. The isFail flag is set in the constructor and switches every
 * row between the usable and the expired look. Tapping a row's rule area flips showRule on that
 * row object and redraws the whole list.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.R;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    private final Context context;
    /**
     * Holds the caller's list by reference and is null until setDatas is called, in which case
     * getItemCount reports zero rows.
     */
    private ArrayList<CouponBean.Rows> datas;
    private OnClickListener listener;
    /**
     * Has no setter, so switching between the usable and the expired look means building a new
     * adapter.
     */
    private boolean isFail;  // true 过期

    public void setDatas(ArrayList<CouponBean.Rows> datas) {
        this.datas = datas;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public CouponAdapter(Context context, boolean isFail) {
        this.context = context;
        this.isFail = isFail;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listeners below capture this exact row object.
        final CouponBean.Rows data = datas.get(position);
        holder.tvCouponTitle.setText(data.type_str);
        holder.tvVavidTime.setText("有效期至：" + data.failure_time);
        holder.tvPrice.setText(data.value + "");

        // The expanded state lives on the data row rather than on the holder, so it survives view
        // recycling; both branches set visibility and icon because a recycled holder still carries
        // the previous row's settings.
        if(data.showRule) {
            holder.tvRuleShow.setVisibility(View.VISIBLE);
            holder.ivRuleShowIcon.setImageResource(R.mipmap.dingdan_icon_shouqi);
        } else {
            holder.tvRuleShow.setVisibility(View.GONE);
            holder.ivRuleShowIcon.setImageResource(R.mipmap.dingdan_icon_xiala);

        }

        // type must be non-null here; any value other than the two codes gets empty rule text, so
        // a recycled view never shows another row's text.
        if (data.type.equals(Constant.COUPON_TYPE_GRZS)) {
            holder.tvRuleShow.setText("此优惠券仅限于购买个人数字证书");
        } else if (data.type.equals(Constant.COUPON_TYPE_QYZS)) {
            holder.tvRuleShow.setText("此优惠券仅限于购买企业数字证书");
        } else {
            holder.tvRuleShow.setText("");
        }

        // Expired rows hide the use button and grey both the amount and its symbol; usable rows
        // restore all three, again for recycled holders.
        if (isFail) {
            holder.tvUse.setVisibility(View.GONE);
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black_min));
            holder.tvPriceIcon.setTextColor(ContextCompat.getColor(context, R.color.black_min));
        } else {
            holder.tvUse.setVisibility(View.VISIBLE);
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.tvPriceIcon.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // Listeners are replaced on every bind so they point at the current row; the listener
        // field is read at click time, so setListener may be called after binding.
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onUseClick(data);
            }
        });

        holder.llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.showRule = !data.showRule;
                // Redrawing the whole list re-runs onBindViewHolder, which applies the flipped
                // showRule to the text and the icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnClickListener {
        public void onUseClick(CouponBean.Rows data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_couponTitle)
        TextView tvCouponTitle;
        @BindView(R.id.tv_vavidTime)
        TextView tvVavidTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.ll_rule)
        LinearLayout llRule;
        @BindView(R.id.iv_ruleShowIcon)
        ImageView ivRuleShowIcon;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.tv_ruleshow)
        TextView tvRuleShow;
        @BindView(R.id.tv_rulebtn)
        TextView tvRulebtn;
        @BindView(R.id.tv_priceIcon)
        TextView tvPriceIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
