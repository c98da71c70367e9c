/*
 * Renders the options of one questionnaire question in a RecyclerView, either as lettered text
 * check boxes or as lettered image cards, and reports each counted tap to an
 * OnOptItemClickListener. getItemCount rebuilds optList from the question's five option texts,
 * skipping empty ones, and onBindViewHolder reads from that list, so binding relies on
 * RecyclerView taking the count first. The selection drawn at bind time comes from mAnswerBean,
 * while taps change the views directly. refreshData and setClickable swap in a new question or
 * answer and rebind every row.
 */
package com.wallet.app.mywallet.main.credit.additional;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes are compared with question.getQuestionOptionType(), which getItemViewType also
     * returns as the view type.
     */
    private final int TYPE_TXT = 1;
    private final int TYPE_IMG = 2;
    private final int TYPE_SAQ = 3;
    private Context context;
    private GetQuestionnaireRspBean.RecordBean question;
    /**
     * Holds the non-empty option texts in display order; position i here is also the option index
     * sent to the listener and matched against the answer bean.
     */
    private List<String> optList = new ArrayList<>();
    private String[] chooseGroup;
    /**
     * Labels are prefixed by position; five entries cover the five option slots, so no position
     * can run past the array.
     */
    private String[] optIndexs = new String[]{"A.", "B.", "C.", "D.", "E."};
    /**
     * For single-choice questions this stays true until the first option is tapped; later taps are
     * ignored until refreshData or setClickable resets it.
     */
    private boolean clickable = true;
    /**
     * Used only to draw the initial selection: getIndex for single choice, getMultiIndexs for
     * multiple choice. Taps never update it.
     */
    private SubmitAnswerReqBean.RecordBean mAnswerBean = new SubmitAnswerReqBean.RecordBean();
    /**
     * Called without a null check, so it must be set before the user can tap an option.
     */
    private OnOptItemClickListener onOptItemClickListener;

    public QuestionAdapter(Context context, GetQuestionnaireRspBean.RecordBean question) {
        this.context = context;
        this.question = question;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Any type code other than image, short answer included, gets the check-box layout; short
        // answer never reaches binding because getItemCount returns 0 for it.
        if (i == TYPE_IMG)
            return new ImgViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer_img, viewGroup, false));
        else if (i == TYPE_SAQ)
            return new TxtViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer, viewGroup, false));
        else
            return new TxtViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Branches on the question's type rather than on the holder class, relying on
        // getItemViewType having picked the matching holder; a code that is neither image nor text
        // binds nothing.
        if (question.getQuestionOptionType() == TYPE_IMG) {
            ImgViewHolder holder = (ImgViewHolder) viewHolder;
            holder.tvIndex.setText(optIndexs[i]);
            // Pic size 1 gives a square 180 by 180 dp card; any other value gives a 200 by 150 dp
            // card.
            if (question.getPicSize() == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 180), DensityUtil.dip2px(context, 180));
                holder.card.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 200), DensityUtil.dip2px(context, 150));
                holder.card.setLayoutParams(layoutParams);
            }
            // An image option stores a path joined to the storage base URL with a resize query, so
            // option "a.png" loads ossUrl + "/a.png?x-oss-process=image/resize,w_706".
            String url = UrlConstants.ossUrl + "/" + optList.get(i) + "?x-oss-process=image/resize,w_706";
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.img);
            if (question.getOptionType() == 1) {//单选
                // Rows bound after a pick are disabled, but rows already on screen keep their
                // state, which is why the click handler checks clickable again.
                holder.itemView.setEnabled(clickable);
                if (mAnswerBean.getIndex() == i) {
                    holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                    holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                    holder.ck.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_0));
                    holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                    holder.ck.setVisibility(View.GONE);
                }
                // Only the first tap counts: it highlights this row, locks the adapter and reports
                // the pick as selected. Other rows are not redrawn here, so an earlier highlight
                // stays until the next rebind.
                holder.itemView.setOnClickListener(v -> {
                    if (clickable) {
                        holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                        holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                        holder.ck.setVisibility(View.VISIBLE);
                        clickable = false;
                        onOptItemClickListener.onOptItemClick(i, optList.get(i), true);
                    }
                });
            } else {//多选
                holder.itemView.setEnabled(true);
                if (mAnswerBean.getMultiIndexs() != null && mAnswerBean.getMultiIndexs().size() != 0) {
                    // Stops at the first match; each non-match paints the row unselected, so the
                    // last state written is correct. With saved indexes [0, 2], row 2 is painted
                    // grey at 0, then blue at 2 and the loop breaks.
                    for (Integer index : mAnswerBean.getMultiIndexs()) {
                        if (index == i) {
                            holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                            holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                            holder.ck.setVisibility(View.VISIBLE);
                            // The tag holds this row's selected state so the click handler can
                            // toggle it without reading the answer bean.
                            holder.itemView.setTag(true);
                            break;
                        } else {
                            holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_0));
                            holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                            holder.ck.setVisibility(View.GONE);
                            holder.itemView.setTag(false);
                        }
                    }

                } else {
                    holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_0));
                    holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                    holder.ck.setVisibility(View.GONE);
                    holder.itemView.setTag(false);
                }
                // Flips the tag and the highlight, then reports the new state, so the listener
                // gets true when an option is added and false when it is removed.
                holder.itemView.setOnClickListener(v -> {
                    if ((boolean) ((ImgViewHolder) holder).itemView.getTag()) {
                        holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_0));
                        holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                        holder.ck.setVisibility(View.GONE);
                        ((ImgViewHolder) holder).itemView.setTag(false);
                    } else {
                        holder.tvIndex.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                        holder.card.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                        holder.ck.setVisibility(View.VISIBLE);
                        ((ImgViewHolder) holder).itemView.setTag(true);
                    }
                    onOptItemClickListener.onOptItemClick(i, optList.get(i), (boolean) ((ImgViewHolder) holder).itemView.getTag());
                });
            }
        } else if (question.getQuestionOptionType() == TYPE_TXT) {
            TxtViewHolder holder = (TxtViewHolder) viewHolder;
            // For example, the second non-empty option is shown as "B." followed by its text.
            holder.ck.setText(optIndexs[i] + optList.get(i));
            if (question.getOptionType() == 1) {//单选
                holder.ck.setEnabled(clickable);
                if (mAnswerBean.getIndex() == i) {
                    holder.ck.setChecked(true);
                } else {
                    holder.ck.setChecked(false);
                }
                // A CheckBox toggles itself before this listener runs. While clickable, forcing
                // checked stops a re-tapped box from unchecking; once locked, toggling back undoes
                // the automatic change so the row looks untouched.
                holder.ck.setOnClickListener(v -> {
                    if (clickable) {
                        holder.ck.setChecked(true);
                        clickable = false;
                        onOptItemClickListener.onOptItemClick(i, optList.get(i), true);
                    } else {
                        holder.ck.setChecked(!holder.ck.isChecked());
                    }
                });
            } else {
                holder.ck.setEnabled(true);
                if (mAnswerBean.getMultiIndexs() != null && mAnswerBean.getMultiIndexs().size() != 0) {
                    // Same first-match loop as the image branch, so the box stays checked only
                    // when a saved index equals this position.
                    for (Integer index : mAnswerBean.getMultiIndexs()) {
                        if (index == i) {
                            holder.ck.setChecked(true);
                            break;
                        } else {
                            holder.ck.setChecked(false);
                        }
                    }
                } else {
                    holder.ck.setChecked(false);
                }

                // isChecked already reflects the toggle made by the tap, so the listener receives
                // the new state.
                holder.ck.setOnClickListener(v -> {
                    onOptItemClickListener.onOptItemClick(i, optList.get(i), holder.ck.isChecked());
                });
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, the question's option type code.
        return question.getQuestionOptionType();
    }


    /**
     * Resets the single-choice lock for the new question; a null answer becomes a new bean so
     * later getIndex and getMultiIndexs calls have an object to read.
     */
    public void refreshData(GetQuestionnaireRspBean.RecordBean question, SubmitAnswerReqBean.RecordBean answerBean) {
        this.question = question;
        this.clickable = true;
        mAnswerBean = answerBean == null ? new SubmitAnswerReqBean.RecordBean() : answerBean;
        notifyDataSetChanged();
    }

    /**
     * Unlike refreshData, keeps the current question and sets the lock as given; passing false
     * shows the answer with single-choice taps blocked.
     */
    public void setClickable(boolean clickable, SubmitAnswerReqBean.RecordBean answerBean) {
        this.clickable = clickable;
        mAnswerBean = answerBean == null ? new SubmitAnswerReqBean.RecordBean() : answerBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Short-answer questions show no options.
        if (question.getQuestionOptionType() == TYPE_SAQ)
            return 0;
        else {
            // Rebuilt on every call from the five slots, dropping null or empty texts: slots "x",
            // "", "y", null, null give two rows, x at 0 and y at 1, so positions are not slot
            // numbers.
            chooseGroup = new String[]{question.getOptionText1(), question.getOptionText2(), question.getOptionText3(), question.getOptionText4(), question.getOptionText5()};
            optList.clear();
            for (int i = 0; i < chooseGroup.length; i++) {
                if (!TextUtils.isEmpty(chooseGroup[i]))
                    optList.add(chooseGroup[i]);
            }
            return optList.size();
        }
    }

    static class TxtViewHolder extends RecyclerView.ViewHolder {
        private CheckBox ck;

        public TxtViewHolder(@NonNull View view) {
            super(view);
            ck = view.findViewById(R.id.ck);
        }
    }

    /**
     * The card's border, the check mark and the label colour together show whether this image
     * option is selected.
     */
    static class ImgViewHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex;
        private ImageView img;
        private ImageView ck;
        private CardView card;

        public ImgViewHolder(@NonNull View view) {
            super(view);
            tvIndex = view.findViewById(R.id.tv_index);
            img = view.findViewById(R.id.iv_img);
            ck = view.findViewById(R.id.iv_checked);
            card = view.findViewById(R.id.card);
        }
    }

    interface OnOptItemClickListener {
        /**
         * postion is the index in optList, txt is the option text or image path, and markEnable
         * tells whether the option is now selected.
         */
        void onOptItemClick(int postion, String txt, boolean markEnable);
    }

    public void setOnOptItemClickListener(OnOptItemClickListener onOptItemClickListener) {
        this.onOptItemClickListener = onOptItemClickListener;
    }
}
