/*
 * Shows the user's credit score screen: score, percentile, evaluation time, repair-clock count, a
 * subsidy switch, and four score-category pages in a tabbed pager. initView first draws everything
 * from the cached credit bean and asks the presenter for the on/off flag. Each onResume asks the
 * presenter for fresh credit data; the success callback replaces and caches the bean, then redraws
 * through initSubsidySwt. Toggling the switch sends the choice through the presenter and shows a
 * result dialog, and the update callbacks either record the new state in mBean or redraw from it.
 * When opened with extra "from" set to "clock", the switch is turned on once after the first
 * credit response, whether it succeeded or failed.
 */
package com.wallet.app.mywallet.main.credit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetCreditOnOffResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUserCreditRseBean;
import com.wallet.app.mywallet.main.credit.additional.AdditionalScoreFragment;
import com.wallet.app.mywallet.main.credit.finance.FinanceScoreFragment;
import com.wallet.app.mywallet.main.credit.property.CreditPropertyFragment;
import com.wallet.app.mywallet.main.credit.sincerity.SincerityFragment;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.web.X5WebActivity;
import com.wallet.app.mywallet.widget.CreditScoreProgressBar;
import com.wallet.app.mywallet.widget.RepairCountProgressBar;

import app.dialog.RaiseTipDialog;
import app.dialog.RepairCountDialog;
import app.dialog.SubsidyTipDialog;
import app.dialog.TitleTipDialog;

