/*
 * Lets the user choose a month, enter a total work time and attach photos, then sends them to the
 * presenter for upload. Every click goes to onClick; while the add-picture shade is showing, only
 * its quit button does anything. Choosing a month in onDateSet stores it and asks the presenter
 * for that month's cycle. The answer arrives in setMonthCycle, which fills startDate and endDate,
 * and upload is only sent once the month, hours and both dates are set. Photos come from a camera
 * or album chooser, and their results reach the nine-photo layout through onActivityResult.
 */
package com.wallet.app.mywallet.function.user.uploadworktime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.afollestad.materialdialogs.f;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MonthCycleEntity;
import com.wallet.app.mywallet.entity.ResultEntity;
import com.wallet.app.mywallet.function.user.worktimedetail.WorkTimeDetailFragment;
import com.wallet.app.mywallet.utils.DateUtils;
import com.wallet.app.mywallet.utils.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadWorkTimeFragment extends BasePresenterFragment<UploadWorkTimePresenter>
        implements BGASortableNinePhotoLayout.a_2, OnDateSetListener, UploadWorkTimeContract.View2 {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Bind(R.id.common_toolbar)
    Toolbar commonToolbar;
    @Bind(R.id.tv_work_time_detail)
    TextView tvWorkTimeDetail;
    @Bind(R.id.upload_Button)
    Button uploadButton;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl_moment_add_photos;
    @Bind(R.id.month_sel_textView)
    TextView month_sel_textView;
    @Bind(R.id.input_total_work_time_textView)
    TextView input_total_work_time_textView;
    @Bind(R.id.addPicQuitButton)
    Button mAddPicQuitButton;
    @Bind(R.id.addPicShadeLayout)
    RelativeLayout mAddPicShadeLayout;

    /**
     * Built in initTimePicker during onCreateView, so showYearMonthPicker depends on that having
     * run.
     */
    TimePickerDialog timePicker;

    /**
     * True while the add-picture shade overlay is showing. It is seeded in onCreate from
     * ViewUtils.shouldShowAddPicShade and cleared when the shade is hidden by the quit button or a
     * photo-add tap.
     */
    private boolean shadeVisible = false;

    /**
     * -1 means no month is chosen. Otherwise it holds the month number parsed from "yyyy-MM", so a
     * month part of "07" gives 7.
     */
    private int selectedMonthValue = -1;
    private String selectedMonth;
    private String startDate;
    private String endDate;
    /**
     * -1 means no valid total. Otherwise it holds the parsed dialog input, which is at most
     * 999.99.
     */
    private float totalWorkTime = -1;

    @OnClick({R.id.tv_work_time_detail, R.id.month_sel_textView, R.id.input_total_work_time_textView, R.id.upload_Button, R.id
            .addPicQuitButton})
    public void onClick(View view) {

        // While the shade is showing, every id except the quit button falls through the switch and
        // is ignored.
        if (shadeVisible) {
            switch (view.getId()) {
                case R.id.addPicQuitButton:
                    ViewUtils.hideView(mAddPicShadeLayout);
                    shadeVisible = false;
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.tv_work_time_detail:
                    openWorkTimeDetail();
                    break;
                case R.id.month_sel_textView:
                    showYearMonthPicker();
                    break;
                case R.id.input_total_work_time_textView:
                    showTotalWorkTimeDialog();
                    break;
                case R.id.upload_Button:
                    // selectedMonth is set together with selectedMonthValue in onDateSet, so it is
                    // not checked separately. When both the month and the hours are missing, only
                    // the month message is shown.
                    if (selectedMonthValue != -1 && totalWorkTime != -1 && startDate != null && endDate != null) {
                        // upload data
                        setUploadEnabled(false);
                        // The button is disabled before the call so a second tap cannot start a
                        // duplicate upload; it is turned back on through setUploadEnabled(true)
                        // from the view contract.
                        presenter.upload(snpl_moment_add_photos.getData(), totalWorkTime, selectedMonth, startDate, endDate);
                    } else if (selectedMonthValue == -1) {
                        showToast("请先选择月份");
                    } else if (totalWorkTime == -1) {
                        showToast("请先输入总工时");
                    }
                    break;
            }
        }
    }

    /**
     * null marks input as invalid: the total goes back to -1 and the placeholder text returns. A
     * valid value is shown as a float string, so 8 is displayed as "8.0".
     */
    private void setTotalWorkTime(Float t) {
        if (t == null) {
            Toast.makeText(k(), "输入工时不合法", Toast.LENGTH_SHORT).show();
            totalWorkTime = -1;
            input_total_work_time_textView.setText("请输入工时");
        } else {
            totalWorkTime = t;
            input_total_work_time_textView.setText(totalWorkTime + "");
        }
    }

    private void showYearMonthPicker() {
        timePicker.a(l().e(), "year_month");
    }

    private void showTotalWorkTimeDialog() {
        new f.a_2(k()).a("提示").b(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL).a("请输入总工时", null,
                new f.d_2() {
                    @Override
                    public void a(f dialog, CharSequence input) {
                        // Empty text, text that is not a number, and values above 999.99 all end
                        // in setTotalWorkTime(null), so an earlier valid total is discarded. For
                        // example, "1000" parses to 1000.0, which shows the maximum toast and then
                        // the invalid-input toast.
                        if (TextUtils.isEmpty(input)) {
                            setTotalWorkTime(null);
                        } else {
                            try {
                                float t = Float.parseFloat(input.toString());
                                if (t > 999.99) {
                                    showToast("最大工时为999.99");
                                    setTotalWorkTime(null);
                                } else {
                                    setTotalWorkTime(t);
                                }
                            } catch (NumberFormatException e) {
                                setTotalWorkTime(null);
                            }

                        }
                    }
                }).c().show();
    }

    private void openWorkTimeDetail() {
        start(WorkTimeDetailFragment.newInstance());
    }

    /**
     * The picker's range runs from two years before now up to now. The span is 1000*60*60*24*365*2
     * = 63,072,000,000 ms. It is computed as a long because the first factor is cast, and as an
     * int product it would overflow.
     */
    private void initTimePicker() {
        timePicker = new TimePickerDialog.a_2()
                .a(Type.YEAR_MONTH)
                .a(m().getColor(R.color.colorPrimary))
                .c("选择月份").d(14)
                .a(System.currentTimeMillis() - ((long) 1000) * 60 * 60 * 24 * 365 * 2).b(System.currentTimeMillis())
                .a(false)
                .b(m().getColor(R.color.timetimepicker_default_text_color))
                .c(m().getColor(R.color.timepicker_toolbar_bg))
                .a(this)
                .a();
    }

    private void refreshUi() {
    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments from it in the code here.
     */
    public static UploadWorkTimeFragment newInstance() {
        Bundle bundle = new Bundle();
        UploadWorkTimeFragment fragment = new UploadWorkTimeFragment();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the album picker and is only taken on RESULT_OK. Request 2 is the preview,
        // and its returned list replaces the layout data whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            snpl_moment_add_photos.a(BGAPhotoPickerActivity.c(data));
        } else if (requestCode == 2) {
            // 预览界面返回
            snpl_moment_add_photos.setData(BGAPhotoPickerPreviewActivity.c(data));
        } else {
            // Every other request code goes to this handler, including 0, which the camera choice
            // uses.
            b.a.a.a_2.a(requestCode, resultCode, data, l(), new b.a.a.a_2.a_3() {
                @Override
                public void a(Exception e, b.a.a.a_2.c_2 source, int type) {
                    Log.d("onImagePickerError", String.valueOf(e.getMessage()));
                }

                @Override
                public void a(List<File> list, b.a.a.a_2.c_2 source, int type) {
                    // Only the first returned file is added, wrapped as a one-element path list;
                    // an empty or null list adds nothing.
                    if (list != null && list.size() > 0) {
                        String imgPath = list.get(0).getAbsolutePath();
                        ArrayList<String> resultList = new ArrayList<String>();
                        resultList.add(imgPath);
                        snpl_moment_add_photos.a(resultList);
                    }
                }

                @Override
                public void a(b.a.a.a_2.c_2 source, int type) {
                    Log.d("onCanceled", "onCanceled");
                }
            });
        }

        refreshUi();
    }

    @Override
    public void a(BGASortableNinePhotoLayout helper, View itemView, int position, String model, ArrayList<String> models) {
        snpl_moment_add_photos.h(position);
        refreshUi();
    }

    @Override
    public void a(BGASortableNinePhotoLayout helper, View view, int position, ArrayList<String> models) {
        // When the shade is visible, a tap on the photo layout only hides it and opens no chooser.
        if (shadeVisible) {
            ViewUtils.hideView(mAddPicShadeLayout);
            shadeVisible = false;
        } else {
            new f.a_2(l()).a("选择是否拍照").a(new CharSequence[]{"拍照", "相册"}).a(new f.e() {
                @Override
                public void a(f dialog, View view, int which, CharSequence text) {
                    // Index 0 starts the camera flow with request 0. Any other index starts the
                    // album picker with request 1, limited to the maximum count minus the current
                    // count. For example, with a maximum of 9 and 4 photos present, 5 more may be
                    // chosen.
                    if (which == 0) {
                        b.a.a.a_2.a(UploadWorkTimeFragment.this, 0);
                    } else {
                        UploadWorkTimeFragment.this.a(BGAPhotoPickerActivity.a(k(), null, snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos
                                .getItemCount(), null, false), 1);
                    }
                }
            }).c().show();
        }
    }

    @Override
    public void b(BGASortableNinePhotoLayout helper, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped position using request 2; onActivityResult replaces the
        // layout data with what the preview returns.
        a(BGAPhotoPickerPreviewActivity.a(k(), snpl_moment_add_photos.getMaxItemCount(), models, models, position, false), 2);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date selectedDate = new Date(millseconds);
        String dateText = new SimpleDateFormat("yyyy-MM").format(selectedDate);
        selectedMonth = dateText;
        // The dates are cleared so an upload cannot pair the new month with the previous month's
        // cycle before setMonthCycle arrives.
        startDate = null;
        endDate = null;
        month_sel_textView.setText(DateUtils.formatDate(dateText));
        // The month number is the text after the first '-', so "yyyy-MM" with "07" gives 7.
        selectedMonthValue = Integer.parseInt(dateText.substring(dateText.indexOf("-") + 1));
        presenter.loadMonthCycle(dateText);
    }

    @Override
    public void setMonthCycle(MonthCycleEntity monthCycle) {
        // A null cycle clears the month selection, which blocks upload in onClick.
        if (monthCycle == null) {
            //选择月份失败
            month_sel_textView.setText("请选择月份");
            selectedMonthValue = -1;
        } else {
            startDate = monthCycle.getStartDate();
            endDate = monthCycle.getEndDate();

            // The year is stripped by keeping the text after the first '-', so "yyyy-MM-dd"
            // becomes "MM-dd" before formatting. The range is appended to the label that onDateSet
            // just set.
            String startDateText = startDate.substring(startDate.indexOf("-") + 1);
            String endDateText = endDate.substring(endDate.indexOf("-") + 1);
            month_sel_textView.setText(month_sel_textView.getText().toString() + "(" + DateUtils.formatDate(startDateText) + "-" +
                    DateUtils.formatDate(endDateText) + ")");
        }
    }

    @Override
    public void onUploadSuccess(ResultEntity resultEntity) {
        // 更新UI
        // 清空图片
        snpl_moment_add_photos.getData().clear();
        snpl_moment_add_photos.getAdapter().notifyDataSetChanged();
        refreshUi();

        // 打开工时详情
        openWorkTimeDetail();
    }

    @Override
    public void setUploadEnabled(boolean enable) {
        uploadButton.setEnabled(enable);
        refreshUi();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // new presenter
        presenter = new UploadWorkTimePresenter();
        presenter.attachView(this);

        shadeVisible = ViewUtils.shouldShowAddPicShade();

    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // init view
        setContentView(R.layout.fragment_upload_work_time);
        initToolbar(commonToolbar, false);
        commonToolbar.setTitle("上传企业考勤");

        refreshUi();

        // Runs after setContentView because the picker's colours are read from resources.
        initTimePicker();

        // This only shows the shade; hiding it always goes through ViewUtils.hideView together
        // with clearing shadeVisible.
        if (shadeVisible) mAddPicShadeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Registering the fragment as the photo layout's delegate here is what lets the layout's add,
     * delete and preview callbacks above reach it.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // init event
        snpl_moment_add_photos.setDelegate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPagePause();
    }
}
