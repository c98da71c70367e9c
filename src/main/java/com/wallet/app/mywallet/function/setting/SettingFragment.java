/*
 * Settings screen with a five-entry menu whose clicks open ModifyPhoneFragment, MessageFragment or
 * a help page in WebViewFragment, run a version check, or ask to confirm logout. SettingPresenter
 * is created in initPresenter. initView then builds the menu and asks the presenter to load the
 * phone and to check the version silently, and the results come back through setPhone, setVersion
 * and showVersionResult. The fragment listens on the default EventBus from initPresenter until
 * onDestroy and reloads the phone when a matching event arrives.
 */
package com.wallet.app.mywallet.function.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.common.app.base.utils.AppState;
import com.common.app.base.utils.AppUtils;
import com.common.app.base.utils.DensityUtils;
import com.maiml.library.BaseItemLayout;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.VersionInfoEntity;
import com.wallet.app.mywallet.function.login.LoginFragment;
import com.wallet.app.mywallet.function.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BasePresenterFragment<SettingPresenter>
        implements BaseItemLayout.OnBaseItemClick, SettingContract.View2 {

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.activity_main_menu_bil_item)
    BaseItemLayout activity_main_menu_bil_item;

    /**
     * Positions 0 to 4 follow the order of the label list in initMenu; any other position does
     * nothing.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                start(com.wallet.app.mywallet.function.user.phone.ModifyPhoneFragment.newInstance());
                break;
            case 1:
                start(com.wallet.app.mywallet.function.message.MessageFragment.newInstance());
                break;
            case 2:
                start(WebViewFragment.newInstance("http://app.example/help.html", "重要说明"));
                break;
            case 3:
                // This manual check passes true, where initView passes false. showVersionResult
                // shows the up-to-date dialog only when needPopTip is true.
                presenter.checkVersion(l(), true, new ClearCacheListener(b_(), common_toolbar));
                break;
            case 4:
                // Only the positive button has a callback, so cancelling calls neither logout nor
                // LoginFragment.
                new MaterialDialog.Builder(k()).title("提示")
                        .content("你确定要退出登录吗")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                presenter.logout();
                                start(LoginFragment.newInstance());
                            }
                        })
                        .show();
                break;
            default:
        }
    }

    private void showUpdateBadge(boolean isShow) {
        // Relies on the version entry being the fourth child (index 3) of the menu layout,
        // matching its position in initMenu. The badge is drawn as the right compound drawable of
        // that row's txt_id TextView.
        TextView text = (TextView) activity_main_menu_bil_item.getChildAt(3).findViewById(R.id.txt_id);
        if (isShow) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_version_new, 0);
            text.setCompoundDrawablePadding(DensityUtils.dp2px(4.0F));
        } else {
            // Clearing all four drawables removes the badge, because this method sets no other
            // compound drawables on the row.
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void showVersionResult(VersionInfoEntity result, boolean needPopTip) {
        if (result != null) {
            // Example: update version 12 against installed code 11 shows the badge. 11 against 11
            // shows nothing unless needPopTip is true, in which case the up-to-date dialog
            // appears.
            boolean hasNewVersion = result.getUpdateVersion() > AppUtils.getVersionCode(AppState.context);
            if (hasNewVersion) {
                showUpdateBadge(true);
            } else if (needPopTip) {
                final MaterialDialog dialog = new MaterialDialog.Builder(k()).content("当前已是最新版本").build();
                dialog.show();
                // The toolbar's handler serves only as a timer that dismisses the dialog 2000 ms
                // later.
                common_toolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new SettingPresenter();
        presenter.attachView(this);
        // EventBus registration needs at least one @Subscribe method, which onEventMessage
        // provides. The matching unregister call is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initMenu() {
        List<String> txts = new ArrayList<String>();
        txts.add("修改手机号");
        txts.add("消息中心");
        txts.add("重要说明");
        txts.add("版本信息");
        txts.add("安全退出");
        // Icons pair with labels by index, so both lists must keep the same order and length.
        List<Integer> makes = new ArrayList<Integer>();
        makes.add(R.drawable.iconfont_manager);
        makes.add(R.drawable.icon_message);
        makes.add(R.drawable.icon_help);
        makes.add(R.drawable.iconfont_low_priority);
        makes.add(R.drawable.iconfont_high_priority);
        activity_main_menu_bil_item.b(R.drawable.iconfont_right_arrow)
                .a(txts).b(makes)
                .a(10).d(20).c(20).a(BaseItemLayout.a_2.TXT).a();
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_setting);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("设置");
        initMenu();
        presenter.loadPhone();
        // With false, showVersionResult shows at most the badge and never the dialog.
        presenter.checkVersion(l(), false, null);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        activity_main_menu_bil_item.setOnBaseItemClick(this);
    }

    @Override
    public void setPhone(String phone) {
        activity_main_menu_bil_item.a(0, phone);
    }

    @Override
    public void setVersion(String version) {
        activity_main_menu_bil_item.a(3, version);
    }


    @Subscribe
    public void onEventMessage(MessageEvent message) {
        // Events with any other code are ignored.
        if (message.getCode() == 1008) {
            presenter.loadPhone();
        }
    }
}
