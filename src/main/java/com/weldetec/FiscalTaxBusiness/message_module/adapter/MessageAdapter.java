/*
 * Binds a list of message rows to RecyclerView items inflated from item_message and forwards taps
 * to a listener that is set after construction. onBindViewHolder fills each ViewHolder's four
 * TextViews from the row at that position and attaches fresh click and long-click handlers that
 * capture the row. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.weldetec.FiscalTaxBusiness.message_module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.message_module.bean.Messages;

import java.util.ArrayList;

/**
 * Message rows: title, time, content and an unread mark. A tap goes to onClick with the row
 * view's id, a long press to onItemLongClick.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not copied, and it must not be null because getItemCount
     * reads its size.
     */
    private ArrayList<Messages.Rows> datas;
    private Context context;
    private OnClickListener listener;

    public MessageAdapter(ArrayList<Messages.Rows> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Messages.Rows data = datas.get(position);
        holder.tvTitle.setText(data.title);
        holder.tvTime.setText(data.create_time);
        holder.tvContent.setText(data.content);
        // Only the exact string "1" hides the unread mark; null or any other value shows it, and
        // calling equals on the literal avoids a null dereference.
        holder.tvUnread.setVisibility("1".equals(data.onread) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setListener has been called.
                if (listener != null) {
                    // v is the item view, so this passes the row root's id, which is the same for
                    // every row.
                    listener.onClick(v.getId(), data);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position, data);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnClickListener {
        void onClick(int viewId, Messages.Rows rows);

        void onItemClick(int position, Messages.Rows rows);

        void onItemLongClick(int position, Messages.Rows rows);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvUnread;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_messageItemTitle);
            tvTime = (TextView) view.findViewById(R.id.tv_messageItemTime);
            tvContent = (TextView) view.findViewById(R.id.tv_messageItemContent);
            tvUnread = (TextView) view.findViewById(R.id.tv_messageItemUnread);
        }
    }
}
