/*
 * Shows rows of return-fee days in a RecyclerView, where each row fills six day slots from one
 * inner list and marks the entry whose end date equals today as the current day. Binding picks a
 * hidden, current, paid or plain look for each slot, along with a red or green dot and fruit GIF
 * based on today's date. It also records the GIFs and the current day's views in adapter fields.
 * playAnim, playCurrentAnim and hideAnim then work on those recorded views and GIFs. Clicks on
 * slots with a fee go to the listener set through setOnFfClickListenr.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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

import app.util.DateUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.utils.SensorsTrackUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ReturnFeeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each element of the outer list is one adapter position; each inner list holds the entries
     * for that row's six slots, read by index 0 to 5.
     */
    private List<List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail>> datas;
    private Context context;

    /**
     * Fruit GIF for each bound, non-hidden slot, keyed by the entry's getIndex(); a later bind
     * with the same index replaces the earlier drawable.
     */
    private Map<Integer, GifDrawable> gifMap = new HashMap<>();

    /**
     * The single GIF for the current-day slot, made once in the constructor and shared by any row
     * that binds today's entry.
     */
    private GifDrawable currentGif;
    /**
     * These current* views belong to the row whose entry matched todayDate in the latest bind;
     * playCurrentAnim and hideAnim animate them.
     */
    private TextView currentDay;
    private TextView currentMoney;
    private TextView currentLine;
    private View currentInfo;

    /**
     * Entry matched to today in the most recent bind; null until a row with today's end date is
     * bound.
     */
    private ReturnFeeOrderListRspBean.ReturnFeeOrderDetail currentBean;

    /**
     * Compared as a string with getFfEndDt() and parsed with the yyyy-MM-dd pattern, so it has to
     * use that format.
     */
    private String todayDate;

    /**
     * Replaces the DateUtil.today() value set in the constructor; only rows bound afterwards use
     * the new date.
     */
    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    /**
     * Resets every fruit GIF recorded in gifMap; they were stopped after loading with a loop count
     * of 1.
     */
    public void playAnim() {
        for (GifDrawable gifDrawable : gifMap.values()) {
            gifDrawable.reset();
        }
    }

    public void playCurrentAnim() {
        // Returns early while the current-day GIF is still running, so repeated calls do not
        // restart it midway.
        if (currentGif.isRunning()) {
            return;
        }

        // The GIF restarts even without a fee; the money, line and info views are revealed only
        // when today's entry has a fee above zero.
        currentGif.reset();

        if (null != currentBean && currentBean.getReturnFee() > 0) {
            currentLine.setVisibility(View.VISIBLE);
            currentMoney.setVisibility(View.VISIBLE);
            currentInfo.setVisibility(View.VISIBLE);

            currentDay.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_day_scale_action));
            currentLine.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_scale_action));
            currentMoney.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_scale_action));

            Animation anim = AnimationUtils.loadAnimation(context, R.anim.returnfee_toast_scale_rotate);
            // The overshoot interpolator makes the info view's scale-and-rotate animation pass its
            // end value before settling.
            anim.setInterpolator(new OvershootInterpolator());
            currentInfo.startAnimation(anim);
        }
    }

    public void hideAnim() {
        // Undoes playCurrentAnim: it acts only while the money view is visible, hides the three
        // revealed views and plays the second day-scale animation.
        if (currentBean != null && currentMoney.getVisibility() == View.VISIBLE) {
            currentLine.setVisibility(View.GONE);
            currentMoney.setVisibility(View.GONE);
            currentInfo.setVisibility(View.GONE);
            currentDay.startAnimation(AnimationUtils.loadAnimation(context, R.anim.returnfee_day_scale_action2));
        }
    }

    public ReturnFeeRecordAdapter(Context context, List<List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail>> datas) {
        this.context = context;
        // Stores the given list itself, not a copy.
        this.datas = datas;

        //获取今日时间
        todayDate = DateUtil.today();

        //预加载gif
        try {
            // If loading fails, the stack trace is printed and currentGif stays null; otherwise it
            // is stopped with one loop so it waits for playCurrentAnim.
            currentGif = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_current_day);
            currentGif.setLoopCount(1);
            currentGif.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the last position has view type 1, which uses a separate layout; both holder types
        // look up and bind the same view ids.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_returnfee_record_top_layout, parent, false);
            return new TopItemViewHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_returnfee_record_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This local shadows the field and holds the row's entries; it needs at least six entries,
        // since entry i is read for slot i.
        List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail> datas = this.datas.get(position);

        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // Set when any slot in this row matches today; decides at the end whether the current-day
        // block is shown.
        boolean hasCurrentDay = false;

        for (int i = 0; i < viewHolder.givArr.length; i++) {
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail bean = datas.get(i);
            // Hidden entries collapse their GIF, day text and money views and add nothing to
            // gifMap.
            if (bean.isHide()) {
                viewHolder.givArr[i].setVisibility(View.GONE);
                viewHolder.tvArr[i].setVisibility(View.GONE);
                viewHolder.vMoneyArr[i].setVisibility(View.GONE);
                continue;
            }

            GifDrawable gifDrawable = null;
            viewHolder.givArr[i].setVisibility(View.VISIBLE);

            // getFfEndDt() must be non-null here. For today's entry, the slot's own views are
            // hidden and its day, money and GIF go into the separate current-day block, whose
            // money and line stay hidden until playCurrentAnim.
            if (bean.getFfEndDt().equals(todayDate)) {   //当天设置为当前
                hasCurrentDay = true;
                // This is adapter-wide state: if several rows hold today's date, the last one
                // bound becomes the target of playCurrentAnim, hideAnim and the current-day
                // clicks.
                currentBean = datas.get(i);

                viewHolder.tvArr[i].setVisibility(View.GONE);
                viewHolder.vMoneyArr[i].setVisibility(View.GONE);
                viewHolder.tvDayCurrent.setText(spanDay(bean.getIndex() + "天", R.color.zxx_gold));
                // The fee is divided by 100 before the 元 unit is appended.
                viewHolder.tvMoneyCurrent.setText(spanMoney(bean.getReturnFee() / 100 + "元", R.color.zxx_gold));

                viewHolder.tvMoneyCurrent.setVisibility(View.GONE);
                viewHolder.lineCurrent.setVisibility(View.GONE);

                viewHolder.givCurrent.setImageDrawable(currentGif);

                currentDay = viewHolder.tvDayCurrent;
                currentMoney = viewHolder.tvMoneyCurrent;
                currentLine = viewHolder.lineCurrent;
                currentInfo = viewHolder.vCurrentInfo;
            } else if (bean.getReturnFee() > 0) {
                // Entry with a fee: shows the money view with amount and day, and sends its clicks
                // to onFfClickListenr, which has to be set before such a click.
                viewHolder.tvArr[i].setVisibility(View.GONE);
                viewHolder.vMoneyArr[i].setVisibility(View.VISIBLE);

                viewHolder.tvMoneyArr[i].setText(spanMoney(bean.getReturnFee() / 100 + "元", R.color.zxx_gold));
                viewHolder.tvDaysArr[i].setText(spanDay(bean.getIndex() + "天", R.color.zxx_gold));
                viewHolder.vMoneyArr[i].setOnClickListener(v -> {
                    onFfClickListenr.onClick(bean);
                });
            } else {
                // No fee: shows the plain day text in white, clears any money-view listener left
                // on a recycled holder, and a tap only records a tracking event. Each branch sets
                // both views' visibility because recycled holders keep the previous entry's state.
                viewHolder.tvArr[i].setVisibility(View.VISIBLE);
                viewHolder.vMoneyArr[i].setVisibility(View.GONE);

                viewHolder.tvArr[i].setText(spanDay(bean.getIndex() + "天", R.color.white));
                viewHolder.vMoneyArr[i].setOnClickListener(null);
                viewHolder.tvArr[i].setOnClickListener(v -> {
                    //埋点
                    SensorsTrackUtil.track("Recive_Money_CLickD", "Click_Day", bean.getIndex() + "天");
                });
            }

            //比较今日与发放结束日期
            if (!DateUtil.isBeforeWithPattern(todayDate, bean.getFfEndDt(), "yyyy-MM-dd")) {
                // When isBeforeWithPattern(todayDate, end date) is false the slot gets the red dot
                // and red fruit; otherwise it gets green.
                viewHolder.tvArr[i].setBackgroundResource(R.drawable.icon_returnfee_dot_red);
                viewHolder.vMoneyArr[i].setBackgroundResource(R.drawable.icon_returnfee_dot_red);

                try {
                    // A new GIF is decoded for every visible slot on each bind; on IOException
                    // gifDrawable stays null, which clears the slot image and puts null in gifMap.
                    gifDrawable = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_fruit_red);
                    gifDrawable.setLoopCount(1);
                    gifDrawable.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                viewHolder.tvArr[i].setBackgroundResource(R.drawable.icon_returnfee_dot_green);
                viewHolder.vMoneyArr[i].setBackgroundResource(R.drawable.icon_returnfee_dot_green);

                try {
                    gifDrawable = new GifDrawable(context.getResources(), R.drawable.gif_returnfee_fruit_green);
                    gifDrawable.setLoopCount(1);
                    gifDrawable.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            viewHolder.givArr[i].setImageDrawable(gifDrawable);
            // Keyed by entry index, so an entry with the same index in another row replaces this
            // entry in the map.
            gifMap.put(bean.getIndex(), gifDrawable);
        }

        // Clicks on the block and its info view reach the listener only when today's entry has a
        // fee above zero; they read currentBean at click time, not this row's bean.
        if (hasCurrentDay) {
            viewHolder.vCurrent.setVisibility(View.VISIBLE);
            viewHolder.vCurrent.setOnClickListener(v -> {
                if (currentBean != null && currentBean.getReturnFee() > 0)
                    onFfClickListenr.onClick(currentBean);
            });

            viewHolder.vCurrentInfo.setOnClickListener(v -> {
                if (currentBean != null && currentBean.getReturnFee() > 0)
                    onFfClickListenr.onClick(currentBean);
            });
        } else {
            // Without today's entry the whole block is hidden, including the info view that
            // playCurrentAnim may have shown.
            viewHolder.vCurrent.setVisibility(View.GONE);
            viewHolder.vCurrentInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Colours the whole text, then enlarges (1.6x) and bolds all but the last character, the unit.
     * Example: "12天" has length 3, so size and bold cover "12" (0 to 2) and 天 keeps the base size.
     */
    private SpannableString spanDay(String str, int colorId) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan_gold = new ForegroundColorSpan
                (context.getResources().getColor(colorId));
        spannableString.setSpan(foregroundColorSpan_gold, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan_day = new RelativeSizeSpan(1.6f);
        spannableString.setSpan(relativeSizeSpan_day, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Works like spanDay but with 1.8x size: for "5元" only "5" is enlarged and bold.
     */
    private SpannableString spanMoney(String str, int colorId) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan foregroundColorSpan_gold = new ForegroundColorSpan
                (context.getResources().getColor(colorId));
        spannableString.setSpan(foregroundColorSpan_gold, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan_day = new RelativeSizeSpan(1.8f);
        spannableString.setSpan(relativeSizeSpan_day, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position returns 1; e.g. with 3 rows, positions 0 and 1 give 0 and
        // position 2 gives 1.
        if (datas.size() == position + 1) {
            return 1;
        }

        return 0;
    }


    /**
     * Looks up the current-day block and six of each slot view; index i in givArr, tvArr,
     * tvDaysArr, tvMoneyArr and vMoneyArr is the same slot, which binding relies on.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected GifImageView givCurrent;
        protected RelativeLayout vCurrent;
        protected RelativeLayout vCurrentInfo;
        protected TextView tvDayCurrent;
        protected TextView tvMoneyCurrent;
        protected TextView lineCurrent;

        protected GifImageView giv0;
        protected GifImageView giv1;
        protected GifImageView giv2;
        protected GifImageView giv3;
        protected GifImageView giv4;
        protected GifImageView giv5;
        protected GifImageView[] givArr;

        protected TextView tv0;
        protected TextView tv1;
        protected TextView tv2;
        protected TextView tv3;
        protected TextView tv4;
        protected TextView tv5;
        protected TextView[] tvArr;

        protected TextView tvDay0;
        protected TextView tvDay1;
        protected TextView tvDay2;
        protected TextView tvDay3;
        protected TextView tvDay4;
        protected TextView tvDay5;
        protected TextView[] tvDaysArr;

        protected TextView tvMoney0;
        protected TextView tvMoney1;
        protected TextView tvMoney2;
        protected TextView tvMoney3;
        protected TextView tvMoney4;
        protected TextView tvMoney5;
        protected TextView[] tvMoneyArr;

        protected LinearLayout vMoney0;
        protected LinearLayout vMoney1;
        protected LinearLayout vMoney2;
        protected LinearLayout vMoney3;
        protected LinearLayout vMoney4;
        protected LinearLayout vMoney5;
        protected LinearLayout[] vMoneyArr;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);

            this.givCurrent = itemView.findViewById(R.id.giv_current);
            this.vCurrent = itemView.findViewById(R.id.v_current);
            this.vCurrentInfo = itemView.findViewById(R.id.v_current_info);
            this.tvDayCurrent = itemView.findViewById(R.id.tv_day_current);
            this.tvMoneyCurrent = itemView.findViewById(R.id.tv_money_current);
            this.lineCurrent = itemView.findViewById(R.id.line_current);
            this.giv0 = itemView.findViewById(R.id.giv0);
            this.giv1 = itemView.findViewById(R.id.giv1);
            this.giv2 = itemView.findViewById(R.id.giv2);
            this.giv3 = itemView.findViewById(R.id.giv3);
            this.giv4 = itemView.findViewById(R.id.giv4);
            this.giv5 = itemView.findViewById(R.id.giv5);
            this.givArr = new GifImageView[]{giv0, giv1, giv2, giv3, giv4, giv5};

            tv0 = itemView.findViewById(R.id.tv0);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            tv5 = itemView.findViewById(R.id.tv5);
            tvArr = new TextView[]{tv0, tv1, tv2, tv3, tv4, tv5};

            tvDay0 = itemView.findViewById(R.id.tv_day_0);
            tvDay1 = itemView.findViewById(R.id.tv_day_1);
            tvDay2 = itemView.findViewById(R.id.tv_day_2);
            tvDay3 = itemView.findViewById(R.id.tv_day_3);
            tvDay4 = itemView.findViewById(R.id.tv_day_4);
            tvDay5 = itemView.findViewById(R.id.tv_day_5);
            tvDaysArr = new TextView[]{tvDay0, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5};

            tvMoney0 = itemView.findViewById(R.id.tv_money_0);
            tvMoney1 = itemView.findViewById(R.id.tv_money_1);
            tvMoney2 = itemView.findViewById(R.id.tv_money_2);
            tvMoney3 = itemView.findViewById(R.id.tv_money_3);
            tvMoney4 = itemView.findViewById(R.id.tv_money_4);
            tvMoney5 = itemView.findViewById(R.id.tv_money_5);
            tvMoneyArr = new TextView[]{tvMoney0, tvMoney1, tvMoney2, tvMoney3, tvMoney4, tvMoney5};

            vMoney0 = itemView.findViewById(R.id.v_money_0);
            vMoney1 = itemView.findViewById(R.id.v_money_1);
            vMoney2 = itemView.findViewById(R.id.v_money_2);
            vMoney3 = itemView.findViewById(R.id.v_money_3);
            vMoney4 = itemView.findViewById(R.id.v_money_4);
            vMoney5 = itemView.findViewById(R.id.v_money_5);
            vMoneyArr = new LinearLayout[]{vMoney0, vMoney1, vMoney2, vMoney3, vMoney4, vMoney5};
        }
    }

    static class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class TopItemViewHolder extends BaseViewHolder {

        public TopItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    interface OnFfClickListenr {
        /**
         * Receives the entry of a clicked slot; the adapter calls it only for entries with a fee
         * above zero.
         */
        void onClick(ReturnFeeOrderListRspBean.ReturnFeeOrderDetail bean);
    }

    private OnFfClickListenr onFfClickListenr;

    public void setOnFfClickListenr(OnFfClickListenr onFfClickListenr) {
        this.onFfClickListenr = onFfClickListenr;
    }

}
