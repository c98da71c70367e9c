/*
 * A single-choice dialog that lists strings and reports the index the user picks. onCreate builds
 * a RecyclerView backed by ZxxSelectSingleAdapter, which shares this dialog's own datas list.
 * setDatas refills that same list and refreshes the adapter. Tapping a row dismisses the dialog
 * and then passes the row's position to the select listener. getInstance keeps one cached dialog
 * per Activity.
 */
package com.wallet.app.mywallet.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;

import java.util.ArrayList;
import java.util.List;

public class ZxxSelectSingleDialog extends Dialog {
    private static volatile ZxxSelectSingleDialog mInstance;

    private RelativeLayout mRelativeLayout;
    private RecyclerView recyclerView;

    private ZxxSelectSingleAdapter mAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<String> datas = new ArrayList<>();

    private OnSelectClickListener onSelectClickListener;
    private Activity context;

    public ZxxSelectSingleDialog(Context context) {
        super(context, R.style.zxx_dialog);
        // The cast requires an Activity; any other Context throws ClassCastException.
        this.context = (Activity) context;
    }

    /**
     * Later calls with the same context return the same dialog. A call with a different context
     * creates a new dialog bound to that Activity.
     */
    public static ZxxSelectSingleDialog getInstance(Context context) {
        // The comparison is by reference, so a different Activity replaces the cached dialog. The
        // repeated check inside the lock stops two racing threads from each building a dialog.
        if (mInstance == null || mInstance.context != context) {
            synchronized (ZxxSelectSingleDialog.class) {
                if (mInstance == null || mInstance.context != context) {
                    mInstance = new ZxxSelectSingleDialog(context);
                }
            }
        }
        return mInstance;

    }

    /**
     * mAdapter exists only after onCreate, so call this after show(). Example: after
     * setDatas(["A", "B"]), tapping "B" reports 1.
     */
    public void setDatas(List<String> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_bottom_menu_single);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // The dialog is dismissed before the position is reported.
        mAdapter.setOnAdapterItemClickListener(position -> {
            dismiss();
            // The select listener is called directly, so set it before the user can tap a row.
            onSelectClickListener.onSelectClick(position);
        });
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ZxxSelectSingleAdapter(context, datas);
        recyclerView.setAdapter(mAdapter);

        mRelativeLayout = findViewById(R.id.relative_layout);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    private void initData() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void animationShow(int time) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 500, 0).setDuration(time);
        set.playTogether(alphaAnimator);
        set.start();
    }

    private void animationHide(int time) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mRelativeLayout, "translationY", 0, 500).setDuration(time);
        set.playTogether(alphaAnimator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ZxxSelectSingleDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    public interface OnSelectClickListener {
        public void onSelectClick(int select);
    }

}
