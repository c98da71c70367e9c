/*
 * Drives the wallet home screen: a two-column menu grid, a settings row, weekly income figures, a
 * warning and message strip, a price-detail dialog with grow and shrink animations, and a
 * swipeable three-view month calendar. initPresenter creates the presenter and menuAdapter that
 * initListeners and c(Bundle) later rely on. c(Bundle) builds the UI and asks MainPresenter for
 * user, salary, audit, bulletin, sign-history and menu data, and the replies come back through the
 * MainView2 show* methods. onEventMessage turns MessageEvent codes into partial reloads. The
 * shared fields auditStatus and shadeShowing decide which warning appears and which taps are
 * honoured.
 */
package com.wallet.app.mywallet.function.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.app.base.adapter.BaseRecyclerAdapter.OnRecyclerItemClickListener;
import com.common.app.base.commonwidget.DividerItemDecoration;
import com.maiml.library.BaseItemLayout;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.MvpFragment;
import com.wallet.app.mywallet.app.WalletApp;
import com.wallet.app.mywallet.calendar2.adapter.CalendarPagerAdapter;
import com.wallet.app.mywallet.calendar2.common.CalendarDay;
import com.wallet.app.mywallet.calendar2.common.CalendarUtils;
import com.wallet.app.mywallet.calendar2.view.CalendarView;
import com.wallet.app.mywallet.calendar2.view.ContainerLayout;
import com.wallet.app.mywallet.entity.BulletinEntity;
import com.wallet.app.mywallet.entity.MainItemEntity;
import com.wallet.app.mywallet.entity.MessageEntity;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.SignHistoryEntity;
import com.wallet.app.mywallet.function.message.MessageFragment;
import com.wallet.app.mywallet.function.setting.SettingFragment;
import com.wallet.app.mywallet.function.user.card.UploadCardFragment;
import com.wallet.app.mywallet.function.user.sign.SignFragment;
import com.wallet.app.mywallet.function.user.worktimedetail.WorkTimeDetailFragment;
import com.wallet.app.mywallet.function.web.WebViewFragment;
import com.wallet.app.mywallet.utils.DialogUtils;
import com.wallet.app.mywallet.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The menu adapter, the container layout, the settings row and the presenter all call back into
 * this single object through the interfaces it implements.
 */
