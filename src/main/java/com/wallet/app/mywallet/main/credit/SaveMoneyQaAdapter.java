/*
 * Shows a RecyclerView list of tappable questions in which at most one row is expanded at a time.
 * Tapping a row records its position, rebinds the whole list and builds that row's answer with
 * createAnswerView. Answers nest: type 0 is plain text, type 1 offers three options that each open
 * a further answer inside it, and any other type shows a protection status message. That message
 * reads protectionStatus when the answer view is built, so setProtectionStatus must be called
 * before the answer is opened for the value to show.
 */
package com.wallet.app.mywallet.main.credit;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.SaveMoneyQaBean;

import java.util.List;

public class SaveMoneyQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SaveMoneyQaBean.DataBean> dataList;
    private Context context;
    /**
     * Index of the expanded row, or -1 when none is expanded; holding a single index is what
     * limits expansion to one row.
     */
    private int selectedPosition = -1;
    /**
     * Only 0 and 1 select a status message, so the default -1 falls through to the busy-query
     * text.
     */
    private int protectionStatus = -1;

    public SaveMoneyQaAdapter(Context context, List<SaveMoneyQaBean.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QaViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_save_money_qa_item, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final QaViewHolder qaViewHolder = (QaViewHolder) holder;
        final SaveMoneyQaBean.DataBean bean = dataList.get(position);

        qaViewHolder.questionView.setText(bean.getClickStr());

        // 清除之前的答案视图
        qaViewHolder.optionContainer.removeAllViews();

        // 如果当前位置是选中状态，添加答案视图
        if (selectedPosition == position) {
            // The answer is rebuilt from scratch on every bind, so any option picked inside a
            // nested answer is lost whenever the list is refreshed.
            View answerView = createAnswerView(bean.getPopMsg());
            qaViewHolder.optionContainer.addView(answerView);
            answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));
        }

        // 设置点击事件
        qaViewHolder.contentView.setOnClickListener(v -> {
            // position is the value captured at bind time. Collapsing only clears this holder,
            // because no other row is open; expanding calls notifyDataSetChanged so the previously
            // open row rebinds, no longer matches selectedPosition, and closes.
            if (position == selectedPosition) {
                // 点击已选中的项，取消选中
                selectedPosition = -1;
                qaViewHolder.optionContainer.removeAllViews();
            } else {
                // 点击新的项，更新选中位置
                selectedPosition = position;
                notifyDataSetChanged(); // 刷新界面
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Chooses the layout by popMsg type and calls itself for option answers, so nesting goes as
     * deep as the data does.
     */
    private View createAnswerView(SaveMoneyQaBean.PopMsgBean popMsg) {
        if (popMsg.getType() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer0, null);
            TextView questionView = view.findViewById(R.id.tv_question);
            questionView.setText(popMsg.getMsg());
            return view;
        } else if (popMsg.getType() == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer1, null);
            TextView questionView = view.findViewById(R.id.tv_question);
            final TextView btOption0 = view.findViewById(R.id.bt_option0);
            final TextView btOption1 = view.findViewById(R.id.bt_option1);
            final TextView btOption2 = view.findViewById(R.id.bt_option2);
            btOption2.setVisibility(View.VISIBLE);
            questionView.setText(popMsg.getMsg());
            // The options list needs at least three entries; get(2) throws
            // IndexOutOfBoundsException on a shorter list.
            btOption0.setText(popMsg.getOptions().get(0).getClickStr());
            btOption1.setText(popMsg.getOptions().get(1).getClickStr());
            btOption2.setText(popMsg.getOptions().get(2).getClickStr());

            final LinearLayout container = view.findViewById(R.id.container);

            //设置三个选项按钮的点击事件
            btOption0.setOnClickListener(v -> {
                // The tapped option turns black and the other two gray to mark the current choice;
                // clearing the container keeps only one nested answer visible.
                btOption0.setTextColor(Color.parseColor("#000000"));
                btOption1.setTextColor(Color.parseColor("#cccccc"));
                btOption2.setTextColor(Color.parseColor("#cccccc"));
                container.removeAllViews();
                View answerView = createAnswerView(popMsg.getOptions().get(0).getPopMsg());
                container.addView(answerView);
                answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));
            });
            btOption1.setOnClickListener(v -> {
                btOption0.setTextColor(Color.parseColor("#cccccc"));
                btOption1.setTextColor(Color.parseColor("#000000"));
                btOption2.setTextColor(Color.parseColor("#cccccc"));
                container.removeAllViews();
                View answerView = createAnswerView(popMsg.getOptions().get(1).getPopMsg());
                container.addView(answerView);
                answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));
            });
            btOption2.setOnClickListener(v -> {
                btOption0.setTextColor(Color.parseColor("#cccccc"));
                btOption1.setTextColor(Color.parseColor("#cccccc"));
                btOption2.setTextColor(Color.parseColor("#000000"));
                container.removeAllViews();
                View answerView = createAnswerView(popMsg.getOptions().get(2).getPopMsg());
                container.addView(answerView);
                answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in));
            });
            return view;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer0, null);
            TextView questionView = view.findViewById(R.id.tv_question);
            // The span [4,5) covers the single character at index 4, "在"; the next branch bolds
            // [4,6), "不在", so the bold marks the words that differ between the two messages.
            if (protectionStatus == 0) {
                SpannableString builder = new SpannableString("宝宝，你在保护期!");
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(styleSpan, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                questionView.setText(builder);
            } else if (protectionStatus == 1) {
                SpannableString builder = new SpannableString("宝宝，你不在保护期!");
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(styleSpan, 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                questionView.setText(builder);
            } else {
                // Reached for any value other than 0 or 1, including the initial -1.
                questionView.setText("查询人数过多，过会儿再来看吧");
            }
            return view;
        }
    }

    /**
     * No refresh is triggered here; the new value appears only the next time createAnswerView
     * runs, on a rebind of the open row or an option tap.
     */
    public void setProtectionStatus(int protectionStatus) {
        this.protectionStatus = protectionStatus;
    }

    /**
     * Caches the row views by id: contentView takes the tap that toggles the row, and
     * optionContainer holds the answer view added during binding.
     */
    static class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView questionView;
        private LinearLayout optionContainer;
        private View contentView;

        public QaViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tv_question);
            optionContainer = itemView.findViewById(R.id.container);
            contentView = itemView.findViewById(R.id.v_content);
        }
    }
}
