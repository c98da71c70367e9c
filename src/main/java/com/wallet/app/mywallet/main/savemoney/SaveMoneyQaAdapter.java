/*
 * Lists the saving questions and shows the answer of at most one question at a time, tracked by
 * expandedPosition. createAnswerView builds answers from PopMsgBean, and they may nest: a
 * two-option answer builds the chosen option's own PopMsgBean into its container, so a reply can
 * lead to another question. Expanding an item rebinds the whole list, and binding clears each
 * answer container and rebuilds only the expanded one.
 */
package com.wallet.app.mywallet.main.savemoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.SaveMoneyQaBean;
import com.wallet.app.mywallet.main.bank.AddBankActivity;

import java.util.List;

public class SaveMoneyQaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SaveMoneyQaBean.DataBean> dataList;
    /**
     * A value of -1 means no item is expanded.
     */
    private int expandedPosition = -1; // 记录当前展开的Item位置
    private Context context;
    public SaveMoneyQaAdapter(Context mContext, List<SaveMoneyQaBean.DataBean> dataBeanList){
        this.dataList = dataBeanList;
        this.context = mContext;
    }

    /**
     * The layout is chosen by type: 0 is plain text, 1 is a question with two options, and any
     * other value shows text with a button that opens AddBankActivity. Type 1 reads options 0 and
     * 1, so its data needs at least two options.
     */
    private View createAnswerView(SaveMoneyQaBean.PopMsgBean popMsg){
        if(popMsg.getType()==0){
            View addView = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer0,null);
            TextView tvQuestion = addView.findViewById(R.id.tv_question);
            tvQuestion.setText(popMsg.getMsg());
            return addView;
        }else if(popMsg.getType()==1){
            View addView1 = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer1,null);
            TextView tvQuestion = addView1.findViewById(R.id.tv_question);
            TextView btOption0 = addView1.findViewById(R.id.bt_option0);
            TextView btOption1 = addView1.findViewById(R.id.bt_option1);
            tvQuestion.setText(popMsg.getMsg());
            btOption0.setText(popMsg.getOptions().get(0).getClickStr());
            btOption1.setText(popMsg.getOptions().get(1).getClickStr());
            LinearLayout linContainer = addView1.findViewById(R.id.container);

            btOption0.setOnClickListener(v->onOption0Clicked(btOption0,btOption1,linContainer,popMsg,v));
            btOption1.setOnClickListener(v->onOption1Clicked(btOption1,btOption0,linContainer,popMsg,v));
            return addView1;
        }else {
            View addView2 = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_answer2,null);
            TextView tvQuestion = addView2.findViewById(R.id.tv_question);
            tvQuestion.setText(popMsg.getMsg());
            TextView btOption1 = addView2.findViewById(R.id.bt_option1);
            btOption1.setOnClickListener(v->onAddCardClicked(v));
            return addView2;
        }
    }

    /**
     * Shows option 0 as chosen in black and option 1 in gray. It then replaces whatever answer was
     * under this question with option 0's answer, so switching options never stacks two answers.
     */
    private void onOption0Clicked(TextView btOption0,TextView btOption1,LinearLayout linContainer,SaveMoneyQaBean.PopMsgBean popMsg,View v){
        btOption0.setTextColor(Color.parseColor("#000000"));
        btOption1.setTextColor(Color.parseColor("#cccccc"));
        linContainer.removeAllViews();

        View answerView = createAnswerView(popMsg.getOptions().get(0).getPopMsg());
        linContainer.addView(answerView);
        answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in)); // 下滑动画
    }

    /**
     * Mirrors onOption0Clicked for option 1; the arguments are swapped so the first TextView is
     * always the chosen one.
     */
    private void onOption1Clicked(TextView btOption1,TextView btOption0,LinearLayout linContainer,SaveMoneyQaBean.PopMsgBean popMsg,View v){
        btOption1.setTextColor(Color.parseColor("#000000"));
        btOption0.setTextColor(Color.parseColor("#cccccc"));
        linContainer.removeAllViews();
        View answerView = createAnswerView(popMsg.getOptions().get(1).getPopMsg());
        linContainer.addView(answerView);
        answerView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in)); // 下滑动画
    }

    private void onAddCardClicked(View v){
        // Starts the add-card screen with the Context the adapter was given.
        Intent intent = new Intent(context,AddBankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Collapsing touches only this holder's container, while expanding calls notifyDataSetChanged
     * so the previously open item is rebound and cleared too. Example: item 2 is open and item 5
     * is tapped, so expandedPosition becomes 5, 2 loses its answer and 5 gets one; tapping 5 again
     * sets it to -1.
     */
    private void onItemClicked(int position,QaViewHolder holder,View v){
        if (position == expandedPosition) {
            // 如果是已展开的Item则收起
            expandedPosition = -1;
            holder.answerContainer.removeAllViews();

        } else {
            // 否则展开当前Item，并收起之前展开的Item
            expandedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if(dataList==null){
            return 0;
        }
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        QaViewHolder holder = (QaViewHolder)viewHolder ;
        SaveMoneyQaBean.DataBean dataBean = dataList.get(position);
        holder.questionText.setText(dataBean.getClickStr());
        // Holders are reused, so a container may still hold another row's answer; clearing it
        // first keeps answers from carrying over between rows.
        holder.answerContainer.removeAllViews();
        // 如果当前Item已展开，则显示下拉菜单
        if (expandedPosition == position) {
            View answerView = createAnswerView(dataBean.getPopMsg());
            holder.answerContainer.addView(answerView);
            Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down_in); // 下滑动画
            answerView.startAnimation(slideDown);
        }
        // 处理点击事件
        holder.contentView.setOnClickListener(v -> onItemClicked(position,holder,v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_save_money_qa_item,parent,false);
        return new QaViewHolder(view);
    }



    /**
     * Holds the question text, the container that receives answer views, and the clickable area
     * that toggles expansion.
     */
    static class QaViewHolder extends RecyclerView.ViewHolder {
        private TextView questionText;
        private LinearLayout answerContainer;
        private View contentView;
        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            answerContainer = itemView.findViewById(R.id.container);
            contentView = itemView.findViewById(R.id.v_content);
        }
    }
}
