/*
 * Shows one invitee's fee-refund history as a day-by-day grid and plays a monkey, tree and coin
 * animation that scrolls to the current day. dealData turns the Serializable "bean" extra into a
 * continuous list of days: it fills gaps, merges entries that share a date, and pads the list so
 * the current day sits in the second cell of a row. The list is cut into rows of six for
 * ReturnFeeDayAdapter, which lays them out bottom-up in a reversed vertical list. Both the first
 * entry and each release of the button run the same chain: animator1, then playAnim and three
 * coins, then animator2. vCover and isAnimPlaying block input until the fire GIF finishes.
 */
package com.wallet.app.mywallet.main.returnfee;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.ReturnFeeOrderListRspBean;
import com.wallet.app.mywallet.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtil;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ReturnFeeRecordActivity extends BaseMvpActivity<ReturnFeeEmptyPresenter> {

    private ReturnFeeOrderListRspBean.ReturnFeeNameListDetail nameListDetail;
    private ReturnFeeDayAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Rows of six days handed to the adapter. splitList fills it with subList views backed by
     * dataList, so dataList must not be structurally changed after splitting.
     */
    private List<List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail>> adapterList = new ArrayList<>();
    //请求回来的数据
    private List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail> rspList = new ArrayList<>();
    //排序并补全所有日期后的数据
    private List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail> dataList = new ArrayList<>();

    private View btBack;
    private TextView tvEntName;
    private TextView tvTime;
    private TextView tvProgress; //记录返手续费进度
    private ProgressBar progressBar; //进度条

    //邀请时间，当前时间
    private String invDate = "", currentDate = "";
    /**
     * Set when a jump starts. It is cleared only when the fire GIF completes; while set, button
     * touches just show a toast.
     */
    private boolean isAnimPlaying = false;

    /**
     * Progress bar maximum. It becomes the index of the first day after proCurrent with a fee
     * above zero, or the last index of dataList if no such day is found first.
     */
    private int proMax = 0;//从0开始
    /**
     * Index of currentDate in dataList before front padding. It stays -1 if that date is absent.
     */
    private int proCurrent = -1;

    private GifImageView givMonkey, givTree, givPacket,
            giv1, giv2, giv3, giv4, givButton, givHeart, givFire;

    private ObjectAnimator animator1, animator2;

    private GifDrawable gifSrcTree, gifSrc1, gifSrc2, gifSrc3, gifSrc4, gifSrcButton, gifSrcPacket,
            gifSrcMonkey0, gifSrcMonkey1, gifSrcMonkey2, gifSrcMonkey3,
            gifHeart, gifFire;
    /**
     * One-shot GIFs restarted on every jump. Heart and fire are left out because goldAnim restarts
     * them after the first coin lands.
     */
    private GifDrawable[] gifOnceArr;
    /**
     * Parallel to givAllArr, index by index; initGiv pairs each drawable with the view at the same
     * position.
     */
    private GifDrawable[] gifAllArr; //大树，四片叶子，按钮，红包，爱心，火焰

    private GifImageView[] givAllArr; //大树，四片叶子，按钮，红包，爱心，火焰

    private ImageView gold1, gold2, gold3;
    private int goldStartX, goldStartY, goldEndX, goldEndY; //固定

    private Map<Integer, String> toastStrMap = new HashMap<>(); //用户点击返手续费按钮超过一定次数时的提示语
    /**
     * Counts button releases for the session; showToast looks it up in toastStrMap.
     */
    private int playCount = 0;

    private View vCover;
    LinearSmoothScroller smoothScroller;
    /**
     * One-based position of the current day in dataList. After padding it always falls in the
     * second cell of a six-item row.
     */
    int curPosition = 0;
    /**
     * Row width. The padding arithmetic in dealData and the scroll target both also hard-code 6,
     * so they must change together with this value.
     */
    private int len = 6;

    @Override
    protected int getLayout() {
        return R.layout.activity_returnfee_record;
    }

    @Override
    protected void backMethod() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void initInject() {
        mPresenter = new ReturnFeeEmptyPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The overlay swallows every touch that reaches it while visible, so the list underneath
        // cannot be tapped during an animation.
        btBack.setOnClickListener(v -> finish());

        vCover.setOnTouchListener((View v, MotionEvent event) -> true);

        //点击某日返手续费
        mAdapter.setOnReturnFeeDayClickListener(date -> {
            app.calendar.model.ReturnFeeDateBean dateBean = new app.calendar.model.ReturnFeeDateBean();
            dateBean.setDate(DateUtil.parseDateWithPattern(date.getFfEndDt(), "yyyy-MM-dd"));
            if (date.getDetails() == null || date.getDetails().size() == 0) {
                return;
            }
            for (ReturnFeeOrderListRspBean.Detail detail : date.getDetails()) {
                dateBean.getRecords().add(new GetRetrunFeeListResBean.RecordsBean(detail.getNameListId(),
                        detail.getRcrtOrderReturnFeeId()));
            }
            Intent intent = new Intent(mContext, ReturnFeeActivity.class);
            intent.putExtra("bean", dateBean);
            startActivity(intent);
            LogUtil.logWarning("Recive_Money_CLickG");
            LogUtil.logEvent("Recive_Money_CLickD", "Click_Day", date.getIndex() + "天");
        });


        //返手续费按钮点击事件
        givButton.setOnTouchListener((View v, MotionEvent event) -> {
            // Returning false leaves the event unconsumed, so a press during an animation only
            // shows the toast and starts nothing.
            if (isAnimPlaying) {
                customToastView("哎呀，果子还没吃到呢！");
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:      //刚接触到屏幕的瞬间
                    vCover.setVisibility(View.VISIBLE);
                    // Targets the row before the current day's row. For example, curPosition 8
                    // gives 8/6-1 = 0 and 14 gives 1, while those days sit in rows 1 and 2.
                    smoothScroller.setTargetPosition(curPosition / 6 - 1);

                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    gifSrcMonkey0.reset();
                    mAdapter.hideCurrentDayInfo();
                    LogUtil.logWarning("Recive_Money_ClickF");
                    break;

                case MotionEvent.ACTION_UP:     //手指脱离屏幕，在触摸期间如果一直没移动手指位置，则会也会调用
                    // The flag is set on release, not on press. A cancelled gesture only hides the
                    // overlay and leaves the state idle.
                    isAnimPlaying = true;
                    new Handler().postDelayed(() -> {
                        animator1.start();
                    }, 200);

                    // Counts only completed presses; cancelled gestures never reach this line.
                    showToast();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    vCover.setVisibility(View.GONE);
                    break;
            }
            return true;
        });
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.bt_back);
        tvEntName = findViewById(R.id.tv_ent);
        tvTime = findViewById(R.id.tv_time);
        tvProgress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress);
        givMonkey = findViewById(R.id.giv_monkey);
        givTree = findViewById(R.id.giv_tree);
        givPacket = findViewById(R.id.giv_packet);
        giv1 = findViewById(R.id.giv_1);
        giv2 = findViewById(R.id.giv_2);
        giv3 = findViewById(R.id.giv_3);
        giv4 = findViewById(R.id.giv_4);
        givButton = findViewById(R.id.giv_botton);
        gold1 = findViewById(R.id.gold1);
        gold2 = findViewById(R.id.gold2);
        gold3 = findViewById(R.id.gold3);
        givHeart = findViewById(R.id.giv_heart);
        givFire = findViewById(R.id.giv_fire);
        // Captured once here and used as the starting translation for all three coins in goldAnim.
        goldStartX = (int) gold1.getX();
        goldStartY = (int) gold1.getY();

        vCover = findViewById(R.id.view_cover);

        recyclerView = findViewById(R.id.recycler_view);
        // reverseLayout is true, so row 0 of adapterList is drawn at the bottom of the list.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                // 1 is LinearSmoothScroller.SNAP_TO_END: the target row is aligned to the end edge
                // of the list.
                return 1;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReturnFeeDayAdapter(mContext, adapterList);
        recyclerView.setAdapter(mAdapter);

        // Starts as today; dealData may replace it with the leave date or the last payout date.
        currentDate = DateUtil.today();

        initGiv();
        initMonkey();

        // Must run after initGiv and initMonkey, because it ends in firstEnter, which uses
        // gifSrcMonkey0 and animator1.
        dealData();
        initToastMap();
    }

    /**
     * Appends placeholder days strictly between the two dates, with both ends left out. If
     * daysBetween returns the plain day difference, a difference of 3 adds the two days in
     * between. Equal dates give -1, so the loop adds nothing.
     */
    private void addNullData(String startDate, String endDate) {
        int days = DateUtil.daysBetween(startDate, endDate) - 1;
        // 86400000 ms is one day; each placeholder is formatted from this running millisecond
        // value.
        long date = DateUtil.parseDay(startDate) + 86400000L; //日期自增
        for (int i = 0; i < days; i++) {
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail nullDate = new ReturnFeeOrderListRspBean.ReturnFeeOrderDetail(DateUtil.formatDayTwo(date));
            dataList.add(nullDate);
            date = date + 86400000L;
        }
    }

    private void dealData() {
        nameListDetail = (ReturnFeeOrderListRspBean.ReturnFeeNameListDetail) getIntent().getSerializableExtra("bean");

        // Without the extra the screen stays empty and no animation or progress is set up.
        if (nameListDetail == null) { //传递的数据是空的
            return;
        }

        invDate = nameListDetail.getIntvDt();

        tvEntName.setText(nameListDetail.getEntName());
        tvTime.setText(invDate);

        rspList.clear();
        // The code below reads the first and last entries, so the list must hold at least one
        // entry. It is also walked in order as if sorted by date.
        rspList.addAll(nameListDetail.getReturnFeeOrderDetailList());

        // With no leave date, today is capped at the last payout date. With a leave date, the
        // earlier of the leave date and the last payout date is used.
        if (TextUtils.isEmpty(nameListDetail.getLeaveDt()) || nameListDetail.getLeaveDt().equals("0000-00-00")) { //用户离职日期为空
            if (!DateUtil.isBeforeWithPattern(currentDate, rspList.get(rspList.size() - 1).getFfEndDt(), "yyyy-MM-dd")) {
                currentDate = rspList.get(rspList.size() - 1).getFfEndDt();
            }
        } else {
            if (DateUtil.isBeforeWithPattern(nameListDetail.getLeaveDt(), rspList.get(rspList.size() - 1).getFfEndDt(), "yyyy-MM-dd")) {
                currentDate = nameListDetail.getLeaveDt();
            } else {
                currentDate = rspList.get(rspList.size() - 1).getFfEndDt();
            }
        }
        mAdapter.setTodayDate(currentDate);

        // Fills the days between the invitation date and the first payout, so the grid starts
        // right after the invitation.
        addNullData(invDate, rspList.get(0).getFfEndDt());

        for (int i = 0; i < rspList.size(); i++) {
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail item = rspList.get(i);
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail oneDay = new ReturnFeeOrderListRspBean.ReturnFeeOrderDetail(
                    item.getFfEndDt(), item.getRcrtOrderReturnFeeId(), item.getReturnFee());
            oneDay.getDetails().add(new ReturnFeeOrderListRspBean.Detail(nameListDetail.getNameListId(),
                    oneDay.getRcrtOrderReturnFeeId()));

            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail exitDate
                    = dataList.size() > 0 ? dataList.get(dataList.size() - 1) : null;

            // Only the last added day is compared, so entries for the same date merge only when
            // they are adjacent. The fee is summed and the details are appended.
            if (exitDate != null && exitDate.getFfEndDt().equals(oneDay.getFfEndDt())) {
                exitDate.setReturnFee(exitDate.getReturnFee() + oneDay.getReturnFee());
                exitDate.getDetails().addAll(oneDay.getDetails());
            } else {
                dataList.add(oneDay);
            }

            // Between two equal dates addNullData adds nothing, so merged entries get no blank
            // days inserted.
            if (i < rspList.size() - 1) { //不是最后一个日期
                addNullData(oneDay.getFfEndDt(), rspList.get(i + 1).getFfEndDt()); //补充中间间隔的日期
            }
        }

        // Indexes are set before padding, so index 0 is the first day after the invitation and
        // proCurrent shares this numbering.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIndex(i);
            if (dataList.get(i).getFfEndDt().equals(currentDate)) {
                proCurrent = i;
                curPosition = i + 1; //要从0开始，所以要加1
            }
            // Once proMax is set the check stops, so it keeps the first day that qualifies. If
            // currentDate is never found, proCurrent stays -1 and proMax becomes the last index.
            if (proMax == 0) {
                if ((dataList.size() - 1) == i) { //最后一项
                    proMax = i;
                } else if (proCurrent >= 0) {
                    if (i > proCurrent && dataList.get(i).getReturnFee() > 0) {
                        //当前日已初始化
                        //找到当前日之后第一个有钱的日期
                        proMax = i;
                    }
                }
            }
        }

        int diff;
        // Pads the front so the current day lands in the second cell of a row. For curPosition 5,
        // 3 blanks move it to 8. For 11, 6-(9%6)=3 moves it to 14. For 14, 6-(12%6)=6 adds a full
        // blank row. A missing current day (0) gets 8 blanks.
        if (curPosition <= 8) { //位置固定在第二行
            diff = 8 - curPosition;
        } else {
            diff = 6 - ((curPosition - 2) % 6);
        }
        for (int i = 0; i < diff; i++) { //前面补空项
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail nullDate = new ReturnFeeOrderListRspBean.ReturnFeeOrderDetail(true);
            dataList.add(0, nullDate);
        }
        curPosition = curPosition + diff;

        // Rounds the length up to a multiple of six. For example, 20 items get 4 blanks and 18
        // items get none.
        diff = (6 - dataList.size() % 6) % 6;
        for (int i = 0; i < diff; i++) { //后面要补满6的倍数
            ReturnFeeOrderListRspBean.ReturnFeeOrderDetail nullDate = new ReturnFeeOrderListRspBean.ReturnFeeOrderDetail(true);
            dataList.add(nullDate);
        }

        splitList(); //转换数据需要
        mAdapter.notifyDataSetChanged();

        progressBar.setMax(proMax);
        // A proCurrent of -1 is passed and shown as is when the current date was not found.
        progressBar.setProgress(proCurrent);
        tvProgress.setText("[" + proCurrent + "/" + proMax + "]");

        firstEnter();
    }

    private void firstEnter() {
        // Same start sequence as a button press, but the overlay stays up for 2000 ms with the
        // wait dialog before the monkey jumps.
        showWaitDialog();
        isAnimPlaying = true;
        vCover.setVisibility(View.VISIBLE);
        smoothScroller.setTargetPosition(curPosition / 6 - 1);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        gifSrcMonkey0.reset(); //猴子默认状态（慢跳）播放一次

        new Handler().postDelayed(() -> {
            hideWaitDialog();
            animator1.start();
        }, 2000);
    }

    //金币动画
    private void goldAnim(View view, int goldIndex) {
        // The coin rises 500 px and falls back over 600 ms while it drifts linearly sideways. A
        // short 100 ms scale-up runs alongside in a separate set.
        view.setVisibility(View.VISIBLE);
        float endX = mContext.getResources().getDimension(R.dimen.dp_140);
        ObjectAnimator animator_X = ObjectAnimator.ofFloat(view, "translationX", goldStartX, endX);
        animator_X.setDuration(600);
        animator_X.setInterpolator(new LinearInterpolator());

        ObjectAnimator animator_Y1 = ObjectAnimator.ofFloat(view, "translationY", goldStartY, goldStartY - 500);
        animator_Y1.setDuration(300);
        animator_Y1.setInterpolator(new DecelerateInterpolator(1.5f));

        ObjectAnimator animator_Y2 = ObjectAnimator.ofFloat(view, "translationY", goldStartY - 500, goldStartY);
        animator_Y2.setDuration(300);
        animator_Y2.setInterpolator(new AccelerateInterpolator(1.5f));

        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(view,
                "scaleX", 0.5f, 1f);
        animator_scaleX.setDuration(100);

        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(view,
                "scaleY", 0.5f, 1f);
        animator_scaleY.setDuration(100);

        animator_Y2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Only the first coin's landing starts the current-day animation in the adapter
                // and the heart and fire GIFs. The fire's completion then ends the whole sequence.
                if (goldIndex == 1) {

                    mAdapter.startCurrentDayAnimation();

                    // Calling reset only when a GIF is not running keeps a GIF that is still
                    // playing from being restarted mid-play.
                    if (!gifHeart.isRunning()) {
                        gifHeart.reset();
                    }
                    if (!gifFire.isRunning()) {
                        gifFire.reset();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet set = new AnimatorSet();
        // The rise and the sideways move start together, and the fall runs after the rise.
        set.play(animator_Y1).with(animator_X).before(animator_Y2);
        set.play(animator_scaleX).with(animator_scaleY);

        set.start();
    }

    private void initGiv() {
        try {
            gifSrcTree = new GifDrawable(getResources(), R.drawable.gif_returnfee_tree);
            gifSrc1 = new GifDrawable(getResources(), R.drawable.gif_returnfee_leaf_left_top);
            gifSrc2 = new GifDrawable(getResources(), R.drawable.gif_returnfee_leaf_right_top);
            gifSrc3 = new GifDrawable(getResources(), R.drawable.gif_returnfee_leaf_left_bottom);
            gifSrc4 = new GifDrawable(getResources(), R.drawable.gif_returnfee_leaf_right_bottom);
            gifSrcButton = new GifDrawable(getResources(), R.drawable.gif_returnfee_button);
            gifSrcPacket = new GifDrawable(getResources(), R.drawable.gif_returnfee_packet);

            gifHeart = new GifDrawable(getResources(), R.drawable.gif_returnfee_heart);
            gifFire = new GifDrawable(getResources(), R.drawable.gif_returnfee_fire);

            gifOnceArr = new GifDrawable[]{gifSrcTree, gifSrcPacket, gifSrc1, gifSrc2, gifSrc3, gifSrc4, gifSrcButton};
            gifAllArr = new GifDrawable[]{gifSrcTree, gifSrc1, gifSrc2, gifSrc3, gifSrc4, gifSrcButton, gifSrcPacket, gifHeart, gifFire};
            givAllArr = new GifImageView[]{givTree, giv1, giv2, giv3, giv4, givButton, givPacket, givHeart, givFire};

            // Every GIF is stopped and set to play once, so nothing moves until a later reset
            // starts it.
            for (int i = 0; i < gifAllArr.length; i++) {
                gifAllArr[i].stop();
                gifAllArr[i].setLoopCount(1); //播放一次
                givAllArr[i].setImageDrawable(gifAllArr[i]);
            }

            // The only place isAnimPlaying is cleared and the overlay hidden, so every jump ends
            // when the fire GIF finishes.
            gifFire.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    isAnimPlaying = false;
                    vCover.setVisibility(View.GONE);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initMonkey() {
        try {
            gifSrcMonkey0 = new GifDrawable(getResources(), R.drawable.gif_returnfee_moenkey0);
            gifSrcMonkey1 = new GifDrawable(getResources(), R.drawable.gif_returnfee_moenkey1);
            gifSrcMonkey2 = new GifDrawable(getResources(), R.drawable.gif_returnfee_moenkey2);
            gifSrcMonkey3 = new GifDrawable(getResources(), R.drawable.gif_returnfee_moenkey3);

            gifSrcMonkey0.setLoopCount(1);
            gifSrcMonkey1.setLoopCount(1);
            gifSrcMonkey2.setLoopCount(1);
            gifSrcMonkey3.setLoopCount(1);

            gifSrcMonkey0.stop();
            givMonkey.setImageDrawable(gifSrcMonkey0);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The monkey jumps up by dp_185 in 210 ms with deceleration, and animator2 brings it back
        // in 210 ms with acceleration.
        float startY = 0;
        float depY = mContext.getResources().getDimension(R.dimen.dp_185);
        animator1 = ObjectAnimator.ofFloat(givMonkey, "translationY", startY, -depY);
        animator1.setDuration(210);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                givMonkey.setImageDrawable(gifSrcMonkey1);
                gifSrcMonkey1.reset();
                // Tree, leaves and coins start 150 ms into the 210 ms rise.
                new Handler().postDelayed(() -> {
                    playAnimAgain();
                }, 150);
            }

            private void playAnimAgain() {
                playAnim();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains the fall directly onto the end of the rise.
                animator2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator2 = ObjectAnimator.ofFloat(givMonkey, "translationY", -depY, startY);
        animator2.setDuration(210);
        animator2.setInterpolator(new AccelerateInterpolator());
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                givMonkey.setImageDrawable(gifSrcMonkey2);
                gifSrcMonkey2.reset();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The landing GIF plays once; its completion listener below resets the monkey to
                // the idle pose.
                givMonkey.setImageDrawable(gifSrcMonkey3);
                gifSrcMonkey3.reset();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        gifSrcMonkey3.addAnimationListener(new AnimationListener() { //这次动画播放完才算结束
            @Override
            public void onAnimationCompleted(int loopNumber) {
                // Returns to the idle GIF stopped on its first frame, ready for the next press to
                // reset it.
                gifSrcMonkey0.stop();
                gifSrcMonkey0.seekTo(0); //跳到头
                givMonkey.setImageDrawable(gifSrcMonkey0);
            }
        });
    }

    private void playAnim() {
        // The same not-running check as for heart and fire: GIFs still playing from the previous
        // jump are not restarted.
        for (GifDrawable b : gifOnceArr) {
            if (!b.isRunning()) {
                b.reset();
            }
        }

        mAdapter.restartAllGifs();

        // Coins are launched at 100, 180 and 260 ms. Only coin 1 triggers the follow-up effects,
        // so the 80 ms stagger is purely visual.
        new Handler().postDelayed(() -> {
            goldAnim(gold1, 1);
        }, 100);

        new Handler().postDelayed(() -> {
            goldAnim(gold2, 2);
        }, 180);

        new Handler().postDelayed(() -> {
            goldAnim(gold3, 3);
        }, 260);
    }

    private void initToastMap() {
        // Keys are release counts: a message appears only on exactly the 3rd, 5th, 10th, 15th,
        // 30th and 50th completed press.
        toastStrMap.put(3, "吃这么多果子，也不知道会不会变胖");
        toastStrMap.put(5, "宝宝，薪薪一直陪着你嗷");
        toastStrMap.put(10, "头晕了。。o(╥﹏╥)o");
        toastStrMap.put(15, "不要再按了，再按就把薪薪累死了鸭");
        toastStrMap.put(30, "我是一只没有感情的跳高猩猩");
        toastStrMap.put(50, "谢谢你陪我玩这么久，很累啦，快去休息吧");
    }

    private void showToast() {
        playCount += 1;
        String str = toastStrMap.get(playCount);
        // Other counts have no entry, get returns null, and nothing is shown.
        if (!TextUtils.isEmpty(str)) {
            customToastView(str);
        }
    }

    private void splitList() {
        adapterList.clear();
        int total = dataList.size();
        // Ceiling division: 20 items with len 6 give 4 rows. After dealData's padding the size is
        // already a multiple of six, so the last row is full.
        int count = (total + len - 1) / len;
        for (int i = 0; i < count; i++) {
            List<ReturnFeeOrderListRspBean.ReturnFeeOrderDetail> newSubList = dataList.subList(
                    i * len, ((i + 1) * len) > total ? total : ((i + 1) * len));
            adapterList.add(newSubList);
        }
    }

    private Toast mToast = null;
    private TextView tvToast = null;

    /**
     * One Toast with the custom layout is built on first use and reused. Later calls only change
     * its text and show it again, so messages replace each other instead of queuing new Toast
     * objects.
     */
    public void customToastView(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_returnfee, null);
            mToast.setView(view);
            tvToast = view.findViewById(R.id.tv_toast);
        }
        tvToast.setText(str);
        mToast.show();
    }
}
