/*
 * Shows a fixed list of questions and answers read from the bundled asset qa.json. The file is
 * parsed with Gson into SaveMoneyQaBean, and its data entries fill qList. That is the same list
 * object the adapter was given, so notifying the adapter is enough to display them.
 */
package com.wallet.app.mywallet.main.savemoney;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.SaveMoneyQaBean;

import com.google.gson.Gson;
import util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveMoneyQaActivity extends BaseActivity {
    private View backspace;
    private TextView title;

    private RecyclerView mRecycler;
    private SaveMoneyQaAdapter mAdapter;
    private List<SaveMoneyQaBean.DataBean> qList = new ArrayList<>();

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_save_money_layout;
    }

    @Override
    protected void initView() {
        backspace = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("问题说明");

        mRecycler = findViewById(R.id.recycler_view);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter keeps this list reference, which is why the load below clears and refills
        // qList instead of replacing it.
        mAdapter = new SaveMoneyQaAdapter(mContext,qList);
        mRecycler.setAdapter(mAdapter);

        try{
            InputStream is = mContext.getAssets().open("qa.json");
            String jsonStr = StreamUtils.readText(is);
            Gson jsonMapper = new Gson();
            SaveMoneyQaBean saveMoneyQaBean = jsonMapper.fromJson(jsonStr,SaveMoneyQaBean.class);
            qList.clear();
            qList.addAll( saveMoneyQaBean.getData());
            mAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

        backspace.setOnClickListener(v-> finish());
    }
}
