/*
 * Shows the user's bank cards in a list and runs the add and delete flows for them. initPresenter
 * creates the adapter and attaches the presenter before initView sets up the toolbar and list and
 * asks the presenter to load, with results arriving through showBankList. Tapping a card leads
 * through a confirmation and a reason choice to presenter.deleteBankCard with the card ID,
 * position and reason. The add control hands on a new BankAddFragment only while fewer than ten
 * cards are listed.
 */
package com.wallet.app.mywallet.function.user.bank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.f;
import com.common.app.base.adapter.BaseRecyclerAdapter.OnRecyclerItemClickListener;
import com.common.app.base.commonwidget.DividerItemDecoration;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.BankLoginEntity;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.function.user.bank.add.BankAddFragment;
import com.wallet.app.mywallet.utils.ToastUtils;

import java.util.List;

import org.a.a.j;

public class BankListFragment extends BasePresenterFragment<BankListPresenter> implements OnRecyclerItemClickListener, BankListView.BankListItemClickListener {

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.fragment_bank_rv)
    RecyclerView fragment_bank_rv;
    /**
     * Built with no data in initPresenter, so it already exists when initView sets it on the list
     * and initListener registers item clicks on it.
     */
    private BankListAdapter adapter;



    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onItemClick(View view, final int position) {
        // Read at click time and captured, together with the position, for the confirm callback.
        final BankLoginEntity entity = adapter.getItem(position);
        new f.a_2(k())
                .a("提示")
                .b("您好，删除银行卡可能会影响您的工资发放，您确定要这样做吗？")
                .c("确认删除")
                .e("取消")
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b_2 action) {
                        // Confirming only moves on to choosing a reason; nothing is deleted at
                        // this step.
                        showDeleteReasonDialog(entity.getID(), position);
                    }
                })
                .d();

    }

    private void showDeleteReasonDialog(final String id, final int pos) {
        // A one-slot array lets the selection callback store the chosen reason where the confirm
        // callback can read it; it stays null until an item with non-empty text is picked.
        final String reason[] = new String[1];
        final f dialog = new f.a_2(k())
                .a("请选择删除原因")
                .a(R.array.bank_card_delete_reason)
                .c("确认")
                .e("取消")
                .c(false)
                .a(-1, new f.g() {
                    @Override
                    public boolean a(f dialog, View itemView, int position, CharSequence text) {
                        if (!TextUtils.isEmpty(text)) reason[0] = text.toString();
                        return true;
                    }
                })
                .b()
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b_2 action) {
                        // With no reason stored, a toast asks for one and the prompt stays up;
                        // otherwise the presenter gets the ID, position and reason and the prompt
                        // is dismissed.
                        if (TextUtils.isEmpty(reason[0])) {
                            ToastUtils.show(k(), "删除失败，请选择原因");
                        } else {
                            presenter.deleteBankCard(id, pos, reason[0]);
                            dialog.dismiss();
                        }
                    }
                })
                .b(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b_2 action) {
                        dialog.dismiss();
                    }
                }).c();
        dialog.show();
    }

    @Override
    public void showBankList(List<BankLoginEntity> list) {
        adapter.setNewData(list);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        adapter = new BankListAdapter(null);
        presenter = new BankListPresenter();
        // Attached before initView calls loadData, so returned data can reach showBankList.
        presenter.attachView(this);
        org.a.a.c_2.a().a(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragmen_bank);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("银行卡");
        initRecyclerView();
        loadBankList();

    }

    private void initRecyclerView() {
        fragment_bank_rv.setLayoutManager(new LinearLayoutManager(k()) {
            @Override
            public boolean g() {
                return false;
            }
        });
        fragment_bank_rv.a(new DividerItemDecoration(k(), 0));
        fragment_bank_rv.setAdapter(adapter);
    }

    private void loadBankList() {
        presenter.loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Item clicks route to onItemClick, which starts the delete flow.
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoadingDialog();
    }

    @OnClick({R.id.fragment_bank_tv_add})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.fragment_bank_tv_add:
                int count = 0;
                try {
                    count = adapter.getData().size();
                } catch (Exception e) {
                    // count stays 0 when the list has no data yet
                }
                // Example: 9 cards gives count 9, so a new BankAddFragment is passed to a; at 10
                // or more only a toast is shown.
                if (count < 10) {
                    a(BankAddFragment.newInstance());
                } else {
                    showToast("你最多只能添加10张银行卡!");
                }
                break;
            default:
                break;
        }
    }


    @j
    public void onEventMessage(MessageEvent event) {
        // Any other event code is ignored; 1001 reloads the list through the presenter.
        if (event.getCode() == 1001) {
            loadBankList();
        }

    }
}
