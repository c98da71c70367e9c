/*
 * Shows the detail of one withdrawal, identified by a serial number stored in the fragment
 * arguments under "serial_no": bank, amount, status, remark, creation time and a list of bank
 * progress steps. createPresenter makes the presenter and an empty adapter and registers with
 * EventBus. initView builds the layout, shows loading and calls loadDetail, after which the
 * presenter fills the screen through the show methods. On a network error the ProgressActivity
 * shows a retry page. An EventBus code 1003 reloads the detail, and onDestroy unregisters.
 */
package com.wallet.app.mywallet.function.money.payments.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.common.app.base.commonwidget.ProgressActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.BankProgressEntity;
import com.wallet.app.mywallet.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaySerialDetailFragment extends BasePresenterFragment<PaySerialDetailPresenter> implements PaySerialDetailContract.View2{

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.fragment_pay_serial_tv_bank)
    TextView fragment_pay_serial_tv_bank;
    @Bind(R.id.fragment_pay_serial_tv_money)
    TextView fragment_pay_serial_tv_money;
    @Bind(R.id.fragment_pay_serial_tv_progress_rv)
    RecyclerView fragment_pay_serial_tv_progress_rv;
    @Bind(R.id.fragment_pay_serial_tv_statue)
    TextView fragment_pay_serial_tv_statue;
    @Bind(R.id.fragment_pay_serial_tv_remark)
    TextView fragment_pay_serial_tv_remark;
    @Bind(R.id.fragment_pay_serial_tv_create_time)
    TextView fragment_pay_serial_tv_create_time;
    @Bind(R.id.fragment_pay_serial_tv_progress_view)
    ProgressActivity fragment_pay_serial_tv_progress_view;

    /**
     * First created in createPresenter and then replaced by a new instance on every showProgress
     * call.
     */
    private BankProgressAdapter adapter;

    /**
     * Relies on createPresenter having created the adapter, and on the views being bound by
     * setContentView in initView.
     */
    private void initRecyclerView() {
        fragment_pay_serial_tv_progress_rv.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean g() {
                return false;
            }
        });
        fragment_pay_serial_tv_progress_rv.setAdapter(adapter);
    }

    /**
     * The serial is stored under "serial_no", the same key getSerialNo reads back. Passing it
     * through setArguments keeps it with the fragment across recreation.
     */
    public static PaySerialDetailFragment newInstance(String paySerial){
        Bundle bundle = new Bundle();
        bundle.putString("serial_no",paySerial);
        PaySerialDetailFragment fragment = new PaySerialDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only fragments built through newInstance carry this argument.
     */
    @Override
    public String getSerialNo() {
        return getArguments().getString("serial_no");
    }

    /**
     * A value of 1 gets the success color and any other value gets the warning color. The text is
     * set in both cases.
     */
    @Override
    public void showStatus(String text, int value) {
        if(value==1){//提现成功
            fragment_pay_serial_tv_statue.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
        }else {
            fragment_pay_serial_tv_statue.setTextColor(ContextCompat.getColor(getContext(), R.color.assist_warning_tv));
        }
        fragment_pay_serial_tv_statue.setText(text);
    }

    @Override
    public void showProgress(List<BankProgressEntity> list) {
        // A fresh adapter is built and swapped in on each call. After a reload, such as one from
        // event 1003, only the newest steps appear instead of being appended to the old rows.
        adapter = new BankProgressAdapter(null);
        fragment_pay_serial_tv_progress_rv.setAdapter(adapter);
        adapter.addData(list);
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        // The EventBus registration here is matched by the unregister in onDestroy.
        presenter = new PaySerialDetailPresenter();
        presenter.setView(this);
        adapter = new BankProgressAdapter(null);
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_pay_serial_detail);
        setupToolbar(common_toolbar,true);
        common_toolbar.setTitle("提现详情");
        initRecyclerView();
        // The loading screen is shown before the request so it covers the screen until the
        // presenter calls showContent or showNetworkError.
        showLoading();
        presenter.loadDetail();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops onEventMessage from calling the presenter after the fragment is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showBank(String bank) {
        fragment_pay_serial_tv_bank.setText(bank);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // The retry button repeats the initView sequence: show loading, then ask the presenter for
        // the detail again.
        fragment_pay_serial_tv_progress_view.showError(ContextCompat.getDrawable(getContext(),R.drawable.monkey_cry), "网络连接异常",
                "请检查网络后重试", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaySerialDetailFragment.this.showLoading();
                        presenter.loadDetail();
                    }
                });
    }

    @Override
    public void showLoading() {
        // The base class handling runs first, then the fragment's own container switches to its
        // loading view.
        super.showLoading();
        fragment_pay_serial_tv_progress_view.showLoading();
    }

    @Override
    public void showMoney(String money) {
        fragment_pay_serial_tv_money.setText(money);
    }

    @Override
    public void showRemark(String remark) {
        fragment_pay_serial_tv_remark.setText(remark);
    }

    @Override
    public void showCreateTime(String time) {
        fragment_pay_serial_tv_create_time.setText(time);
    }

    @Override
    public void showContent() {
        // This switches the ProgressActivity from loading or error back to the detail content.
        super.showContent();
        fragment_pay_serial_tv_progress_view.showContent();
    }

    @Subscribe
    public void onEventMessage(MessageEvent event){
        // Only code 1003 reacts. It reloads without showLoading, so the current detail stays
        // visible while new data arrives.
        if(event.getCode()==1003){
            presenter.loadDetail();
        }
    }
}
