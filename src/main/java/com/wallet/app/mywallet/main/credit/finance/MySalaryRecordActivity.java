/*
 * Lists the user's salary records under a status filter and opens MySalaryAddActivity to add one.
 * onResume reloads the list for selectSts, so returning from the add screen shows new entries.
 * Picking a filter in the bottom menu sets selectSts through stsMap and reloads. Results refill
 * mList in place, and the screen toggles between the recycler and an empty placeholder.
 */
package com.wallet.app.mywallet.main.credit.finance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserSalaryListRspBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import app.dialog.BottomMenuDialog;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySalaryRecordActivity extends BaseMvpActivity<UserSalaryPresenter> implements SalaryRecordView {
    private View btBack;
    private TextView title, btRight;

    private View btType;
    private TextView tvType, tvRemark;
    private View vNull;
    private RecyclerView vRecycler;

    private SalaryRecordAdapter mAdaper;
    private List<String> typeList = new ArrayList<>();
    /**
     * The adapter receives this same list instance, so the list is cleared and refilled, never
     * reassigned, for notifyDataSetChanged to show the new rows.
     */
    private List<GetUserSalaryListRspBean.GetUserSalaryListDetail> mList = new ArrayList<>();

    private Map<Integer, Integer> stsMap = new HashMap<>();
    /**
     * The status sent on each load; the default 0 matches the first menu item.
     */
    private int selectSts = 0;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_xxf_my_salary_record;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initView() {
        super.initView();

        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("工资收入");
        btRight = findViewById(R.id.title_right);
        btRight.setText("添加收入记录");
        btType = findViewById(R.id.bt_type);
        tvType = findViewById(R.id.tv_type);
        tvRemark = findViewById(R.id.tv_remark);
        vNull = findViewById(R.id.v_null);
        vRecycler = findViewById(R.id.v_recycler);
        mAdaper = new SalaryRecordAdapter(mContext, mList);
        vRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        vRecycler.setAdapter(mAdaper);

        // dialog item index -> salary status sent to the server
        stsMap.put(0, 0);
        // Index 1 maps to status 2 and index 2 maps to status 1, so menu order does not follow
        // status numbers. Picking the third item sends 1.
        stsMap.put(1, 2);
        stsMap.put(2, 1);
        stsMap.put(3, 3);

        // This order must match the keys in stsMap, because one menu index selects both the label
        // and the status.
        typeList.add("全部收入");
        typeList.add("有效收入");
        typeList.add("审核中收入");
        typeList.add("无效收入");

        tvType.setText("全部收入");

        AnalyticsUtils.trackEvent("XXF-03-A");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, without the wait dialog that the filter path
        // shows.
        mPresenter.loadUserSalaryList(selectSts);
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> finish());
        btType.setOnClickListener(v -> initDialog());

        btRight.setOnClickListener(v -> {
            Intent i = new Intent(mContext, MySalaryAddActivity.class);
            MySalaryRecordActivity.this.startActivity(i);
        });
    }

    private void initDialog() {
        BottomMenuDialog dialog = new BottomMenuDialog(mContext);
        dialog.show();
        dialog.setItems(typeList);
        dialog.setSelectListener(i -> {
            tvType.setText(typeList.get(i));
            // stsMap holds keys 0 to 3, one for each of the four labels in typeList.
            selectSts = stsMap.get(i);
            showWaitDialog();
            mPresenter.loadUserSalaryList(selectSts);
        });
    }

    @Override
    protected void initInject() {
        this.mPresenter = new UserSalaryPresenter();
    }

    @Override
    public void getUserSalaryListSuccess(GetUserSalaryListRspBean bean) {
        hideWaitDialog();
        // A null bean or list hides the recycler but leaves mList and the adapter unchanged.
        if (bean == null || bean.getRecordList() == null) {
            vRecycler.setVisibility(View.GONE);
            vNull.setVisibility(View.VISIBLE);
            return;
        }

        mList.clear();
        mList.addAll(bean.getRecordList());
        mAdaper.notifyDataSetChanged();

        if (mList.size() == 0) {
            vRecycler.setVisibility(View.GONE);
            vNull.setVisibility(View.VISIBLE);
        } else {
            vRecycler.setVisibility(View.VISIBLE);
            vNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserSalaryListFailed(String error) {
        hideWaitDialog();
        ToastUtil.showShort(mContext, error);
    }
}
