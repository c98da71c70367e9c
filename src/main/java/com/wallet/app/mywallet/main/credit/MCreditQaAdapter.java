/*
 * Renders a question list where tapping a row expands its answer below it, with at most one row
 * expanded at a time. getPopView builds answers recursively as plain text, as a three-option
 * question whose chosen option opens its own nested answer, or as a status message picked by the
 * Is90 flag set from outside. expandIndex links binding and clicking: a click records the row and
 * triggers a full rebind. onBindViewHolder then rebuilds the answer only for that row.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.SaveMoneyQaBean;

import java.util.List;

public class MCreditQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SaveMoneyQaBean.DataBean> list;
    /**
     * Position of the expanded row, or -1 when every row is collapsed.
     */
    private int expandIndex = -1;
    /**
     * Picks the status message for answers whose type is neither 0 nor 1. Values 0 and 1 pick the
     * two texts with a bold part; any other value, including the initial -1, picks the fallback
     * text.
     */
    private int Is90 = -1;

    public MCreditQaAdapter(Context context, List<SaveMoneyQaBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QaViewHolder qaViewHolder = (QaViewHolder) holder;
        SaveMoneyQaBean.DataBean dataBean = list.get(position);
        qaViewHolder.tvQuestion.setText(dataBean.getClickStr());
        // Holders are recycled, so any answer left from an earlier binding is cleared before
        // checking whether this row is expanded.
        qaViewHolder.container.removeAllViews();
        if (expandIndex == position) {
            View view = getPopView(dataBean.getPopMsg());
            qaViewHolder.container.addView(view);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));
        }

        qaViewHolder.vContent.setOnClickListener(view -> {
            // Tapping the open row collapses it in place without a rebind. Tapping another row
            // moves expandIndex and rebinds all rows. Example: with row 2 open, tapping row 5 sets
            // expandIndex to 5, and notifyDataSetChanged clears row 2 and rebuilds row 5.
            if (position == expandIndex) {
                expandIndex = -1;
                qaViewHolder.container.removeAllViews();
            } else {
                expandIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the answer view for one PopMsgBean by its type; option answers call back into this
     * method, so nesting depth follows the data.
     */
    private View getPopView(SaveMoneyQaBean.PopMsgBean popMsgBean) {
        if (popMsgBean.getType() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer0, null);
            TextView tvQuestion = view.findViewById(R.id.tv_question);
            tvQuestion.setText(popMsgBean.getMsg());
            return view;
        } else if (popMsgBean.getType() == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer1, null);
            TextView tvQuestion = view.findViewById(R.id.tv_question);
            TextView optionView0 = view.findViewById(R.id.bt_option0);
            TextView optionView1 = view.findViewById(R.id.bt_option1);
            TextView optionView2 = view.findViewById(R.id.bt_option2);
            //有三个选项的情况
            optionView2.setVisibility(View.VISIBLE);
            tvQuestion.setText(popMsgBean.getMsg());
            // Options must hold at least three entries, since indexes 0 to 2 are read without a
            // check.
            optionView0.setText(popMsgBean.getOptions().get(0).getClickStr());
            optionView1.setText(popMsgBean.getOptions().get(1).getClickStr());
            optionView2.setText(popMsgBean.getOptions().get(2).getClickStr());
            // This container belongs to the answer view, so an option replaces only its own nested
            // answer and leaves the outer row untouched.
            LinearLayout container = view.findViewById(R.id.container);
            optionView0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped option turns black and the other two grey to mark the current
                    // choice. The previous nested answer is then swapped for this option's answer,
                    // with the same slide-down animation.
                    optionView0.setTextColor(Color.parseColor("#000000"));
                    optionView1.setTextColor(Color.parseColor("#cccccc"));
                    optionView2.setTextColor(Color.parseColor("#cccccc"));
                    container.removeAllViews();
                    View popView = getPopView(popMsgBean.getOptions().get(0).getPopMsg());
                    container.addView(popView);
                    popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));

                }
            });
            optionView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionView1.setTextColor(Color.parseColor("#000000"));
                    optionView0.setTextColor(Color.parseColor("#cccccc"));
                    optionView2.setTextColor(Color.parseColor("#cccccc"));
                    container.removeAllViews();
                    View popView = getPopView(popMsgBean.getOptions().get(1).getPopMsg());
                    container.addView(popView);
                    popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));

                }
            });
            optionView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionView2.setTextColor(Color.parseColor("#000000"));
                    optionView0.setTextColor(Color.parseColor("#cccccc"));
                    optionView1.setTextColor(Color.parseColor("#cccccc"));
                    container.removeAllViews();
                    View popView = getPopView(popMsgBean.getOptions().get(2).getPopMsg());
                    container.addView(popView);
                    popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));

                }
            });
            return view;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer0, null);
            TextView textView = view.findViewById(R.id.tv_question);
            // Spans are end-exclusive: Is90 of 0 bolds the one character at index 4, and 1 bolds
            // the two characters at indexes 4 and 5.
            if (Is90 == 0) {
                SpannableString ss = new SpannableString("宝宝，你在保护期!");
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(boldSpan, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            } else if (Is90 == 1) {
                SpannableString ss = new SpannableString("宝宝，你不在保护期!");
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                ss.setSpan(boldSpan, 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            } else {
                textView.setText("查询人数过多，过会儿再来看吧");
            }
            return view;
        }
    }

    /**
     * Only stores the flag; rows already bound keep their text until they are rebound, for example
     * after the next expand click.
     */
    public void setIs90(int is90) {
        Is90 = is90;
    }

    /**
     * Static holder with the question label, the answer container and the tappable area.
     */
    static class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;
        private LinearLayout container;
        private View vContent;

        public QaViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            container = itemView.findViewById(R.id.container);
            vContent = itemView.findViewById(R.id.v_content);
        }
    }
}
