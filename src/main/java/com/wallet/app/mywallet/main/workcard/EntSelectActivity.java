/*
 * Lets the user pick a company from the list cached in DataResourceCache and returns it to the
 * caller. records keeps the full cached list and chooseData is the list the adapter shows. Each
 * edit in the text box reruns searchMethod, which refills chooseData in place and notifies the
 * adapter. Tapping a row puts the chosen bean in the result intent under "bean" with RESULT_OK and
 * finishes, and PreCardActivity reads it back for request 1010.
 */
package com.wallet.app.mywallet.main.workcard;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.utils.DataResourceCache;

import java.util.ArrayList;
import java.util.List;

public class EntSelectActivity extends BaseActivity {
    private View backSpace;
    private RecyclerView recyclerView;
    private CompanyListAdapter adapter;
    private TextView title;
    private EditText companyEdit;

    /**
     * Same list object the adapter holds, so after initView it is only cleared and refilled, never
     * reassigned.
     */
    private List<CompanyListResBean.CompanyListBean> chooseData;
    /**
     * Unfiltered copy of the cached companies, used as the fallback when a search matches nothing.
     */
    private List<CompanyListResBean.CompanyListBean> records;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ent_select;
    }

    @Override
    protected void initView() {
        super.initView();
        backSpace = findViewById(R.id.backspace_btn);
        recyclerView = findViewById(R.id.recycler_view);
        companyEdit = findViewById(R.id.edit_text);
        title = findViewById(R.id.title);
        title.setText("选择企业");

        chooseData = new ArrayList<>();
        records = new ArrayList<>();
        // Either level of the cache can be null, in which case both lists start empty.
        if (DataResourceCache.getInstance().getCompanyList() != null && DataResourceCache.getInstance().getCompanyList().getCompanyList() != null) {
            List<CompanyListResBean.CompanyListBean> entityList = DataResourceCache.getInstance().getCompanyList().getCompanyList();
            records.addAll(entityList);
            chooseData.addAll(records);
        }
        // Both lists are filled before the adapter is built, so the first layout shows every
        // cached company.
        adapter = new CompanyListAdapter(mContext, chooseData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        backSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchMethod();
            }
        });
        adapter.setOnItemClickListener(new CompanyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CompanyListResBean.CompanyListBean bean) {
                // Setting the text fires the watcher and reruns searchMethod before the result is
                // set and the activity finishes.
                companyEdit.setText(bean.getEntShortName());
                Intent it = new Intent();
                it.putExtra("bean",bean);
                setResult(RESULT_OK,it);
                finish();
            }
        });
    }

    private void searchMethod(){
        // Filtering reads the cache again rather than records, keeping each company whose short
        // name contains the trimmed query.
        chooseData.clear();
        if (DataResourceCache.getInstance().getCompanyList() != null && DataResourceCache.getInstance().getCompanyList().getCompanyList() != null) {
            List<CompanyListResBean.CompanyListBean> entityList = DataResourceCache.getInstance().getCompanyList().getCompanyList();
            for (int j = 0; j < entityList.size(); j++) {
                // Example: names "ABC" and "XYZ" with query " B " keep only "ABC"; a blank query
                // matches nothing.
                if (!TextUtils.isEmpty(companyEdit.getText().toString().trim()) && entityList.get(j).getEntShortName().contains(companyEdit.getText().toString().trim())) {
                    chooseData.add(entityList.get(j));
                }
            }
        }
        // No match, including a blank query, falls back to the full list, so the screen shows
        // every company instead of an empty list.
        if (chooseData.size() == 0) {
            chooseData.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