import app.util.DateUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CreditV2Activity extends BaseMvpActivity<CreditPresenter> implements CreditView {

    private TextView title;
    private ImageView givJjr;
    private View backSpace, vgPrivilege, vgRaise;
    private View btVgPrivilege, btVgRaise;
    private View raiseLayout, certLayout, scoreLayout;
    private TextView btRecord;
    private TextView tvScore, tvTime, tvPercent, tvScoreDes, tvRepairCnt;
    private TextView tvSubsidy, tipSubsidy, tipClock, btSaveMoney;
    private ImageView ivPrivilegeArr, ivRaiseArr;
    private RepairCountProgressBar progress;
    private CreditScoreProgressBar proBar;
    private SwitchCompat btSubsidy;

    /**
     * Credit data that every view is drawn from. It starts as the cached copy read in initView,
     * and each non-null server response replaces it and is written back to the cache.
     */
    private GetUserCreditRseBean mBean;
    /**
     * Set when the launch intent carries "from" = "clock"; clockApplied then limits the automatic
     * switch-on to one time per activity instance, across both credit callbacks.
     */
    private boolean fromClock = false;
    private boolean clockApplied = false;
    /**
     * True only when the on/off response reports 2, and false after an error. When false, the
     * enable dialog adds its remark.
     */
    private boolean isNewOrder = false;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_v2;
    }

    @Override
    protected void initInject() {
        mPresenter = new CreditPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("薪薪分");
        btRecord = findViewById(R.id.title_right);
        btRecord.setText("薪薪分记录");

        tvScore = findViewById(R.id.tv_score);
        tvTime = findViewById(R.id.tv_time);
        tvScoreDes = findViewById(R.id.tv_score_des);
        tvPercent = findViewById(R.id.tv_percent);
        tvRepairCnt = findViewById(R.id.tv_repair_cnt);
        tvSubsidy = findViewById(R.id.tv_subsidy);
        tipClock = findViewById(R.id.tip_clock);
        tipSubsidy = findViewById(R.id.tip_subsidy);
        btSubsidy = findViewById(R.id.bt_subsidy);
        btSaveMoney = findViewById(R.id.bt_save_money);

        progress = findViewById(R.id.progress);
        proBar = findViewById(R.id.arc);

        certLayout = findViewById(R.id.cert_layout);
        scoreLayout = findViewById(R.id.score_layout);
        raiseLayout = findViewById(R.id.raise_layout);

        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);

        btVgPrivilege = findViewById(R.id.bt_group_privilege);
        btVgRaise = findViewById(R.id.bt_group_raise);

        vgPrivilege = findViewById(R.id.vg_privilege);
        vgRaise = findViewById(R.id.vg_raise_credit);

        ivPrivilegeArr = findViewById(R.id.iv_privilege_arr);
        ivRaiseArr = findViewById(R.id.iv_raise_arr);

        givJjr = findViewById(R.id.giv_jjr);

        Glide
                .with(mContext)
                .load(R.drawable.gif_xinxinfen)
                .into(givJjr);

        setRepairStr();

        // No checked-change listener is attached yet, so this reset sends no subsidy request;
        // initSubsidySwt attaches the listener later.
        btSubsidy.setChecked(false);

        //默认显示缓存数据
        mBean = SerializedPrefsStore.getUserCreditInfo(mContext);
        // Must run after mBean is assigned, because it reads nearly every field of the bean and is
        // also where the switch listener first gets attached.
        initSubsidySwt();
        // The result comes back through getCreditOnOffSuccess or getCreditOnOffError, which only
        // set isNewOrder.
        mPresenter.loadCreditOnOff();

        // Only an exact "clock" value enables the automatic switch-on in the credit callbacks; a
        // missing extra leaves fromClock false.
        if (getIntent().getStringExtra("from") != null && "clock".equals(getIntent().getStringExtra("from"))) {
            fromClock = true;
        }

        LogUtil.logWarning("Credit_loading");

        // The privilege section starts collapsed and the raise section starts expanded; the two
        // header buttons in initEvent toggle them later.
        setPrivilegeLayout(false);
        setCreditRaiseLayout(true);

        initFragment();
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FinanceScoreFragment());
        fragments.add(new CreditPropertyFragment());
        fragments.add(new SincerityFragment());
        fragments.add(new AdditionalScoreFragment());

        // Must match fragments in length and order, since getPageTitle indexes this array with the
        // same position as getItem.
        final String[] titles = {"财务分", "资产分", "诚信分", "附加分"};

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sizes the pager for the selected page: tabs 0 to 3 use the dp_200, dp_150,
                // dp_170 and dp_180 dimensions, and any other position would leave the height at
                // 0.
                int height = 0;
                switch (position) {
                    case 0:
                        height = (int) getResources().getDimension(R.dimen.dp_200);
                        break;
                    case 1:
                        height = (int) getResources().getDimension(R.dimen.dp_150);
                        break;
                    case 2:
                        height = (int) getResources().getDimension(R.dimen.dp_170);
                        break;

                    case 3:
                        height = (int) getResources().getDimension(R.dimen.dp_180);
                        break;
                }
                mViewPager.getLayoutParams().height = height;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getItem hands back the pre-built instances from the list rather than creating new ones,
        // so each position always maps to the same fragment object.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });

        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(v -> finish());
        btRecord.setOnClickListener(v -> startActivity(new Intent(mContext, CreditRecordActivity.class)));

        tipSubsidy.setOnClickListener(v -> {
            SubsidyTipDialog dialog = new SubsidyTipDialog(mContext);
            dialog.setTqTitle("特权");
            dialog.show();
            LogUtil.logWarning("Credit_WeeklyPrivileges");
        });

        tipClock.setOnClickListener(v -> {
            RepairCountDialog rdlg = new RepairCountDialog(mContext);
            rdlg.show();
            LogUtil.logWarning("Credit_CardPrivileges");
        });

        // Each header click toggles its section by reading its current visibility, so repeated
        // clicks alternate between expanded and collapsed.
        btVgPrivilege.setOnClickListener(v -> {
            if (vgPrivilege.getVisibility() == View.VISIBLE) {
                setPrivilegeLayout(false);
            } else {
                setPrivilegeLayout(true);
            }
        });

        btVgRaise.setOnClickListener(v -> {
            if (vgRaise.getVisibility() == View.VISIBLE) {
                setCreditRaiseLayout(false);
            } else {
                setCreditRaiseLayout(true);
            }
        });

        btSaveMoney.setOnClickListener(v -> startActivity(new Intent(mContext, DepositActivity.class)));

        // Tapping the animated image opens the web activity, passing UrlConstants.xxScoreVideoUrl
        // under the "url" extra.
        givJjr.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, X5WebActivity.class);
            intent.putExtra("url", UrlConstants.xxScoreVideoUrl);
            startActivity(intent);
        });
    }

    /**
     * Only runs while attached, and initSubsidySwt detaches it during redraws. With a score of 700
     * or more, it sends 2 (on) or 1 (off) to the presenter, logs the old and new state, and shows
     * the result dialog; the reply arrives in upUserIsSubsidySuccess or upUserIsSubsidyFailed.
     * Below 700 it sends nothing and shows a tip dialog whose confirm button opens the raise-tips
     * dialog.
     */
    private CompoundButton.OnCheckedChangeListener subsidyChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mBean.getScore() >= 700) {
                if (isChecked) {
                    btSubsidy.setText("已启用");
                    btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0));
                    mPresenter.upUserIsSubsidy(2);
                    LogUtil.logEventWithExtra("Credit_WeeklyPrivileges_Open", "Old_Sts", "关闭", "New_Sts", "开启");
                } else {
                    btSubsidy.setText("未启用");
                    btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0));
                    mPresenter.upUserIsSubsidy(1);
                    LogUtil.logEventWithExtra("Credit_WeeklyPrivileges_Open", "Old_Sts", "开启", "New_Sts", "关闭");
                }

                initSubsidyIODialog(isChecked);
            } else {
                btSubsidy.setChecked(!isChecked);
                btSubsidy.setText("不可启用");
                btSubsidy.setTextColor(getResources().getColor(R.color.zxx_text_color_0));
                TitleTipDialog dialog = new TitleTipDialog(mContext);
                dialog.setTitle("特权提示");
                dialog.setMessage("宝宝，薪薪分达到700才能开启哦");
                dialog.show();
                dialog.setButtons("如何提高薪薪分", "我知道了");
                dialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {

                    @Override
                    public void onYes() {
                        new RaiseTipDialog(mContext).show();
                    }

                    @Override
                    public void onNo() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                LogUtil.logWarning("Credit_WeeklyPrivileges_NO");
            }
        }
    };

    @Override
    protected void backMethod() {

    }

    /**
     * When enabling, the message includes mBean.getPercent(), and the remark is added only when
     * isNewOrder is false. Cancelling the enable dialog in the clock flow finishes this activity
     * with RESULT_OK, so the caller learns that the privilege was switched on. The disable dialog
     * has no listener.
     */
    private void initSubsidyIODialog(boolean isChecked) {
        TitleTipDialog dialog = new TitleTipDialog(mContext);

        if (isChecked) {
            dialog.setTitle("特权开启成功");
            dialog.setMessage("宝宝，您从今天开始比" + mBean.getPercent() + "%的人每天多领10元哦！");

            if (!isNewOrder) {
                dialog.setRemark("从下次入职开始生效");
            }

            dialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {
                @Override
                public void onCancel() {
                    if (fromClock) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onYes() {

                }

                @Override
                public void onNo() {

                }
            });
        } else {
            dialog.setTitle("特权关闭成功");
            dialog.setMessage("宝宝，周薪特权已关闭，已恢复每天预支标准金额。");
        }

        dialog.show();
        dialog.setButtons("我知道了");
    }

    /**
     * Redraws every credit view from mBean. The listener is removed first and reattached at the
     * end, so the setChecked calls in between only mirror the bean and never send an update
     * request.
     */
    private void initSubsidySwt() {
        // isCerted 1 shows the cert layout alone; any other value shows the score and raise
        // layouts.
        if (mBean.getIsCerted() == 1) {
            scoreLayout.setVisibility(View.GONE);
            certLayout.setVisibility(View.VISIBLE);
            raiseLayout.setVisibility(View.GONE);
        } else {
            scoreLayout.setVisibility(View.VISIBLE);
            certLayout.setVisibility(View.GONE);
            raiseLayout.setVisibility(View.VISIBLE);
        }
        btSubsidy.setOnCheckedChangeListener(null);

        proBar.setProgress(mBean.getScore());

        tvScore.setText("" + mBean.getScore());
        tvScoreDes.setText(mBean.getCreditLevel());

        progress.setProgress(mBean.getScore());

        // Shows the complement of the stored percent; for example, percent 30 gives 100 - 30 = 70
        // in the text. The line is hidden when percent is 0 or less.
        if (mBean.getPercent() > 0) {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("超过" + (100 - mBean.getPercent()) + "%的会员");
        } else {
            tvPercent.setVisibility(View.GONE);
        }

        if (mBean.getTimeStamp() > 0) {
            // The bean's timestamp is treated as seconds and scaled to milliseconds for DateUtil;
            // for example, 1 becomes 1000.
            String s = DateUtil.formatDay(mBean.getTimeStamp() * 1000);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("评估时间：" + s);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        tvRepairCnt.setText("当前可补卡" + mBean.getRepairClockCount() + "次");

        // At 700 or more, the switch mirrors isSubsidy, where 2 means checked and any other value
        // unchecked; for example, score 700 with isSubsidy 2 shows checked. Below 700 it is always
        // unchecked and labelled unavailable.
        if (mBean.getScore() >= 700) {
            boolean isChecked = mBean.getIsSubsidy() == 2 ? true : false;
            btSubsidy.setChecked(isChecked);
            btSubsidy.setText(isChecked ? "已启用" : "未启用");
            btSubsidy.setTextColor(getResources().getColor(R.color.zxx_blue_0_trans));
        } else {
            btSubsidy.setChecked(false);
            btSubsidy.setText("不可启用");
            btSubsidy.setTextColor(getResources().getColor(R.color.zxx_text_color_0));
        }

        btSubsidy.setOnCheckedChangeListener(subsidyChangeListener);
    }

    /**
     * An expanded section shows the up arrow and a collapsed one shows the down arrow;
     * setPrivilegeLayout follows the same rule for the other section.
     */
    private void setCreditRaiseLayout(boolean isVg) {
        if (isVg) {
            ivRaiseArr.setImageDrawable(getResources().getDrawable(R.mipmap.arr_up_blue));
            vgRaise.setVisibility(View.VISIBLE);
        } else {
            ivRaiseArr.setImageResource(R.mipmap.arr_down_blue);
            vgRaise.setVisibility(View.GONE);
        }
    }

    private void setPrivilegeLayout(boolean isVg) {
        if (isVg) {
            ivPrivilegeArr.setImageDrawable(getResources().getDrawable(R.mipmap.arr_up_blue));
            vgPrivilege.setVisibility(View.VISIBLE);
        } else {
            ivPrivilegeArr.setImageResource(R.mipmap.arr_down_blue);
            vgPrivilege.setVisibility(View.GONE);
        }
    }

    /**
     * The span range 4 to 6 covers characters 4 and 5, the amount "10", which get the blue colour
     * and 1.5 times the text size.
     */
    private void setRepairStr() {
        SpannableString spannableString = new SpannableString("每天多领10元");
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_blue_0)), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSubsidy.setText(spannableString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LogUtil.logWarning("Credit_Leave");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from the record or deposit screens
        // also refreshes the score.
        mPresenter.loadUserCredit();
    }

    @Override
    public void getUserCreditSuccess(GetUserCreditRseBean bean) {
        // A change is reported only when both the old and new beans have isCerted 2 and the scores
        // differ; for example, 650 then 700 sends sendCreditMsg(650, 700). This check must happen
        // before mBean is overwritten below.
        if (mBean.getIsCerted() == 2 && bean != null && bean.getIsCerted() == 2) {
            if (mBean.getScore() != bean.getScore()) {
                mPresenter.sendCreditMsg(mBean.getScore(), bean.getScore());
            }
        }

        if (bean != null) {
            mBean = bean;
            SerializedPrefsStore.saveUserCreditInfo(mContext, mBean);
        }
        // Runs even when bean is null, so the cached data is still drawn.
        initSubsidySwt();

        if (fromClock && !clockApplied) {
            clockApplied = true;
            // The listener is attached again by now, so this goes through subsidyChangeListener
            // and sends the on request when the score allows it. If the bean already has the
            // switch on, the state does not change and no event fires.
            btSubsidy.setChecked(true);
        }
    }

    @Override
    public void getUserCreditFailed() {
        // On failure the same one-time switch-on is applied against whatever bean is currently
        // held, which is the cached one unless an earlier call succeeded.
        if (fromClock && !clockApplied) {
            clockApplied = true;
            btSubsidy.setChecked(true);
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getCreditOnOffError(String msg) {
        isNewOrder = false;
        DataResourceCache.getInstance().getCreditOnOff();
    }

    @Override
    public void getCreditOnOffSuccess(GetCreditOnOffResBean result) {
        // Stores the result in the shared cache; only onOff 2 marks the order as new.
        DataResourceCache.getInstance().setCreditOnOff(result);

        if (result.getOnOff() == 2) {
            isNewOrder = true;
        } else {
            isNewOrder = false;
        }
    }

    public void error(String message) {

    }

    @Override
    public void sendCreditMsgSuccess() {

    }

    @Override
    public void sendCreditMsgFailed() {
        // Shown when the score-change message could not be sent; the local bean has already been
        // updated regardless.
        ToastUtil.showShort(mContext, "网络异常，请稍后重试");
    }

    @Override
    public void upUserIsSubsidyFailed() {
        LogUtil.logWarning("Credit_WeeklyPrivileges_NO");
        // The change was refused or not sent: the switch goes back to the state in mBean, the
        // server's state.
        initSubsidySwt();
    }

    @Override
    public void upUserIsSubsidySuccess() {
        LogUtil.logWarning("Credit_WeeklyPrivileges_OK");
        // The server now holds the switch's state (2 on, 1 off); a later refusal goes back to it.
        mBean.setIsSubsidy(btSubsidy.isChecked() ? 2 : 1);
    }
}