public class MainFragment extends MvpFragment<MainPresenter> implements OnRecyclerItemClickListener,
        BaseItemLayout.b_2, ContainerLayout.OnContainerScrollListener, MainContract.MainView2 {
    @Bind(R.id.fragment_main_rv_menu)
    RecyclerView activity_main_rv_menu;
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.activity_main_menu_bil_item)
    BaseItemLayout activity_main_menu_bil_item;
    @Bind(R.id.widget_money_layout_tv_money_prev_week)
    TextView widget_money_layout_tv_money_prev_week;
    @Bind(R.id.widget_money_layout_tv_money_this_week)
    TextView widget_money_layout_tv_money_this_week;
    @Bind(R.id.widget_warning_tv)
    TextView widget_warning_tv;
    @Bind(R.id.fragment_main_tv_enterprise)
    TextView fragment_main_tv_enterprise;
    @Bind(R.id.fragment_main_tv_user_name)
    TextView fragment_main_tv_user_name;
    @Bind(R.id.widget_money_layout_view_root)
    View widget_money_layout_view_root;
    @Bind(R.id.fragment_main_iv_arrow)
    ImageView fragment_main_iv_arrow;
    @Bind(R.id.fragment_main_tv_calendar_assist)
    TextView fragment_main_tv_calendar_assist;
    @Bind(R.id.fragment_main_tv_phone)
    View fragment_main_tv_phone;
    @Bind(R.id.vp_calender)
    ViewPager vpCalender;
    @Bind(R.id.container)
    ContainerLayout containerView;
    @Bind(R.id.tx_today)
    TextView txToday;
    @Bind(R.id.widget_get_stand_content)
    TextView mStand_Content;
    @Bind(R.id.widget_end_time_content)
    TextView mEnd_Time_Content;
    @Bind(R.id.widget_layout_price)
    LinearLayout mLinearLayout_price;
    @Bind(R.id.main_fragment_tv_app_name)
    TextView mMain_App_Name;
    @Bind(R.id.quitButton)
    Button mQuitButton;
    @Bind(R.id.workTimeShadeLayout)
    RelativeLayout mWorkTimeShadeLayout;
    @Bind(R.id.warning_layout)
    View mWarningLayout;
    @Bind(R.id.see_more_textView)
    TextView mSeeMoreTextView;
    @Bind(R.id.widget_details)
    TextView mDetailPrePay;
    private MainMenuAdapter menuAdapter;
    /**
     * Text for the price dialog. showPriceContent keeps it non-null, so setText never receives
     * null; it stays empty until the presenter delivers content.
     */
    private String contentText = "";
    /**
     * Holds the latest dialog built by showPriceDialog. countdownRunnable and dismissPriceDialog
     * look their views up through it, so they always act on the most recent dialog.
     */
    private AlertDialog priceDialog;
    /**
     * Only three CalendarView instances exist; the pager reuses them by position % 3.
     */
    private List<View> calendarViews = new ArrayList<>();
    /**
     * Stays null until the first onPageSelected. Until then showSignHistories falls back to page
     * view 0 of the adapter.
     */
    private CalendarView currentCalendarView;
    /**
     * While true, the work-time shade is shown and taps are ignored everywhere except the quit
     * button and menu position 2.
     */
    private boolean shadeShowing = false;
    /**
     * buildMenuItems sets this to 2, the index of the 记工时 (work time) entry, which is also the one
     * menu position onItemClick lets through while the shade shows.
     */
    private int defaultMenuIndex = -1;
    /**
     * The pager page that shows the current month. Starting at 120 leaves 120 pages to its left.
     * Sign-history requests carry a page index so a reply can be matched to the page it was made
     * for.
     */
    private int initialPage = 120;
    private int auditStatus = -1;// 审核状态，0审核中，1通过，2失败，3未认证
    private List<SignHistoryEntity> signHistories = new ArrayList<>();
    CalendarPagerAdapter calendarAdapter;
    /**
     * Static, so it is shared by every instance. It holds the first entry of the latest non-empty
     * sign-history reply; an empty or null reply leaves it unchanged.
     */
    public static SignHistoryEntity currentSignHistory;
    private Runnable countdownRunnable = new Runnable() {
        int countdown = 5;

        @Override
        public void run() {
            TextView hasReadTextView = (TextView) priceDialog.findViewById(R.id.hasReadTextView);
            hasReadTextView.setText(--countdown + "");
            if (countdown > 0) {
                hasReadTextView.postDelayed(this, 1000);
            } else {
                hasReadTextView.setEnabled(true);
                hasReadTextView.setText("我已阅读");
                countdown = 5;
            }
        }
    };

    public static MainFragment newInstance2() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEventDays(CalendarView calendarView) {
        calendarView.setEventDays(signHistories);
    }

    /**
     * The entry's url holds a fully qualified class name (see buildMenuItems), and that class
     * needs an accessible no-argument constructor. If the class is missing or cannot be
     * instantiated, the error is only printed and no screen opens.
     */
    private void openMenuItem(MainItemEntity item) {
        try {
            Class<? extends me.b.a.e> fragClz = (Class<? extends me.b.a.e>) Class.forName(item.getUrl());
            me.b.a.e fragment = fragClz.newInstance();
            startFragment(fragment);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * With loadAuditStatus true (the audit reply), the text is chosen by code. 2 (failed) and 3
     * (not certified) leave the strip clickable for resubmission, 0 (in review) disables it, and 1
     * only re-enables it and shows "see more" without changing the text. Any other code, such as
     * the reset value -1, shows nothing new. With false (a message reply), the message appears
     * only once audit has passed, so an unaudited user keeps the audit warning.
     */
    private void showWarning(boolean loadAuditStatus, String message) {
        if (loadAuditStatus) {
            mSeeMoreTextView.setVisibility(View.GONE);
            if (auditStatus == 2) {
                showWarningText("你的身份证信息审核失败,点此重新提交");
                mWarningLayout.setEnabled(true);
            } else if (auditStatus == 0) {
                showWarningText("你的身份证信息正在审核中,请耐心等待");
                mWarningLayout.setEnabled(false);
            } else if (auditStatus == 3) {
                showWarningText("你的身份证信息尚未认证,点此提交");
                mWarningLayout.setEnabled(true);
            } else if (isAuthPassed()) {
                mWarningLayout.setEnabled(true);
                mSeeMoreTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isAuthPassed()) {
                showWarningText(message);
                mWarningLayout.setEnabled(true);
                mSeeMoreTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * hasMessage true means content was pushed to the user: the close button is hidden, the dialog
     * cannot be cancelled, and only the countdown view, once enabled, dismisses it. false shows
     * the close button and allows cancelling. animate makes the content grow out of the tapped
     * price row.
     */
    private void showPriceDialog(boolean hasMessage, boolean animate) {
        final View dialogView = View.inflate(k(), R.layout.dialog_material_layout, null);
        TextView dialogContentTextView = (TextView) dialogView.findViewById(R.id.dialog_tv_cooperation_content);
        TextView bt_dialog_close = (TextView) dialogView.findViewById(R.id.bt_dialog_close);
        final TextView hasReadTextView = (TextView) dialogView.findViewById(R.id.hasReadTextView);
        final View priceContentView = dialogView.findViewById(R.id.priceContentView);
        final View imageView = dialogView.findViewById(R.id.imageView);
        if (hasMessage) {
            hasReadTextView.setVisibility(View.VISIBLE);
            bt_dialog_close.setVisibility(View.GONE);
            hasReadTextView.setText("5");
            hasReadTextView.setEnabled(false);
            hasReadTextView.postDelayed(countdownRunnable, 1000);

        } else {
            hasReadTextView.setVisibility(View.GONE);
            bt_dialog_close.setVisibility(View.VISIBLE);
        }
        bt_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPriceDialog();
            }
        });

        hasReadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPriceDialog();
            }
        });

        dialogContentTextView.setText(contentText);
        dialogContentTextView.setTextSize(18);
        dialogContentTextView.setTextColor(ContextCompat.getColor(k(), R.color.primary_text));

        // The content is set after show() so it replaces the alert's own layout, and the window is
        // then stretched to full screen so the animation can move across the whole display.
        priceDialog = new AlertDialog.Builder(k(), R.style.priceDlg)
                .setCancelable(!hasMessage)
                .create();
        priceDialog.show();
        priceDialog.setContentView(dialogView);
        priceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (animate) {
            // Posting waits until the dialog has been laid out, so getGlobalVisibleRect returns
            // real bounds instead of empty rects.
            dialogView.post(new Runnable() {
                @Override
                public void run() {
                    Rect start = new Rect();
                    Rect end = new Rect();
                    mDetailPrePay.getGlobalVisibleRect(start);
                    priceContentView.getGlobalVisibleRect(end);
                    int[] windowLocation = new int[2];
                    dialogView.getLocationOnScreen(windowLocation);
                    // start is global. Subtracting the dialog's screen origin moves it into the
                    // same space as the x and y properties being animated.
                    start.offset(-windowLocation[0], -windowLocation[1]);
                    // Example: a 300×60 price row and a 900×1200 content view give scales of 0.333
                    // and 0.05, so the content starts at the row's size and grows to full size
                    // over 300 ms.
                    float shrinkXScale = 1f * start.width() / end.width();
                    float shrinkYScale = 1f * start.height() / end.height();
                    // A pivot at the top-left corner keeps that corner on the animated x/y while
                    // the view scales.
                    priceContentView.setPivotX(0);
                    priceContentView.setPivotY(0);
                    AnimatorSet set = new AnimatorSet();
                    set.play(ObjectAnimator.ofFloat(priceContentView, "y", start.top, end.top))
                            .with(ObjectAnimator.ofFloat(priceContentView, "x", start.left, end.left))
                            .with(ObjectAnimator.ofFloat(priceContentView, "scaleX", shrinkXScale, 1))
                            .with(ObjectAnimator.ofFloat(priceContentView, "scaleY", shrinkYScale, 1));
                    set.setDuration(300);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.start();
                    ObjectAnimator imageAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 0, 1);
                    imageAlpha.setDuration(300);
                    imageAlpha.start();
                }
            });
        }
    }

    /**
     * 添加一些菜单项
     */
    private List<MainItemEntity> buildMenuItems() {
        // Positions matter elsewhere: showAssistTitle rewrites item 0 (bank cards), showWorkType
        // rewrites item 1 (work card), and position 2 (work time) stays usable under the shade.
        // The fifth argument is the class name that openMenuItem instantiates.
        List<MainItemEntity> items = new ArrayList<MainItemEntity>();
        items.add(new MainItemEntity(R.drawable.icon_bank, "银行卡", "0张",
                "", "com.wallet.app.mywallet.function.user.bank.BankListFragment", -1, ""));
        items.add(new MainItemEntity(R.drawable.icon_work_card, "我的工牌", "上传工牌",
                "", "com.wallet.app.mywallet.function.user.workcard.WorkCardFragment", -1, ""));
        items.add(new MainItemEntity(R.drawable.icon_worktime, "记工时", "记录每天工时",
                "", "com.wallet.app.mywallet.function.user.worktime.WorkTimeListFragment", -1, ""));
        items.add(new MainItemEntity(R.drawable.icon_serial, "工资单", "每月工资明细",
                "", "com.wallet.app.mywallet.function.money.serial.SerialListFragment", -1, ""));
        items.add(new MainItemEntity(R.drawable.icon_money, "到帐明细", "明细记录",
                "热", "com.wallet.app.mywallet.function.money.incomedetail.list.IncomeListFragment", -1, ""));
        defaultMenuIndex = 2;
        return items;
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        setToolbar(common_toolbar);
        common_toolbar.setTitle(R.string.app_name);
    }

    private void initMenuRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(k(), 2) {
            @Override
            public boolean g() {
                return false;
            }
        };
        activity_main_rv_menu.addItemDecoration(new DividerItemDecoration(k(), 1, 2, ContextCompat.getColor(k(), R.color.assist)));
        activity_main_rv_menu.addItemDecoration(new DividerItemDecoration(k(), 0, 2, ContextCompat.getColor(k(), R.color.assist)));
        activity_main_rv_menu.setLayoutManager(layoutManager);
        activity_main_rv_menu.setAdapter(menuAdapter);
    }
    /**
     * Reverses showPriceDialog's animation: the content shrinks back onto the price row while the
     * image fades out. The dialog is dismissed only when the 300 ms fade ends, so the shrink stays
     * visible. priceDialog must be showing, because its views are looked up through it.
     */
    private void dismissPriceDialog() {
        final View priceContentView = priceDialog.findViewById(R.id.priceContentView);
        final View imageView = priceDialog.findViewById(R.id.imageView);
        final View priceRootView = priceDialog.findViewById(R.id.priceRootView);
        Rect start = new Rect();
        Rect end = new Rect();
        mDetailPrePay.getGlobalVisibleRect(end);
        priceContentView.getGlobalVisibleRect(start);
        int[] windowLocation = new int[2];
        priceRootView.getLocationOnScreen(windowLocation);
        end.offset(-windowLocation[0], -windowLocation[1]);
        // Example: a 900×1200 content view shrinking onto a 300×60 row ends at scales 0.333 and
        // 0.05.
        float shrinkXScale = 1f * end.width() / start.width();
        float shrinkYScale = 1f * end.height() / start.height();
        priceContentView.setPivotX(0);
        priceContentView.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(priceContentView, "y", start.top, end.top))
                .with(ObjectAnimator.ofFloat(priceContentView, "x", start.left, end.left))
                .with(ObjectAnimator.ofFloat(priceContentView, "scaleX", shrinkXScale))
                .with(ObjectAnimator.ofFloat(priceContentView, "scaleY", shrinkYScale));
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
        ObjectAnimator imageAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1, 0);
        imageAlpha.setDuration(300);
        imageAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                priceDialog.dismiss();
            }
        });
        imageAlpha.start();
    }

    /**
     * Builds a single row, 设置 (settings), with one icon; its clicks arrive in a(int) as position
     * 0.
     */
    private void initSettingItem() {
        List<String> itemTexts = new ArrayList<>();
        itemTexts.add("设置");
        List<Integer> itemImageResIds = new ArrayList<>();
        itemImageResIds.add(R.drawable.icon_setting);
        activity_main_menu_bil_item.b(R.drawable.iconfont_right_arrow)
                .a(itemTexts)
                .b(itemImageResIds)
                .a(0, 10)
                .a(0)
                .d(20)
                .c(20)
                .a(BaseItemLayout.a_2.IMAGE)
                .a();
    }

    private boolean isAuthPassed() {
        return auditStatus == 1;
    }

    /**
     * shadeShowing is read here, before initView consults it. menuAdapter is created here because
     * initListeners and initMenuRecycler both use it.
     */
    @Override
    public void initPresenter() {
        super.initPresenter();
        shadeShowing = ViewUtils.isShadeShowing();
        presenter = new MainPresenter();
        presenter.attachView(this);
        menuAdapter = new MainMenuAdapter(buildMenuItems());
        org.a.a.c_2.a().a(this);
    }

    /**
     * The shade is only ever turned on here. The quit button or a menu tap hides it later.
     */
    @Override
    public void initView() {
        super.initView();
        setLayout(R.layout.fragment_main);
        if (shadeShowing) {
            mWorkTimeShadeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // This depends on menuAdapter from initPresenter and on the views bound by the layout.
        menuAdapter.setOnRecyclerViewItemClickListener(this);
        activity_main_menu_bil_item.setOnBaseItemClick(this);
        containerView.setOnContainerScrollState(this);
    }

    /**
     * State 0 shows the 下滑 (swipe down) hint with a down arrow; every other state shows 上滑 (swipe
     * up) with an up arrow.
     */
    @Override
    public void onContainerScrollState(int state) {
        if (state == 0) {
            fragment_main_tv_calendar_assist.setText("下滑");
            fragment_main_iv_arrow.setBackgroundResource(R.drawable.icon_down);
        } else {
            fragment_main_tv_calendar_assist.setText("上滑");
            fragment_main_iv_arrow.setBackgroundResource(R.drawable.icon_up);
        }
    }

    /**
     * Only position 0, the single settings row, is handled; any other position does nothing.
     */
    @Override
    public void a(int position) {
        switch (position) {
            case 0:
                startFragment(SettingFragment.newInstance());
                break;
        }
    }

    /**
     * initCalendar runs before loadSignHistories, so calendarAdapter and the pager already exist
     * when the reply, tagged with initialPage, is drawn.
     */
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        initMenuRecycler();
        initToolbar();
        initSettingItem();
        initCalendar();
        presenter.loadUserInfo();
        presenter.loadSalaryInfo();
        presenter.loadAuditStatus();
        presenter.loadBulletins();
        presenter.loadSignHistories(CalendarUtils.formatQueryDate(new Date()), initialPage);
        refreshData();
    }


    /**
     * Writes into menu item 1 (the work-card entry) and then redraws the whole grid.
     */
    @Override
    public void showWorkType(String content, int type) {
        ((MainItemEntity) menuAdapter.getItem(1)).setType(type);
        ((MainItemEntity) menuAdapter.getItem(1)).setTypeContent(content);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPriceLayout(Boolean isAccounted) {
        if (isAccounted) {
            mLinearLayout_price.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout_price.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPrevWeekMoney(String prevWeekMoney) {
        widget_money_layout_tv_money_prev_week.setText(prevWeekMoney);
    }

    @Override
    public void showThisWeekMoney(String thisWeekMoney) {
        widget_money_layout_tv_money_this_week.setText(thisWeekMoney);
    }

    /**
     * A null message becomes an empty string. showDetail opens the countdown dialog without the
     * grow animation, because there is no tap origin.
     */
    @Override
    public void showPriceContent(String msg, boolean showDetail) {
        if (msg == null) {
            contentText = "";
        } else {
            contentText = msg;
        }
        if (showDetail) {
            showPriceDialog(true, false);
        }
    }

    @Override
    public void showStandContent(String standContent) {
        mStand_Content.setText(standContent);
    }

    @Override
    public void showEndTime(String endTime) {
        mEnd_Time_Content.setText(endTime);
    }

    @Override
    public void showUserName(String userName) {
        fragment_main_tv_user_name.setText(userName);
    }

    @Override
    public void showEnterpriseName(String enterpriseName) {
        fragment_main_tv_enterprise.setText(enterpriseName);
    }

    /**
     * Updates item 0, the bank-card entry, whose initial subtitle is "0张".
     */
    @Override
    public void showAssistTitle(String s) {
        ((MainItemEntity) menuAdapter.getItem(0)).setAssistTitle(s);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * While the shade shows, only position 2 passes. Any click that passes hides the shade and
     * clears the flag before the screen opens.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (shadeShowing && position != 2) {
            return;
        }
        shadeShowing = false;
        mWorkTimeShadeLayout.setVisibility(View.GONE);
        MainItemEntity item = (MainItemEntity) menuAdapter.getItem(position);
        openMenuItem(item);
    }

    private void showWarningText(String message) {
        widget_warning_tv.setText(message);
        mWarningLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(MessageEntity messageEntity) {
        // A null entity is shown as 您还没有消息 ("no messages yet"), which showWarning still displays
        // only after audit has passed.
        showWarning(false, messageEntity != null ? messageEntity.getMessage() : "您还没有消息");
    }

    @Override
    public void showAuditStatus(String status, int code) {
        // Only the numeric code is kept; showWarning interprets it.
        auditStatus = code;
        showWarning(true, null);
    }

    /**
     * position is the pager page the request was made for. A reply for a page no longer shown
     * still replaces signHistories but is not drawn. The redraw is posted so it runs after the
     * pager's pending layout.
     */
    @Override
    public void showSignHistories(List<SignHistoryEntity> signHistoryEntities, int position) {
        if (signHistoryEntities != null && signHistoryEntities.size() > 0)
            currentSignHistory = signHistoryEntities.get(0);
        this.signHistories = signHistoryEntities;
        if (position == vpCalender.getCurrentItem()) {
            vpCalender.post(new Runnable() {
                @Override
                public void run() {
                    if (currentCalendarView == null) {
                        showEventDays(calendarAdapter.getPageView(0));
                    } else {
                        showEventDays(currentCalendarView);
                    }
                }
            });
        }
    }

    @Override
    public void showBulletins(boolean isTrueUser, String message, List<BulletinEntity> bulletins) {
        // Each bulletin gets its own dialog tagged "bulletin" plus its index, so the tags stay
        // distinct, and request code 111 identifies this fragment as the target.
        if (isTrueUser && bulletins != null) {
            for (int i = 0; i < bulletins.size(); i++) {
                BulletinEntity bulletinEntity = bulletins.get(i);
                BulletinDialogFragment bulletinDialogFragment = BulletinDialogFragment
                        .newInstance(bulletinEntity.getAppNoticePic(),
                                bulletinEntity.getJumpURL());
                bulletinDialogFragment.setTargetFragment(MainFragment.this, 111);
                bulletinDialogFragment.show(o(), "bulletin" + i);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.main_fragment_tv_app_name, R.id.fragment_main_tv_phone, R.id.fragment_main_punch_card,
            R.id.quitButton, R.id.widget_layout_price, R.id.warning_layout})
    public void onClickBtn(View view) {
        // While the shade is shown only the quit button reacts
        if (shadeShowing && view.getId() != R.id.quitButton) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_fragment_tv_app_name:
                startFragment(WebViewFragment.newInstance("http://help.example/help.html", "重要说明"));
                break;
            case R.id.fragment_main_tv_phone:
                DialogUtils.createPhoneDialog(l()).show();
                break;
            case R.id.fragment_main_punch_card:
                startFragment(SignFragment.newInstance());
                break;
            case R.id.quitButton:
                // Hiding goes through ViewUtils and the local flag is cleared, so every view
                // responds to taps again.
                ViewUtils.hideShade(mWorkTimeShadeLayout);
                shadeShowing = false;
                break;
            case R.id.widget_layout_price:
                showPriceDialog(false, true);
                break;
            case R.id.warning_layout:
                // Users whose audit has not passed go to ID card upload; passed users go to
                // messages. While audit is in review the strip is disabled, so this is not reached
                // then.
                if (!isAuthPassed()) {
                    startFragment(UploadCardFragment.newInstance());
                } else {
                    startFragment(MessageFragment.newInstance());
                }
                break;
        }
    }

    /**
     * By code: 1000 reloads salary. 1001 reloads enterprise and menu. 1003 and 1006 (with user
     * info) reload the menu. 1004 reloads audit and menu. 1005 reloads salary and audit but not
     * the menu. 1007 reloads sign history only when the current-month page is showing. 1013 opens
     * work-time detail. 1002 and unknown codes do nothing.
     */
    @org.a.a.j
    public void onEventMessage(MessageEvent busEvent) {
        boolean needLoadAllData = false;
        if (busEvent.getCode() == 1000) {
            presenter.loadSalaryInfo();
        } else if (busEvent.getCode() == 1003) {
            needLoadAllData = true;
        } else if (busEvent.getCode() == 1001) {
            presenter.loadEnterpriseInfo();
            needLoadAllData = true;
        } else if (busEvent.getCode() == 1002) {
        } else if (busEvent.getCode() == 1004) {
            // Resetting to -1 makes isAuthPassed false, so a message reply arriving before the new
            // audit reply does not show messages based on the stale status.
            auditStatus = -1;
            presenter.loadAuditStatus();
            needLoadAllData = true;
        } else if (busEvent.getCode() == 1005) {
            presenter.loadSalaryInfo();
            auditStatus = -1;
            presenter.loadAuditStatus();
        } else if (busEvent.getCode() == 1006) {
            presenter.loadUserInfo();
            needLoadAllData = true;
        } else if (busEvent.getCode() == 1007) {
            if (vpCalender.getCurrentItem() == initialPage) {
                presenter.loadSignHistories(CalendarUtils.formatSignQueryDate(new Date()), initialPage);
            }
        } else if (busEvent.getCode() == 1013) {
            startFragment(WorkTimeDetailFragment.newInstance());
        }
        if (needLoadAllData) {
            refreshData();
        }
    }

    @Override
    public void p_() {
        super.p_();
        // The presenter reloads only when the app flagged a return from background. The flag is
        // cleared afterwards, so later calls do not reload again unless it is set anew.
        if (WalletApp.getInstance().mIsFromBackground) {
            presenter.reloadOnResume();
        }
        WalletApp.getInstance().mIsFromBackground = false;
    }

    private void initCalendar() {
        Calendar c = Calendar.getInstance();
        txToday.setText(CalendarUtils.formatTitleDate(c.getTime()));
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Three views with indexes 0 to 2 match the pager's position % 3 reuse.
        for (int i = 0; i < 3; i++) {
            CalendarView calendarView = new CalendarView(k(), i, currentYear, currentMonth);
            calendarView.setOnCalendarClickListener(new CalendarClickListener());
            if (i == 0) {
                // Dividing by the 7 days per row turns a cell position into a row. Example:
                // position 16 gives row 2, which the container uses for its collapsed state.
                int row = calendarView.getColorDataPosition() / 7;
                containerView.setRowNum(row);
            }
            calendarViews.add(calendarView);
        }
        calendarAdapter = new CalendarPagerAdapter(k(),
                calendarViews, initialPage, c);
        vpCalender.setAdapter(calendarAdapter);
        vpCalender.setCurrentItem(initialPage);
        vpCalender.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 刷新页面
     */
    private void refreshData() {
        // Only the menu data is reloaded here; other sections reload through their own presenter
        // calls.
        presenter.loadMenuData();
    }

    /**
     * 每个日历item的点击事件监听器
     *
     */
    class CalendarClickListener implements CalendarView.OnCalendarClickListener {

        @Override
        public void onCalendarClick(int row, CalendarDay clickDay) {
            // Calendar taps are ignored under the shade. Otherwise the title shows the tapped date
            // and the sign screen opens.
            if (shadeShowing) {
                return;
            }
            // 更新上方日历日期
            txToday.setText(CalendarUtils.formatTitleDate(clickDay.getDate()));
            startFragment(SignFragment.newInstance());
        }

    }

    /**
     * ViewPager切换监听器
     *
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example: pages 119, 120 and 121 map to views 2, 0 and 1, so neighbouring pages never
            // share a view.
            CalendarView calendarView = (CalendarView) calendarViews.get(position % 3);
            txToday.setText(calendarView.getCurrentDay());
            // The row position is reset to 0 on every page change, both in the container and in
            // the view.
            containerView.setRowNum(0);
            calendarView.setRowOffset(0);
            currentCalendarView = calendarView;
            // An empty day string means there is nothing to query, so no sign-history request is
            // sent. Otherwise the page index travels with the request so showSignHistories can
            // tell whether the reply is for this page.
            if (!TextUtils.isEmpty(calendarView.getCurrentDay())) {
                String yearMonth = calendarView.getCurrentDay();
                presenter.loadSignHistories(yearMonth, position);
            }
        }
    }
}
