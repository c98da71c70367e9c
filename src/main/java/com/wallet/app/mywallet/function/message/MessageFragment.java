/*
 * Shows a list of messages with a toolbar, a SpringView wrapping a RecyclerView, and a
 * ProgressActivity driven by showLoading, showNetError and showMessages. initPresenter creates
 * MessagePresenter and attaches this view. initView builds the list and starts the first load, and
 * initListener hands this fragment to sp_view as its listener. Every load path calls
 * presenter.loadMessages(). The MessageView callbacks showMessages, showNetError and finishRefresh
 * then update the screen.
 */
package com.wallet.app.mywallet.function.message;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.common.app.base.commonwidget.DividerItemDecoration;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.header.RefreshHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEntity;
import com.wallet.app.mywallet.function.message.MessageContract.MessageView;

import java.util.List;

public class MessageFragment extends BasePresenterFragment<MessagePresenter> implements SpringView.c_2, MessageView {

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;

    @Bind(R.id.progress_view)
    ProgressActivity progress_view;

    @Bind(R.id.sp_view)
    SpringView sp_view;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageAdapter messageAdapter;


    /**
     * Passes an empty Bundle to g; this fragment never reads any arguments back.
     */
    public static MessageFragment newInstance() {

        Bundle args = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public void a() {
        presenter.loadMessages();
    }

    @Override
    public void b() {

    }


    @Override
    public void initPresenter() {
        super.initPresenter();
        // initView calls presenter.loadMessages(), so presenter must already be created and
        // attached here before initView runs.
        presenter = new MessagePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_sign_history_list);
        setupToolbar(common_toolbar, true);
        common_toolbar.setTitle("消息中心");
        sp_view.setType(SpringView.d_2.FOLLOW);
        sp_view.setHeader(new RefreshHeader(k()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(k()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                k(), 0, 1, ContextCompat.getColor(k(), R.color
                .divider)));
        // Starts with null data; showMessages fills the adapter through setData once a non-empty
        // list arrives.
        messageAdapter = new MessageAdapter(null);
        mRecyclerView.setAdapter(messageAdapter);

        // The first load uses the same order as the retry buttons: showLoading first, then
        // loadMessages.
        showLoading();
        presenter.loadMessages();
    }



    @Override
    public void initListener() {
        super.initListener();

        sp_view.setListener(this);
    }

    @Override
    public void showLoading() {
        progress_view.b();
    }


    @Override
    public void showNetError() {
        super.showNetError();
        // The retry handler repeats the initial load sequence, calling showLoading and then
        // loadMessages.
        progress_view.a(ContextCompat.getDrawable(k(), R.drawable
                        .monkey_cry), "网络连接异常", "请检查网络后重试",
                "重试",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadMessages();
                    }
                });
    }


    @Override
    public void finishRefresh() {
        sp_view.a();
    }


    @Override
    public void showMessages(List<MessageEntity> messages) {
        // messages must not be null, since size() is called on it. An empty list is not treated as
        // an error; it gets its own placeholder whose 刷新 button reloads the same way retry does.
        if (messages.size() > 0) {
            progress_view.a();
            // setData runs only for a non-empty list, so an empty result leaves the adapter's
            // earlier rows in place.
            messageAdapter.setData(messages);

        } else {
            progress_view.a(ContextCompat.getDrawable(k(), R.drawable
                            .monkey_cry), "没有找到数据", "暂时没有记录",
                    "刷新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            presenter.loadMessages();
                        }
                    });
        }

    }


}
