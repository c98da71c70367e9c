/*
 * Lists the user's overdue payments. Every onResume shows a wait dialog and asks OverduePresenter
 * for the list; the success or failure callback hides the dialog and shows an empty placeholder
 * when no rows exist. Rows live in mList, which the adapter shares, so a refresh is clear, addAll,
 * then notifyDataSetChanged. Pay taps open the in-app web activity. RESULT_OK is set during
 * initView, so leaving by any path reports OK to the caller.
 */
package com.wallet.app.mywallet.main.credit.sincerity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetOverdueListRspBean;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.UrlConstants;
import com.wallet.app.mywallet.xxcar.XxCarMainWebActivity;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OverdueListActivity extends BaseMvpActivity<OverduePresenter> implements OverdueView {

    private OverdueAdapter mAdaper;

    private View btBack;
    private TextView title;

    private RecyclerView vRecycler;
    private View vDefault;
    /**
     * The same list instance is given to the adapter. It must be changed in place, not reassigned,
     * or the adapter keeps showing the old list.
     */
    private List<GetOverdueListRspBean.GetOverdueListDetail> mList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_overdue_list;
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(view -> finish());
        mAdaper.setOnPayClickListener((position, payType) -> {
            Intent intent = new Intent(mContext, XxCarMainWebActivity.class);
            // Only pay type 1 adds a url extra, built from the base URL, the logged-in user's ID
            // and activeTab=1. Other types start the web activity without a url extra.
            if (payType == 1) {
                intent.putExtra("url", UrlConstants.xxCarUrl + "?userID=" + DataResourceCache.getInstance().getLoginInfo(mContext).getUserID() + "&activeTab=1");
            }
            startActivity(intent);
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new OverduePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("立即付款");

        vDefault = findViewById(R.id.default_layout);
        vRecycler = findViewById(R.id.v_recycler);
        mAdaper = new OverdueAdapter(mContext, mList);
        vRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        vRecycler.setAdapter(mAdaper);
        // Setting the result here means even a plain back press returns RESULT_OK, which makes
        // SincerityFragment reload its score.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads whenever the activity returns to the foreground, for example after
        // coming back from the web payment page.
        showWaitDialog();
        mPresenter.loadOverdueList();
    }

    @Override
    protected void backMethod() {

    }

    @Override
    public void getOverdueListSuccess(GetOverdueListRspBean resp) {
        hideWaitDialog();
        // A null response or null record list keeps the rows already shown, but the placeholder
        // check below still runs.
        if (resp != null && resp.getRecordList() != null) {
            mList.clear();
            mList.addAll(resp.getRecordList());
            mAdaper.notifyDataSetChanged();
        }
        // The placeholder is visible exactly when mList is empty after this update.
        if (mList.size() == 0) {
            vDefault.setVisibility(View.VISIBLE);
        } else {
            vDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOverdueListFailed(String message) {
        hideWaitDialog();
        // After a failure, earlier rows stay visible; the placeholder appears only if nothing has
        // loaded yet.
        if (mList.size() == 0) {
            vDefault.setVisibility(View.VISIBLE);
        } else {
            vDefault.setVisibility(View.GONE);
        }
        ToastUtil.showShort(mContext, "获取数据失败：" + message);
    }

    @Override
    public void showError(String msg) {

    }
}
