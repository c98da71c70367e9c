/*
 * Shows the options of one questionnaire question as text check boxes or as image cards, and
 * reports each pick to an OptionChangeListener. The owner supplies the question and any earlier
 * answer through setData or setAnswer. getItemCount filters the five option texts down to the
 * non-empty ones. onBindViewHolder indexes that filtered list by position and marks the options
 * found in the answer. Single-choice questions lock after the first pick through the enabled flag,
 * while multi-choice options toggle freely. Every click handler calls the listener, so it must be
 * set before the user can tap.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.entity.reqmodle.SubmitAnswerReqBean;
import com.wallet.app.mywallet.entity.resmodle.GetQuestionnaireRspBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;

public class QuestionnaireAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values of the question's option type: 1 renders check boxes, 2 renders image cards and 3
     * renders no rows. The same values serve as view types.
     */
    private final int TYPE_CHECK = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_HIDDEN = 3;

    private Context context;
    private GetQuestionnaireRspBean.RecordBean question;
    /**
     * Starts as an empty answer, so binding never reads a null answer.
     */
    private SubmitAnswerReqBean.RecordBean answer = new SubmitAnswerReqBean.RecordBean();
    private OptionChangeListener optionListener;

    /**
     * Holds the non-empty option texts in their original order and is rebuilt in getItemCount.
     * Positions in bind and in listener calls index this list, not the five raw slots.
     */
    private List<String> visibleOptionTexts = new ArrayList<>();
    private String[] optionTexts;
    /**
     * Five labels, one per raw option slot. A row's label follows its filtered position, so with
     * option 2 empty, the third option shows as B.
     */
    private String[] optionLabels = {"A.", "B.", "C.", "D.", "E."};

    /**
     * For single-choice questions this stays true until the user makes a pick. Bind copies it onto
     * the option views.
     */
    private boolean enabled = true;


    public QuestionnaireAnswerAdapter(Context context, GetQuestionnaireRspBean.RecordBean question) {
        this.context = context;
        this.question = question;
    }

    @Override
    public int getItemCount() {
        // Hidden questions return before the lists are rebuilt.
        if (question.getQuestionOptionType() == TYPE_HIDDEN) {
            return 0;
        }
        // The lists are rebuilt on every call. visibleOptionTexts, which bind and the click
        // handlers read, therefore follows whichever question was counted last.
        optionTexts = new String[] {
                question.getOptionText1(),
                question.getOptionText2(),
                question.getOptionText3(),
                question.getOptionText4(),
                question.getOptionText5()
        };
        visibleOptionTexts.clear();
        for (int i=0; i<optionTexts.length; i++) {
            // Empty and null texts are dropped: {"Yes", "", "No", null, null} gives ["Yes", "No"]
            // and a count of 2.
            if (!TextUtils.isEmpty(optionTexts[i])) {
                visibleOptionTexts.add(optionTexts[i]);
            }
        }
        return visibleOptionTexts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of a question shares one type, taken from the question and not from the
        // position.
        return this.question.getQuestionOptionType();
    }

    public void setData(GetQuestionnaireRspBean.RecordBean question, SubmitAnswerReqBean.RecordBean answer) {
        this.question = question;
        this.enabled = true;
        // A new question always starts unlocked, and a null answer becomes an empty one so bind
        // can read it.
        this.answer = answer == null ? new SubmitAnswerReqBean.RecordBean() : answer;
        notifyDataSetChanged();
    }

    public void setAnswer(boolean enabled, SubmitAnswerReqBean.RecordBean answer) {
        // Unlike setData, the caller sets the lock here. Passing false shows a single-choice
        // answer with its options disabled.
        this.enabled = enabled;
        this.answer = answer == null ? new SubmitAnswerReqBean.RecordBean() : answer;
        notifyDataSetChanged();
    }

    public void setOptionListener(OptionChangeListener optionListener) {
        this.optionListener = optionListener;
    }

    private void onSingleOptionClick(ImageOptionViewHolder viewHolder, int position, View v) {
        // Only the tapped card is restyled. The other cards keep their look until the next bind.
        if (enabled) {
            // 选中某个选项
            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
            viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
            viewHolder.checkedIcon.setVisibility(View.VISIBLE);

            // Blocks further single picks, including on cards that were bound earlier and are
            // still enabled.
            this.enabled = false;

            // Sends the position in the filtered list, with checked always true.
            this.optionListener.onOptionChanged(position, visibleOptionTexts.get(position), true);
        }
    }

    private void onMultiOptionClick(ImageOptionViewHolder viewHolder, int position, View v) {
        // The tag holds this card's selected state. The multi-choice branch of bind always sets it
        // before attaching this listener.
        if ((boolean)viewHolder.itemView.getTag()) {
            // 取消选定某个选项
            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_0));
            viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
            viewHolder.checkedIcon.setVisibility(View.GONE);

            viewHolder.itemView.setTag(false);
        } else {
            // 选定此选项
            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
            viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
            viewHolder.checkedIcon.setVisibility(View.VISIBLE);

            viewHolder.itemView.setTag(true);
        }

        // Reports the state after the toggle, so tapping a selected card sends false.
        this.optionListener.onOptionChanged(position, visibleOptionTexts.get(position), (boolean)viewHolder.itemView.getTag());
    }

    private void onCheckSingleClick(CheckOptionViewHolder viewHolder, int position, View v) {
        if (enabled) {
            // Forced on because the box has already toggled itself, and a tap on an already
            // checked box would otherwise clear it.
            viewHolder.checkBox.setChecked(true);
            this.enabled = false;

            this.optionListener.onOptionChanged(position, visibleOptionTexts.get(position), true);
        } else {
            // The CheckBox toggled itself before this listener ran, so undo that toggle.
            viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
        }
    }
    private void onCheckMultiClick(int position, CheckOptionViewHolder viewHolder, View v) {
        // Sends the box's own state, already toggled by the tap, so a second tap reports false.
        this.optionListener.onOptionChanged(position, visibleOptionTexts.get(position), viewHolder.checkBox.isChecked());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (question.getQuestionOptionType() == TYPE_IMAGE) {

            ImageOptionViewHolder viewHolder = (ImageOptionViewHolder) holder;
            viewHolder.indexText.setText(this.optionLabels[position]);

            // A pic size of 1 gives a 180 by 180 dp square. Any other value gives a 200 by 150 dp
            // card.
            if (question.getPicSize() == 1) {
                viewHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(context, 180),
                        DensityUtil.dp2px(context, 180)
                ));
            } else {
                viewHolder.cardView.setLayoutParams(new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(context, 200),
                        DensityUtil.dp2px(context, 150)
                ));
            }

            // 加载图片
            String suffix = "?x-oss-process=image/resize,w_706";
            // For image questions the option text is the image path on the file host. The suffix
            // asks for a copy resized to 706 px wide.
            String goodsImg = UrlConstants.ossUrl + "/" + visibleOptionTexts.get(position) + suffix;
            // RESOURCE keeps the decoded image in Glide's disk cache, not the original download.
            Glide.with(context)
                    .load(goodsImg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.imageView);


            // Option type 1 means single choice, and every other value is handled as multi-choice.
            if (question.getOptionType() == 1) {
                // 单选或判断

                viewHolder.itemView.setEnabled(enabled);
                // The saved answer's index is compared with the filtered position, the same
                // position the listener reports.
                if (this.answer.getIndex() == position) {
                    viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                    viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_0));
                    viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                }

                // Set on every bind, so the lambda captures this row's current holder and
                // position.
                viewHolder.itemView.setOnClickListener(v -> onSingleOptionClick(viewHolder, position, v));

            } else {
                // 多选

                viewHolder.itemView.setEnabled(true);
                // A null or empty selection leaves every card unselected.
                if (this.answer.getMultiIndexs() != null && this.answer.getMultiIndexs().size() != 0) {
                    // Each pass restyles the card, so unless a match breaks out, the last pass
                    // wins. With selections [0, 2], row 2 is greyed on the first pass, then
                    // highlighted, and the loop stops there. Row 1 ends greyed.
                    for (int ansIndex : this.answer.getMultiIndexs()) {
                        if (ansIndex == position) {
                            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
                            viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_blue_r8);
                            viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                            viewHolder.itemView.setTag(true);
                            break;
                        } else {
                            viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_0));
                            viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                            viewHolder.checkedIcon.setVisibility(View.GONE);
                            viewHolder.itemView.setTag(false);
                        }
                    }
                } else {
                    viewHolder.indexText.setTextColor(context.getResources().getColor(R.color.zxx_0));
                    viewHolder.cardView.setBackgroundResource(R.drawable.bg_rectangle_stroke_grey_r8);
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                    viewHolder.itemView.setTag(false);
                }

                viewHolder.itemView.setOnClickListener(v -> onMultiOptionClick(viewHolder, position, v));

            }

        } else if (question.getQuestionOptionType() == TYPE_CHECK)

        {

            CheckOptionViewHolder viewHolder = (CheckOptionViewHolder) holder;
            // The label and the option text share one check box caption.
            viewHolder.checkBox.setText(this.optionLabels[position] + visibleOptionTexts.get(position));

            if (question.getOptionType() == 1) {
                // 单选或判断

                viewHolder.checkBox.setEnabled(enabled);
                // The checked state is set in both cases because a recycled box keeps the previous
                // row's state.
                if (this.answer.getIndex() == position) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }

                // A click listener is used, and setChecked calls during bind do not fire click
                // listeners, so binding reports nothing.
                viewHolder.checkBox.setOnClickListener(v -> onCheckSingleClick(viewHolder, position, v));

            } else {
                // 多选

                viewHolder.checkBox.setEnabled(true);
                // Same loop as the image branch: a match checks the box and stops the loop,
                // otherwise the last pass leaves it unchecked.
                if (this.answer.getMultiIndexs() != null && this.answer.getMultiIndexs().size() != 0) {
                    for (int ansIndex : this.answer.getMultiIndexs()) {
                        if (ansIndex == position) {
                            viewHolder.checkBox.setChecked(true);
                            break;
                        } else {
                            viewHolder.checkBox.setChecked(false);
                        }
                    }
                } else {
                    viewHolder.checkBox.setChecked(false);
                }

                viewHolder.checkBox.setOnClickListener(v -> onCheckMultiClick(position, viewHolder, v));

            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_HIDDEN also gets the check-box layout, though such questions report no rows.
        if (viewType == TYPE_IMAGE) {
            return new ImageOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer_img, parent, false));
        } else if (viewType == TYPE_HIDDEN) {
            return new CheckOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer, parent, false));
        } else {
            return new CheckOptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit_qa_answer, parent, false));
        }
    }

    /**
     * Holds the index label, the option image, the check mark, and the card whose size and border
     * show selection.
     */
    static class ImageOptionViewHolder extends RecyclerView.ViewHolder {

        private TextView indexText;
        private ImageView imageView, checkedIcon;
        private CardView cardView;

        public ImageOptionViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
            imageView = itemView.findViewById(R.id.iv_img);
            checkedIcon = itemView.findViewById(R.id.iv_checked);
            cardView = itemView.findViewById(R.id.card);
        }
    }

    /**
     * Holds one check box that carries both the label and the option text.
     */
    static class CheckOptionViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public CheckOptionViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ck);
        }
    }


    /**
     * Called with the position in the filtered option list, that option's text, and whether the
     * option is now selected.
     */
    interface OptionChangeListener {

        void onOptionChanged(int optionIndex, String optionText, boolean checked);

    }

}
