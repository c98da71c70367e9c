/*
 * Drives a form screen with a toolbar, text inputs, a date label and a photo grid. onCreate
 * attaches the presenter, onCreateView sets the layout and then uses commonToolbar and builds two
 * b_2 instances, and onViewCreated hands this fragment to the grid as its delegate. Clicks either
 * start WorkTimeDetailFragment or show yearMonthPicker. Photo results return through
 * onActivityResult under request codes 1 and 2, and the callback that receives milliseconds writes
 * a year/month label into etWorkTimeDate.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.jzxiang.pickerview.b_2;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.app.AppConfig;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.ResultWorkTimeListEntity;
import com.wallet.app.mywallet.function.user.worktimedetail.WorkTimeDetailFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Describe:我的工时
 */
public class WorkTimeFragment extends BasePresenterFragment<WorkTimePresenter> implements BGASortableNinePhotoLayout.a_2, com.jzxiang.pickerview.d.a_2, WorkTimeContract.View {

    @Bind(R.id.common_toolbar)
    Toolbar commonToolbar;
    @Bind(R.id.tv_work_time_detail)
    TextView tvWorkTimeDetail;
    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snpl_moment_add_photos;

    @Bind(R.id.et_work_time_enterprise_name)
    EditText etWorkTimeEnterpriseName;
    @Bind(R.id.et_work_time_work_num)
    EditText etWorkTimeWorkNum;
    @Bind(R.id.et_work_time_date)
    TextView etWorkTimeDate;
    @Bind(R.id.et_work_time_total_time)
    EditText etWorkTimeTotalTime;

    b_2 yearMonthPicker;
    b_2 dateTimePicker;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private void initPickers() {
        // This is 10 × 365 days in milliseconds, which is 315,360,000,000 and ignores leap days.
        // The leading 10L makes the product a long, since the value is far above the int limit of
        // about 2.1 billion.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        dateTimePicker = new b_2.a_2()
                .a(this)
                .a("Cancel")
                .b("Sure")
                .c("TimePicker")
                .d("Year")
                .e("Month")
                .f("Day")
                .g("Hour")
                .h("Minute")
                .a(false)
                .a(System.currentTimeMillis())
                .b(System.currentTimeMillis() + tenYears)
                .c(System.currentTimeMillis())
                .a(getResources().getColor(R.color.timepicker_dialog_bg))//滚动选择器正面的面板的背景色
                .a(com.jzxiang.pickerview.c.a_2.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))//滚动选择器面板的文本颜色
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a();
        yearMonthPicker = new b_2.a_2().a(com.jzxiang.pickerview.c.a_2.YEAR_MONTH).a(getResources().getColor(R.color.colorPrimary)).a(this).a();
    }

    /**
     * SimpleDateFormat was built without an explicit zone, so the stamp is rendered in the
     * device's default time zone.
     */
    public String formatTime(long stamp) {
        Date date = new Date(stamp);
        return dateFormat.format(date);
    }

    @Override
    public void showWorkTimeList(ResultWorkTimeListEntity workTimeList) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new WorkTimePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        setContentLayout(R.layout.fragment_work_time);
        initToolbar(commonToolbar, true);
        commonToolbar.setTitle("\u6211\u7684\u5de5\u65f6");

        // The pickers are rebuilt on every onCreateView call, which replaces any earlier
        // instances.
        initPickers();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        snpl_moment_add_photos.setDelegate(this);
    }

    @Override
    public void onDataEmpty() {

    }

    @OnClick({R.id.tv_work_time_detail, R.id.et_work_time_date})
    public void onClick(View view) {
        // Only the two ids wired by the binder are handled, and any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.tv_work_time_detail:
                startFragment(WorkTimeDetailFragment.newInstance());
                break;
            case R.id.et_work_time_date:
                yearMonthPicker.a(getBaseActivity().getSupportFragmentManager(), "year_month");
                break;
        }
    }

    /**
     * 选择图片的回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the add-photo callback and is applied only on RESULT_OK. Request 2
        // comes from the preview callback and replaces the grid's data through setData whatever
        // the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            snpl_moment_add_photos.a(BGAPhotoPickerActivity.c(data));
        } else if (requestCode == 2) {
            snpl_moment_add_photos.setData(BGAPhotoPickerPreviewActivity.c(data));
        }
    }

    @Override
    public void a(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the tapped position is used, and it is passed to the grid's h.
        snpl_moment_add_photos.h(position);
    }

    @Override
    public void a(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        File takePhotoDir = new File(AppConfig.photoSavePath);
        // The count argument is the grid's maximum minus its current items, so a maximum of 9 with
        // 3 shown passes 6. Taken photos go under AppConfig.photoSavePath.
        Intent photoPickerIntent = BGAPhotoPickerActivity.a(getActivity(), takePhotoDir, snpl_moment_add_photos.getMaxItemCount() - snpl_moment_add_photos.getItemCount(), null, false);
        startActivityForResult(photoPickerIntent, 1);
    }

    @Override
    public void b(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // models is passed in both list positions, along with the grid's maximum and the tapped
        // position, and the result comes back under request code 2.
        Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.a(getActivity(), snpl_moment_add_photos.getMaxItemCount(), models, models, position, false);
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    public void a(b_2 timePickerDialog, long millseconds) {
        String text = formatTime(millseconds);
        // Splitting the yyyy-MM-dd HH:mm:ss text on '-' gives the year, the month, and the day
        // together with the time. Only the first two parts are used, joined as year/month and
        // shown after two leading spaces.
        String[] texts = text.split("-");
        StringBuffer sb = new StringBuffer();
        sb.append(texts[0] + "/").append(texts[1]);

        etWorkTimeDate.setText("  " + sb.toString());
    }
}
