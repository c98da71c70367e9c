/*
 * Binds each message record to one row showing its title, its reformatted creation time and its
 * content. The list is the activity's own instance, so the rows follow its refills once the
 * activity calls notifyDataSetChanged. Every row uses the same layout and view holder.
 */
package com.wallet.app.mywallet.setting.newscenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;

import java.util.List;

import app.util.DateUtil;

/**
 * 消息中心适配器
 */
public class NewsCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MessageResBean.RecordListBean> data;
    public NewsCenterAdapter(Context context, List<MessageResBean.RecordListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageResBean.RecordListBean bean = data.get(position);
        // The cast holds because onCreateViewHolder only ever returns a MessageViewHolder.
        MessageViewHolder messageViewHolder = (MessageViewHolder)holder;
        messageViewHolder.titleView.setText(bean.getMsgTtl());
        // The stored creation time string is parsed to a timestamp and then formatted again for
        // display.
        long date = DateUtil.parseDateTime(bean.getCreatedTm());
        messageViewHolder.timeView.setText(DateUtil.formatDateTime(date));
        messageViewHolder.messageView.setText(bean.getMsgContent());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // parameters and leaves attaching to RecyclerView.
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.news_center_layout,parent,false));
    }

    /**
     * Looks up the three text views once per row so binding does not repeat findViewById.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView messageView;
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
            messageView = itemView.findViewById(R.id.message);
        }
    }
}
