/*
 * Binds a RecyclerView in which each row holds six day slots of return-fee details. Each slot
 * shows a fruit GIF plus either a plain day label or a day-and-money badge. Binding compares each
 * slot's end date with todayDate. The matching slot is drawn in a separate current-day area, and
 * its views, detail and shared GIF are saved in adapter fields. hideCurrentDayInfo and
 * startCurrentDayAnimation act only on those saved fields, so they have effect only after a row
 * containing today has been bound. Clicks on slots with a positive fee reach the registered
 * OnReturnFeeDayClickListener, while clicks on zero-fee labels only log an event.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ReturnFeeDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Fruit drawables keyed by day index. Binding the same day again replaces its entry, while
     * drawables for different days accumulate across every row bound so far.
     */
    private Map<Integer, GifDrawable> gifDrawables = new HashMap<>();
    /**
     * One inner list per row. onBindViewHolder reads entries 0 to 5 of each, so every inner list
     * needs at least six entries, with unused slots marked hidden.
     */
    private List<List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail>> dayDataList;
    private OnReturnFeeDayClickListener itemClickListener;
    /**
     * Compared with each entry's end date by plain string equality, so it must use the same
     * yyyy-MM-dd form as the entries for the current day to be found.
     */
    private String todayDate;
    /**
     * One GIF shared by the current-day slot. It is created stopped with a single loop, so it
     * plays only when startCurrentDayAnimation resets it.
     */
    private GifDrawable currentDayGif;
    /**
     * The current* view fields point at the views of the last bound row that contained today, and
     * currentDetail points at that day's entry. Binding sets them together, so a non-null
     * currentDetail means these views are set too.
     */
    private TextView currentDayText;
    private TextView currentMoneyText;
    private TextView currentLineView;
    private ReturnFeeOrderListRspBean.ReturnFeeOrderDetail currentDetail;
    private View currentInfoView;

    public ReturnFeeDayAdapter(Context context, List<List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail>> dayDataList) {
        this.context = context;
        this.dayDataList = dayDataList;
        // Default value for todayDate. setTodayDate can replace it.
        todayDate = DateUtil.today();
        try {
            // If decoding fails, the exception is only printed and currentDayGif keeps its null
            // value.
            currentDayGif = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_current_day);
            currentDayGif.setLoopCount(1);
            currentDayGif.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the detail of a positive-fee slot. A listener must be registered through
     * setOnReturnFeeDayClickListener before any slot can be clicked.
     */
    private void onReturnFeeItemClick(ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail, View view) {
        itemClickListener.onReturnFeeDayClick(detail);
    }

    /**
     * Zero-fee slots open nothing. The click only sends an analytics event carrying the day index
     * followed by the same suffix used on the label.
     */
    private static void onNoFeeDayClick(ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail, View view) {
        LogUtil.logEvent("Recive_Money_CLickD", "Click_Day", detail.getIndex() + "天");
    }

    /**
     * The current-day area forwards its detail only when that day has a positive fee; a zero-fee
     * today is ignored.
     */
    private void onCurrentDayClick(View view) {
        if (currentDetail != null && currentDetail.getReturnFee() > 0) {
            itemClickListener.onReturnFeeDayClick(currentDetail);
        }
    }

    /**
     * Same rule as onCurrentDayClick, applied to the current-day info layout.
     */
    private void onCurrentInfoClick(View view) {
        if (currentDetail != null && currentDetail.getReturnFee() > 0) {
            itemClickListener.onReturnFeeDayClick(currentDetail);
        }
    }

    /**
     * Colours the whole text, but enlarges by 1.6 times and bolds every character except the last.
     * For "12天" (length 3), characters 0 and 1 become large and bold while the suffix keeps normal
     * size. The text needs at least one character for the end offset length-1 to be valid.
     */
    private SpannableString buildDaySpan(String str, int color) {
        SpannableString span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.6f), 0, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Same span layout as buildDaySpan but with a 1.8 times enlargement. The amount therefore
     * stands larger than the day text, while its last character keeps normal size.
     */
    private SpannableString buildMoneySpan(String str, int color) {
        SpannableString span = new SpannableString(str);
        span.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.8f), 0, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public void hideCurrentDayInfo() {
        // Acts only while the money text is showing, so the reverse scale animation does not
        // replay on info that is already hidden.
        if (currentDetail != null && currentMoneyText.getVisibility() == View.VISIBLE) {
            currentLineView.setVisibility(View.GONE);
            currentMoneyText.setVisibility(View.GONE);
            currentInfoView.setVisibility(View.GONE);
            Animation scaleAction = AnimationUtils.loadAnimation(context, R.anim.returnfee_day_scale_action2);
            currentDayText.startAnimation(scaleAction);
        }
    }

    @Override
    public int getItemCount() {
        return dayDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row uses the top layout
        if (dayDataList.size() == position + 1) {
            // Only the last position gets type 1; for example, with 4 rows only position 3 does.
            return 1;
        }
        return 0;
    }

    /**
     * Resets each fruit drawable bound so far, including those in rows no longer on screen,
     * because the map keeps them all. Each was created stopped with a loop count of one.
     */
    public void restartAllGifs() {
        for (GifDrawable drawable : gifDrawables.values()) {
            drawable.reset();
        }
    }

    public void startCurrentDayAnimation() {
        // The guard keeps a second call from restarting the GIF while it is still playing. reset
        // restarts it from the first frame.
        if (!currentDayGif.isRunning()) {
            currentDayGif.reset();
            // The money, line and info views are revealed only for a positive fee. Otherwise only
            // the GIF replays, and these views stay hidden as binding left them.
            if (currentDetail != null && currentDetail.getReturnFee() > 0) {
                currentLineView.setVisibility(View.VISIBLE);
                currentMoneyText.setVisibility(View.VISIBLE);
                currentInfoView.setVisibility(View.VISIBLE);
                Animation scaleAction = AnimationUtils.loadAnimation(context, R.anim.returnfee_day_scale_action);
                currentDayText.startAnimation(scaleAction);
                currentLineView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_scale_action));
                currentMoneyText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_scale_action));
                Animation scaleRotateAction = AnimationUtils.loadAnimation(context, R.anim.returnfee_toast_scale_rotate);
                // The overshoot interpolator makes the info layout's scale-rotate pass its end
                // value before settling.
                scaleRotateAction.setInterpolator(new OvershootInterpolator());
                currentInfoView.startAnimation(scaleRotateAction);
            }
        }
    }

    public void setOnReturnFeeDayClickListener(OnReturnFeeDayClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Takes effect only on rows bound after the call. Rows already bound keep the date they were
     * drawn with until they are rebound.
     */
    public void setTodayDate(String today) {
        todayDate = today;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail> dataList = dayDataList.get(position);
        DayViewHolder dayHolder = (DayViewHolder) holder;
        boolean isContainCurrentDay = false;
        // Walks the six slots by holder array index, which is also the index into the row's inner
        // list.
        for (int index = 0; index < dayHolder.fruitGifs.length; index++) {
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail = dataList.get(index);
            // Hidden entries hide all three slot views and skip the date, click and GIF handling,
            // so nothing is stored in gifDrawables for them.
            if (detail.isHide()) {
                dayHolder.fruitGifs[index].setVisibility(View.GONE);
                dayHolder.dayIndexLabels[index].setVisibility(View.GONE);
                dayHolder.moneyLayouts[index].setVisibility(View.GONE);
                continue;
            }
            String day = detail.getFfEndDt();
            GifDrawable drawable = null;
            // isBefore only chooses between the green and red assets below. The current-day branch
            // is decided by isSameDay alone.
            boolean isBefore = DateUtil.isBeforeWithPattern(todayDate, day, "yyyy-MM-dd");
            boolean isSameDay = detail.getFfEndDt().equals(todayDate);
            if (isSameDay) {
                isContainCurrentDay = true;
                // Overwrites the adapter's current-day state with this row's views, so the latest
                // bound row containing today wins.
                currentDetail = dataList.get(index);
                dayHolder.dayIndexLabels[index].setVisibility(View.GONE);
                dayHolder.moneyLayouts[index].setVisibility(View.GONE);
                dayHolder.currentDayText.setText(buildDaySpan(detail.getIndex() + "天", R.color.zxx_gold));
                dayHolder.currentMoneyText.setText(buildMoneySpan((detail.getReturnFee() / 100) + "元", R.color.zxx_gold));
                // Money and line start hidden here; startCurrentDayAnimation reveals them later.
                dayHolder.currentMoneyText.setVisibility(View.GONE);
                dayHolder.currentLineView.setVisibility(View.GONE);
                dayHolder.currentGif.setImageDrawable(currentDayGif);
                currentDayText = dayHolder.currentDayText;
                currentMoneyText = dayHolder.currentMoneyText;
                currentLineView = dayHolder.currentLineView;
                currentInfoView = dayHolder.currentInfoLayout;
            } else {
                // A positive fee shows the money badge; otherwise the plain white day label is
                // shown.
                if (detail.getReturnFee() > 0) {
                    dayHolder.dayIndexLabels[index].setVisibility(View.GONE);
                    dayHolder.moneyLayouts[index].setVisibility(View.VISIBLE);
                    dayHolder.moneyTexts[index].setText(buildMoneySpan((detail.getReturnFee() / 100) + "元", R.color.zxx_gold));
                    dayHolder.dayTexts[index].setText(buildDaySpan(detail.getIndex() + "天", R.color.zxx_gold));
                    // The badge listener is set for positive fees and cleared in the zero-fee
                    // branch, because holders and their views are reused across rows.
                    dayHolder.moneyLayouts[index].setOnClickListener(v -> onReturnFeeItemClick(detail, v));
                } else {
                    dayHolder.dayIndexLabels[index].setVisibility(View.VISIBLE);
                    dayHolder.moneyLayouts[index].setVisibility(View.GONE);
                    dayHolder.dayIndexLabels[index].setText(buildDaySpan(detail.getIndex() + "天", R.color.white));
                    dayHolder.moneyLayouts[index].setOnClickListener(null);
                    dayHolder.dayIndexLabels[index].setOnClickListener(v -> onNoFeeDayClick(detail, v));
                }
            }
            // The current-day slot also receives a dot background and a fruit GIF here, like every
            // visible slot.
            if (isBefore) {
                dayHolder.dayIndexLabels[index].setBackgroundResource(R.drawable.icon_returnfee_dot_green);
                dayHolder.moneyLayouts[index].setBackgroundResource(R.drawable.icon_returnfee_dot_green);
                try {
                    // A fresh drawable is made per slot on each bind. On a decode error, drawable
                    // stays null and setImageDrawable clears the slot's image.
                    drawable = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_fruit_green);
                    drawable.setLoopCount(1);
                    drawable.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                dayHolder.dayIndexLabels[index].setBackgroundResource(R.drawable.icon_returnfee_dot_red);
                dayHolder.moneyLayouts[index].setBackgroundResource(R.drawable.icon_returnfee_dot_red);
                try {
                    drawable = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_fruit_red);
                    drawable.setLoopCount(1);
                    drawable.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dayHolder.fruitGifs[index].setImageDrawable(drawable);
            dayHolder.fruitGifs[index].setVisibility(View.VISIBLE);
            // Stored so restartAllGifs can reach every slot drawable created so far.
            gifDrawables.put(detail.getIndex(), drawable);
        }
        // Decided per row. A recycled holder that previously showed today therefore hides its
        // current-day area when rebound to a row without it.
        if (isContainCurrentDay) {
            dayHolder.currentLayout.setVisibility(View.VISIBLE);
            dayHolder.currentLayout.setOnClickListener(v -> onCurrentDayClick(v));
            dayHolder.currentInfoLayout.setOnClickListener(v -> onCurrentInfoClick(v));
        } else {
            dayHolder.currentLayout.setVisibility(View.GONE);
            dayHolder.currentInfoLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for the last position only.
        if (viewType == 1) {
            return new TopDayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_returnfee_record_top_layout, parent, false));
        }
        return new NormalDayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_returnfee_record_layout, parent, false));
    }

    /**
     * Receives the detail of a slot or current day whose fee is positive.
     */
    interface OnReturnFeeDayClickListener {
        void onReturnFeeDayClick(ReturnFeeOrderListRspBean.ReturnFeeOrderDetail detail);
    }

    /**
     * Looks up the current-day views and six numbered copies of each slot view, gathering each
     * kind into an array indexed 0 to 5. Both row layouts must contain all these ids, because
     * binding dereferences every element.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        protected GifImageView currentGif;
        protected RelativeLayout currentLayout;
        protected RelativeLayout currentInfoLayout;
        protected TextView currentDayText;
        protected TextView currentMoneyText;
        protected TextView currentLineView;
        protected GifImageView fruitGif0;
        protected GifImageView fruitGif1;
        protected GifImageView fruitGif2;
        protected GifImageView fruitGif3;
        protected GifImageView fruitGif4;
        protected GifImageView fruitGif5;
        protected GifImageView[] fruitGifs;
        protected TextView dayIndexLabel0;
        protected TextView dayIndexLabel1;
        protected TextView dayIndexLabel2;
        protected TextView dayIndexLabel3;
        protected TextView dayIndexLabel4;
        protected TextView dayIndexLabel5;
        protected TextView[] dayIndexLabels;
        protected TextView dayText0;
        protected TextView dayText1;
        protected TextView dayText2;
        protected TextView dayText3;
        protected TextView dayText4;
        protected TextView dayText5;
        protected TextView[] dayTexts;
        protected TextView moneyText0;
        protected TextView moneyText1;
        protected TextView moneyText2;
        protected TextView moneyText3;
        protected TextView moneyText4;
        protected TextView moneyText5;
        protected TextView[] moneyTexts;
        protected LinearLayout moneyLayout0;
        protected LinearLayout moneyLayout1;
        protected LinearLayout moneyLayout2;
        protected LinearLayout moneyLayout3;
        protected LinearLayout moneyLayout4;
        protected LinearLayout moneyLayout5;
        protected LinearLayout[] moneyLayouts;

        public DayViewHolder(View itemView) {
            super(itemView);
            currentGif = itemView.findViewById(R.id.giv_current);
            currentLayout = itemView.findViewById(R.id.v_current);
            currentInfoLayout = itemView.findViewById(R.id.v_current_info);
            currentDayText = itemView.findViewById(R.id.tv_day_current);
            currentMoneyText = itemView.findViewById(R.id.tv_money_current);
            currentLineView = itemView.findViewById(R.id.line_current);

            fruitGif0 = itemView.findViewById(R.id.giv0);
            fruitGif1 = itemView.findViewById(R.id.giv1);
            fruitGif2 = itemView.findViewById(R.id.giv2);
            fruitGif3 = itemView.findViewById(R.id.giv3);
            fruitGif4 = itemView.findViewById(R.id.giv4);
            fruitGif5 = itemView.findViewById(R.id.giv5);
            fruitGifs = new GifImageView[]{fruitGif0, fruitGif1, fruitGif2, fruitGif3, fruitGif4, fruitGif5};

            dayIndexLabel0 = itemView.findViewById(R.id.tv0);
            dayIndexLabel1 = itemView.findViewById(R.id.tv1);
            dayIndexLabel2 = itemView.findViewById(R.id.tv2);
            dayIndexLabel3 = itemView.findViewById(R.id.tv3);
            dayIndexLabel4 = itemView.findViewById(R.id.tv4);
            dayIndexLabel5 = itemView.findViewById(R.id.tv5);
            dayIndexLabels = new TextView[]{dayIndexLabel0, dayIndexLabel1, dayIndexLabel2, dayIndexLabel3, dayIndexLabel4, dayIndexLabel5};

            dayText0 = itemView.findViewById(R.id.tv_day_0);
            dayText1 = itemView.findViewById(R.id.tv_day_1);
            dayText2 = itemView.findViewById(R.id.tv_day_2);
            dayText3 = itemView.findViewById(R.id.tv_day_3);
            dayText4 = itemView.findViewById(R.id.tv_day_4);
            dayText5 = itemView.findViewById(R.id.tv_day_5);
            dayTexts = new TextView[]{dayText0, dayText1, dayText2, dayText3, dayText4, dayText5};

            moneyText0 = itemView.findViewById(R.id.tv_money_0);
            moneyText1 = itemView.findViewById(R.id.tv_money_1);
            moneyText2 = itemView.findViewById(R.id.tv_money_2);
            moneyText3 = itemView.findViewById(R.id.tv_money_3);
            moneyText4 = itemView.findViewById(R.id.tv_money_4);
            moneyText5 = itemView.findViewById(R.id.tv_money_5);
            moneyTexts = new TextView[]{moneyText0, moneyText1, moneyText2, moneyText3, moneyText4, moneyText5};

            moneyLayout0 = itemView.findViewById(R.id.v_money_0);
            moneyLayout1 = itemView.findViewById(R.id.v_money_1);
            moneyLayout2 = itemView.findViewById(R.id.v_money_2);
            moneyLayout3 = itemView.findViewById(R.id.v_money_3);
            moneyLayout4 = itemView.findViewById(R.id.v_money_4);
            moneyLayout5 = itemView.findViewById(R.id.v_money_5);
            moneyLayouts = new LinearLayout[]{moneyLayout0, moneyLayout1, moneyLayout2, moneyLayout3, moneyLayout4, moneyLayout5};
        }
    }

    /**
     * Adds nothing; it only marks rows inflated from item_returnfee_record_layout.
     */
    static class NormalDayViewHolder extends DayViewHolder {
        public NormalDayViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds nothing; it only marks the last row, inflated from item_returnfee_record_top_layout.
     */
    static class TopDayViewHolder extends DayViewHolder {
        public TopDayViewHolder(View itemView) {
            super(itemView);
        }
    }
}
