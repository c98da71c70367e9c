/*
 * Shows one month of work-time records in a list, with total hours, estimated wage and the month
 * heading, and manages two guide overlays that block input until dismissed. onCreate attaches the
 * presenter and fixes the query month. onViewInit builds the toolbar, refresh view and adapter,
 * and onStart shows loading and requests the month's data, which is rendered in
 * onWorkTimeListLoaded or replaced by an error view in onLoadError. The flags recordShadeVisible
 * and uploadShadeVisible are shared by onClick, onItemChildClick and the EventBus handler: while
 * either is set, buttons act on the overlays and list actions are ignored. EventBus code 1011
 * reloads the list, and 1012 re-shows the upload overlay.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageBundleEvent;
import com.wallet.app.mywallet.entity.ResultWorkTimeListEntity;
import com.wallet.app.mywallet.entity.WorkTimeRecordEntity;
import com.wallet.app.mywallet.function.user.uploadworktime.UploadWorkTimeFragment;
import com.wallet.app.mywallet.utils.DateUtils2;
import com.wallet.app.mywallet.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeListFragment extends BasePresenterFragment<WorkTimePresenter>
        implements AdapterView.OnItemClickListener, BGAOnItemChildClickListener,
        SpringView.SpringViewListener, WorkTimeContract.View3 {

    @Bind(R.id.common_toolbar) Toolbar mCommonToolbar;
    @Bind(R.id.date_textView) TextView mDateTextView;
    @Bind(R.id.total_work_time_textView) TextView mTotalWorkTimeTextView;
    @Bind(R.id.total_income_assess_textView) TextView mTotalIncomeAssessTextView;
    @Bind(R.id.sp_view) SpringView mSpView;
    @Bind(R.id.progress_view) ProgressActivity mProgressView;
    @Bind(R.id.listView) ListView mListView;
    @Bind(R.id.recordQuitButton) Button mRecordQuitButton;
    @Bind(R.id.recordShadeLayout) RelativeLayout mRecordShadeLayout;
    @Bind(R.id.uploadQuitButton) Button mUploadQuitButton;
    @Bind(R.id.uploadShadeLayout) RelativeLayout mUploadShadeLayout;
    @Bind(R.id.tv_work_time_upload_attendance) TextView mTvWorkTimeUploadAttendance;
    @Bind(R.id.record_attendance_button) Button mRecordAttendanceButton;

    /**
     * Set once in onCreate from DateUtils2.getCurrentYearMonth and passed to every load; nothing
     * else here assigns it.
     */
    private int queryDate;
    /**
     * True means the overlay counts as showing; onClick and onItemChildClick branch on these flags
     * rather than on view visibility.
     */
    private boolean recordShadeVisible = false;
    private boolean uploadShadeVisible = false;
    /**
     * Sized for up to 31 daily records; the same instance is cleared and refilled on each load and
     * handed to the adapter.
     */
    private List<WorkTimeRecordEntity> workTimeRecords = new ArrayList<>(31);
    private WorkTimeAdapter adapter;

    /**
     * Appends unit suffixes to the raw values; a float is printed by Java concatenation, so 8
     * hours shows as "8.0小时".
     */
    private void showTotals(float hours, String wage) {
        mTotalWorkTimeTextView.setText(hours + "小时");
        mTotalIncomeAssessTextView.setText(wage + "元");
    }

    /**
     * Clears the edit flag on every row and redraws once; show_edit_imageView calls this before
     * flagging its row, so at most one row is in edit mode.
     */
    private void resetEditMode() {
        List<WorkTimeRecordEntity> data = adapter.getData();
        for (WorkTimeRecordEntity workTimeRecord : data) {
            workTimeRecord.setInEditMode(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides both overlays and clears both flags together, keeping the flags in step with what is
     * on screen.
     */
    private void hideShadeLayouts() {
        ViewUtils.hideViews(mRecordShadeLayout, mUploadShadeLayout);
	    uploadShadeVisible = false;
	    recordShadeVisible = false;
    }

	private void resetState() {
	}

	/**
	 * When the loaded list is empty the caller passes zeros, giving "0年0月".
	 */
	private void showYearMonth(int year, int month) {
	    mDateTextView.setText(year + "年" + month + "月");
    }

	@Override public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		// The fields are bound to the view returned by the base class, so they are usable only
		// after this returns.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Shared entry point for onStart, onRetry and event 1011; always requests queryDate.
	 */
	@Override public void loadRecords() {
		presenter.loadWorkTimeList(queryDate);
	}

	@Override public void onWorkTimeListLoaded(ResultWorkTimeListEntity result) {
		// This local shadows the field of the same name; "this." below refers to the field.
		List<WorkTimeRecordEntity> workTimeRecords = result.getWorkHourList();
		if (workTimeRecords.size() > 0) {
			mProgressView.showContent();
			// Clear then addAll keeps the field's list instance, so the adapter always receives
			// the same list object.
			this.workTimeRecords.clear();
			this.workTimeRecords.addAll(workTimeRecords);
			adapter.setData(this.workTimeRecords);
		} else {
			// On an empty result the adapter is not updated and keeps its previous data behind the
			// error view; the refresh button reloads the same month.
			mProgressView.showError(
					ContextCompat.getDrawable(getContext(), R.drawable.monkey_cry),
					"没有找到数据", "暂时没有记录", "刷新", new View.OnClickListener() {
				@Override public void onClick(View v) {
					showLoading();
					presenter.loadWorkTimeList(queryDate);
				}
			});
		}
        // Totals and the heading are shown whether or not any records came back.
        float totalWorkHour = result.getTotalWorkHours();
        String totalWage = result.getTotalWageStr();
		int year = 0, month = 0;
		if (workTimeRecords.size() > 0) {
			// sync() runs on the first record before its year and month are read, and those two
			// values label the whole list.
			workTimeRecords.get(0).sync();
			year = workTimeRecords.get(0).getYear();
			month = workTimeRecords.get(0).getMonth();
		}
        showYearMonth(year, month);
        showTotals(totalWorkHour, totalWage);

	}

	/**
	 * Every load goes through presenter, so it is created and attached here together with the
	 * query month.
	 */
	@Override public void onCreate() {
		super.onCreate();
		presenter = new WorkTimePresenter();
		presenter.attachView(this);
		queryDate = DateUtils2.getCurrentYearMonth();
		// Both flags take the result of the same ViewUtils.loadShadeState() call, so they start
		// out equal.
		recordShadeVisible = ViewUtils.loadShadeState();
		uploadShadeVisible = ViewUtils.loadShadeState();
	}

	@Override public void onViewInit() {
		super.onViewInit();
		setContentView(R.layout.fragment_record_work_time);
        setupToolbar(mCommonToolbar, false);
        mCommonToolbar.setTitle("我的工时");
        mSpView.setType(SpringView.SpringViewType.FOLLOW);
        mSpView.setGive(SpringView.SpringViewGive.NONE);
        // The adapter is created here; resetEditMode, onWorkTimeListLoaded and onResumeFragment
        // dereference it, so they rely on this method having run.
        adapter = new WorkTimeAdapter(getActivity());
        mListView.setAdapter(adapter);
        // Only the record overlay is restored here; the upload overlay appears only through event
        // 1012.
        if (recordShadeVisible) {
	        mRecordShadeLayout.setVisibility(View.VISIBLE);
        }
		resetState();
    }

    @Override public void onResumeFragment() {
		super.onResumeFragment();
	    // The isRegistered check is needed because this runs on every resume, and greenrobot
	    // EventBus throws when the same subscriber is registered twice.
	    if (!EventBus.getDefault().isRegistered(this)) {
		    EventBus.getDefault().register(this);
	    }
		adapter.setOnItemChildClickListener(this);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * Each start shows the loading state and fetches the month again.
	 */
	@Override public void onStart() {
		super.onStart();
		showLoading();
		loadRecords();
	}

	@Override public void onDataUpdated() {

	}

	@Override public void showLoading() {
		mProgressView.showLoading();
	}

	/**
	 * The retry button reloads the same queryDate month.
	 */
	@Override public void onLoadError() {
		super.onLoadError();
		mProgressView.showError(
				ContextCompat.getDrawable(getContext(), R.drawable.monkey_cry),
				"网络连接异常", "请检查网络后重试", "重试", new View.OnClickListener() {
					@Override public void onClick(View v) {
						showLoading();
						presenter.loadWorkTimeList(queryDate);
					}
				});
	}

	@Override public void onRetry() {
        showLoading();
        loadRecords();
	}

	@Override public void onRefreshComplete() {
		mSpView.finishRefresh();
	}

    @OnClick({R.id.tv_work_time_upload_attendance, R.id.recordQuitButton,
		    R.id.uploadQuitButton, R.id.record_attendance_button})
    public void onClick(View view) {
        // Any set overlay flag switches the buttons into overlay mode; otherwise they only
        // navigate.
        if (uploadShadeVisible || recordShadeVisible) {
            switch (view.getId()) {
                case R.id.record_attendance_button:
                    // While the record overlay shows, the button opens an empty editor and
                    // dismisses that overlay.
                    if (recordShadeVisible) {
                        startFragment(WorkTimeEditFragment.newEmptyInstance());
                        recordShadeVisible = false;
                        mRecordShadeLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_work_time_upload_attendance:
                    // The upload overlay is dismissed only after the record overlay is gone. With
                    // both flags true, tapping this does nothing until the record button has
                    // cleared recordShadeVisible.
                    if (uploadShadeVisible && !recordShadeVisible) {
                        uploadShadeVisible = false;
                        ViewUtils.hideView(mUploadShadeLayout);
                        resetState();
                    }
	                break;
                // Either quit button dismisses both overlays at once.
                case R.id.recordQuitButton:
                case R.id.uploadQuitButton:
                    resetState();
                    hideShadeLayouts();
                    break;
            }
        } else {
		    // With no overlay, the quit buttons match no case and do nothing.
		    switch (view.getId()) {
			    case R.id.record_attendance_button:
				    startFragment(WorkTimeEditFragment.newEmptyInstance());
				    break;
			    case R.id.tv_work_time_upload_attendance:
				    startFragment(UploadWorkTimeFragment.newInstance());
				    break;
		    }
	    }
    }

    @Subscribe
    public void onEventMessage(MessageBundleEvent event) {
	    // 1011 triggers a full reload; 1012 re-shows the upload overlay only if its flag is still
	    // set.
	    if (event.getCode() == 1011) {
		    showLoading();
		    loadRecords();
	    } else if (event.getCode() == 1012) {
            if (uploadShadeVisible) {
                mUploadShadeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public void onItemChildClick(ViewGroup parent, final View childView, int position) {
        // While either overlay flag is set, all row actions are swallowed.
        if (recordShadeVisible || uploadShadeVisible) {
            // 引导遮罩显示时不响应列表操作
        } else {
            // final so the dialog callback can use it after this method returns.
            final WorkTimeRecordEntity record = adapter.getItem(position);
            switch (childView.getId()) {
                case R.id.delete_imageView:
                    // Deletion waits for the dialog; the callback passed to the builder deletes by
                    // the captured record's id.
                    new MaterialDialog.Builder(getActivity())
                            .a("提示")
                            .b("您确认要删除吗？")
                            .c("确定")
                            .e("取消")
                            .a(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(
                                        MaterialDialog dialog,
                                        DialogAction which) {
                                    presenter.deleteWorkTime(record.getId());
                                }
                            })
                            .c()
                            .show();
                        break;
                    case R.id.show_edit_imageView:
                        // Clearing all rows first leaves only this row in edit mode.
                        resetEditMode();
                        record.setInEditMode(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.edit_imageView:
                        // Edit mode is cleared before the editor opens with this record's year,
                        // month, day and work time.
                        resetEditMode();
                        startFragment(WorkTimeEditFragment.newInstance(
                                record.getYear(), record.getMonth(),
                                record.getDayOfMonth(),record.getWorkTime()
                        ));
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
    }

	/**
	 * Tapping a row body closes any open edit mode.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		resetEditMode();
	}

    @Override public void onDestroyView() {
	    super.onDestroyView();
        // Mirrors the registration in onResumeFragment; ButterKnife.unbind then nulls the bound
        // view fields.
        EventBus.getDefault().unregister(this);
	    ButterKnife.unbind(this);
    }


}
