/*
 * Shows a searchable list of banks and returns the chosen bank's name to the screen that opened
 * it. The list comes from the shared DataResourceCache when it holds one. Otherwise the presenter
 * fetches it, and the result comes back through getBankListSuccess or getBankListFailed.
 * recordList keeps the full list, while chooseData is the list the adapter draws, and each search
 * rewrites chooseData in place.
 */
package com.wallet.app.mywallet.main.bank;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.BankListResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;

import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

/**
 * 选择银行
 */
public class ChooseBankActivity extends BaseMvpActivity<BankListPresenter> implements BankListView {

    private View backspace;
    private EditText searchEdit;
    /**
     * Full bank list, filled from the cache or from the network; searches fall back to it when
     * nothing matches.
     */
    private List<BankListResBean.RecordListBean> recordList;
    private TextView title;
    /**
     * Created on the first failure and reused after that, so at most one retry dialog exists.
     */
    private ConfirmDialog zxxNetRetryDialog;
    private View searchBtn;

    private RecyclerView recyclerView;
    /**
     * This is the same list object given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<BankListResBean.RecordListBean> chooseData;
    private ChooseBankAdapter adapter;

    @Override
    protected void backMethod() {

    }

    /**网络异常提示
     */
    private void initDialog() {
        // The first failure builds the dialog: confirm dismisses it and retries the request, and
        // cancel dismisses it and closes this screen. Later failures only show it again if it is
        // hidden.
        if (zxxNetRetryDialog == null) {
            zxxNetRetryDialog = new ConfirmDialog(mContext);
            zxxNetRetryDialog.show();
            zxxNetRetryDialog.setMessage("企业列表获取失败，是否重试？");
            zxxNetRetryDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    zxxNetRetryDialog.dismiss();
                    mPresenter.getBankList();
                }
            });
            zxxNetRetryDialog.setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    zxxNetRetryDialog.dismiss();
                    finish();
                }
            });
        } else {
            if (!zxxNetRetryDialog.isShowing()) {
                zxxNetRetryDialog.show();
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected void initInject() {
        mPresenter = new BankListPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();

        backspace = findViewById(R.id.backspace_btn);
        searchEdit = findViewById(R.id.search_edit);
        recordList = new ArrayList<>();
        title = findViewById(R.id.title);
        title.setText(R.string.choose_bank);
        searchBtn = findViewById(R.id.search_btn);
        recyclerView = findViewById(R.id.recycler_view);
        chooseData = new ArrayList<>();
        //绑定RecyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChooseBankAdapter(mContext, chooseData);
        recyclerView.setAdapter(adapter);


        // Cached data is shown at once and no request is made; the list is fetched only when the
        // cache or its record list is null.
        if (DataResourceCache.getInstance().getBankList() != null && DataResourceCache.getInstance().getBankList().getRecordList() != null) {
            recordList.addAll(DataResourceCache.getInstance().getBankList().getRecordList());
            chooseData.addAll(recordList);
            adapter.notifyDataSetChanged();
        } else {
            mPresenter.getBankList();
        }


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the setText done when a bank is picked.
                searchMethod();
            }
        });

        adapter.setBankSelectListener(new ChooseBankAdapter.OnBankSelectListener() {
            @Override
            public void onBankSelected(BankListResBean.RecordListBean bean) {
                // Setting the text runs the search once more before the result is returned.
                searchEdit.setText(bean.getBankName());
                Intent intent = new Intent(mContext, AddBankActivity.class);
                // The caller reads this bank_name extra from the returned intent.
                intent.putExtra("bank_name", bean.getBankName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Matching is a plain substring test of the trimmed query against the cached list, not against
     * recordList. Blank text adds nothing, so chooseData ends up empty and the full recordList is
     * shown again. A query that matches no bank does the same: with banks A and B, the query C
     * shows both.
     */
    private void searchMethod() {
        chooseData.clear();
        if (DataResourceCache.getInstance().getBankList() != null && DataResourceCache.getInstance().getBankList().getRecordList() != null) {
            List<BankListResBean.RecordListBean> list = DataResourceCache.getInstance().getBankList().getRecordList();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    if (list.get(i).getBankName().contains(searchEdit.getText().toString().trim())) {
                        chooseData.add(list.get(i));
                    }
                }
            }
        }
        if (chooseData.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            chooseData.addAll(recordList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShort(mContext, "网络错误");
    }

    public void error(String message) {
        ToastUtil.showShort(mContext, "网络错误");
    }

    /**
     * Called when the presenter's bank list request fails; shows the retry dialog, or shows it
     * again.
     */
    @Override
    public void getBankListFailed() {
        initDialog();
    }

    @Override
    public void getBankListSuccess(BankListResBean bean) {
        // Replaces both lists with the server result, so a successful retry adds no duplicate
        // entries.
        recordList.clear();
        recordList.addAll(bean.getRecordList());
        chooseData.clear();
        chooseData.addAll(recordList);
        adapter.notifyDataSetChanged();
    }
}
