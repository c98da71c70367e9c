/*
 * Backs a grid view of one month's calendar cells, each a ReturnFeeDateBean built by
 * CalendarGrid.buildDays. The constructor builds the grid and sets the initial selection from
 * today's index. setMonthData later rebuilds the cells on the UI thread and merges clock records
 * and return-fee records into them by matching their yyyy-MM-dd date. It then calls
 * notifyDataSetChanged so getView redraws each cell. As a side effect, getView records the first
 * in-month cell it renders and may move a selection of index 0 onto it, so getFirstDay and
 * getFirstDayIndex only mean something once cells have been drawn.
 */
package app.calendar2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetRetrunFeeListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.CalendarGrid;
import app.calendar.model.ReturnFeeDateBean;

import java.util.Calendar;
import java.util.List;

public class AttendanceCalendarAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the array that buildDays returns, and getCount follows
     * that array's length rather than CELL_COUNT.
     */
    private ReturnFeeDateBean[] days = new ReturnFeeDateBean[CalendarGrid.CELL_COUNT];

    /**
     * getView sets this to the first cell with monthType 0 that it draws, and nothing here clears
     * it, so later rebuilds keep the earlier reference.
     */
    private ReturnFeeDateBean firstDay;

    private int firstDayIndex;

    private CalendarGrid calendarHelper = new CalendarGrid();

    private Resources resources = null;

    private Context context;

    /**
     * The -1 values mark year, month and day as unset; setMonthData rebuilds the grid only when
     * all three are set, which the constructor always does.
     */
    private int year = -1;

    private int month = -1;

    private int day = -1;

    // 该变量表示选中的days里的下标
    private int selectedIndex = -1;

    /**
     * Makes sure a selection of index 0 is moved onto the first in-month cell only once per
     * adapter.
     */
    boolean selectionSet = false;

    public AttendanceCalendarAdapter(Context context, int year, int month, int day) {
        this.context = context;
        resources = context.getResources();
        days = calendarHelper.buildDays(month,day,year);
        // todayIndex is read after buildDays has run; CalendarAdapter uses todayIndex - 1 here
        // instead.
        selectedIndex = calendarHelper.todayIndex;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ReturnFeeDateBean getFirstDay() {
        return firstDay;
    }

    public int getFirstDayIndex() {
        return firstDayIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException; running the
     * merge on the UI thread means days is replaced on the same thread that calls getView.
     */
    public void setMonthData(List<GetZxxClockMonthDetailResBean.RecordsBean> clockData, List<GetRetrunFeeListResBean.RecordsBean> returnFeeData) {
        ((AppCompatActivity) context).runOnUiThread(() -> {
            if(month != -1 && day != -1 && year != -1) {
                // The grid is rebuilt before merging, so the records are applied to the array
                // buildDays returns rather than the one left by the previous call.
                days = calendarHelper.buildDays(month, day, year);
            }
            if(clockData != null) {
                // Each record is compared with every cell by its yyyy-MM-dd date, so a record
                // whose getClockDt matches no cell is dropped, and the cost grows as records times
                // cells.
                for (int i = 0;i < clockData.size();i++) {
                    GetZxxClockMonthDetailResBean.RecordsBean recordsBean = clockData.get(i);
                    for (int j = 0;j < days.length;j++) {
                        ReturnFeeDateBean dayBean = days[j];
                        String y = CalendarDateFormatter.format(dayBean.getDate(), "yyyy-MM-dd");
                        if(y.equals(recordsBean.getClockDt())) {
                            // An empty string or the all-zero timestamp counts as no clock time;
                            // with both times present the cell gets type 卡, with only clock-in 上,
                            // and with only clock-out 下.
                            if(!TextUtils.isEmpty(recordsBean.getClockInTm()) && !"0000-00-00 00:00:00".equals(recordsBean.getClockInTm())
                                    && !TextUtils.isEmpty(recordsBean.getClockOutTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockOutTm())) {
                                dayBean.setType("卡");
                                dayBean.setClockInTime(recordsBean.getClockInTm());
                                dayBean.setClockOutTime(recordsBean.getClockOutTm());
                                // Amounts use integer division by 100. For example, advancePayAm
                                // 12345 with creditSubsidyAmt 2050 gives mv1 123, mv2 20,
                                // difference 103 and text "103+"; with creditSubsidyAmt 0 or below
                                // the text is just "123".
                                if(recordsBean.getAdvancePayAm() != 0) {
                                    int mv1 = recordsBean.getAdvancePayAm()/100;
                                    int mv2 = recordsBean.getCreditSubsidyAmt()/100;
                                    dayBean.setSubsidy(mv2);
                                    int mv3 = mv1-mv2;
                                    dayBean.setDifference(mv3);
                                    if(recordsBean.getCreditSubsidyAmt() > 0) {
                                        dayBean.setMoneyText(mv3+"+");
                                    }else {
                                        dayBean.setMoneyText(mv1 + "");
                                    }
                                }else if(recordsBean.getCalculatePaySts() != 0
                                        &&  recordsBean.getCalculatePaySts() != 6 && recordsBean.getCalculatePaySts() != 12){
                                    dayBean.setMoneyText("查异常");
                                }
                            }else if(!TextUtils.isEmpty(recordsBean.getClockInTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockInTm())) {
                                dayBean.setType("上");
                                dayBean.setClockInTime(recordsBean.getClockInTm());
                            }else if(!TextUtils.isEmpty(recordsBean.getClockOutTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockOutTm())) {
                                dayBean.setType("下");
                                dayBean.setClockOutTime(recordsBean.getClockOutTm());
                            }
                            // Status, message and clock types are copied for every matching
                            // record, even one with no usable clock time.
                            dayBean.setStatus(recordsBean.getCalculatePaySts());
                            dayBean.setMessage(recordsBean.getCalculatePaySug());
                            dayBean.setClockInType(recordsBean.getClockInType());
                            dayBean.setClockOutType(recordsBean.getClockOutType());
                        }
                    }
                }
                // Return-fee records are merged only inside the clockData null check, so a null
                // clockData skips them too; they match cells by getFfEndDt.
                for (int i = 0; i < returnFeeData.size(); i++) {
                    GetRetrunFeeListResBean.RecordsBean recordsBean = returnFeeData.get(i);
                    for (int j = 0; j < days.length; j++) {
                        ReturnFeeDateBean dayBean = days[j];
                        String y = CalendarDateFormatter.format(dayBean.getDate(), "yyyy-MM-dd");
                        if(y.equals(recordsBean.getFfEndDt())) {
                            // A record already on the cell with the same nameListId and
                            // rcrtOrderReturnFeeId is skipped, so duplicates in the list add only
                            // one entry.
                            boolean canAdd = true;
                            for (GetRetrunFeeListResBean.RecordsBean oldData : dayBean.getRecords()) {
                                if(oldData.getNameListId() == recordsBean.getNameListId() && oldData.getRcrtOrderReturnFeeId() == recordsBean.getRcrtOrderReturnFeeId()) {
                                    canAdd = false;
                                }
                            }
                            if(canAdd) {
                                // A value of 1 sticks: once any added record sets it, later
                                // records cannot change it; otherwise the last added record's
                                // value wins.
                                if(dayBean.getRedOrBlack() != 1) {
                                    dayBean.setRedOrBlack(recordsBean.getIsRedOrBlack());
                                }
                                dayBean.getRecords().add(recordsBean);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int i) {
        return days[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the cell's views, looked up once per inflated layout and kept in the view's tag for
     * reuse.
     */
    class ViewHolder {

        public ViewHolder(View view){
            textDate = view.findViewById(R.id.tx_date);
            textType = view.findViewById(R.id.tx_type);
            textMoney = view.findViewById(R.id.tx_money);
            textException = view.findViewById(R.id.tx_exception);
            textFanfei = view.findViewById(R.id.tx_fanfei);
            rootView = view.findViewById(R.id.item_calendar_root_view);
        }

        TextView textDate ;
        TextView textType ;
        TextView textMoney ;
        TextView textException ;
        TextView textFanfei ;
        View rootView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReturnFeeDateBean data = days[position];
        Calendar cal = Calendar.getInstance();
        cal.setTime(data.getDate());
        viewHolder.textDate.setText(String.valueOf(cal.get(Calendar.DATE)));
        // monthType 0 marks a cell of the shown month; all other cells get the disabled text
        // colour.
        if(data.getMonthType() == 0) {
            if (firstDay == null) {
                firstDay = data;
                firstDayIndex = position;
            }
            // A selection of exactly 0 is treated as a placeholder and moved to the first in-month
            // cell drawn, once per adapter; any other index stays as it is.
            if (selectedIndex == 0 && !selectionSet) {
                selectedIndex = position;
                selectionSet = true;
            }
            viewHolder.textDate.setTextColor(resources.getColor(R.color.primary_text));
        }else {
            viewHolder.textDate.setTextColor(resources.getColor(R.color.calendar_text_color_disable));// 不可用
        }
        // The highlight needs firstDay, so no cell is highlighted until an in-month cell has been
        // drawn; other cells get a disabled or default background.
        if (firstDay != null && selectedIndex == position) {
            viewHolder.rootView.setBackgroundColor(resources.getColor(R.color.primary_light));
        } else {
            if(data.isDisabled()) {
                viewHolder.rootView.setBackgroundColor(resources.getColor(R.color.zxx_background_2));
            }else {
                viewHolder.rootView.setBackgroundResource(R.drawable.zxx_calendar_def_background);
            }
        }
        // Every visual property is set on both branches because convertView is recycled and would
        // otherwise keep the previous cell's state.
        viewHolder.textType.setBackgroundResource(R.drawable.bg_day_type_blue);
        if(!TextUtils.isEmpty(data.getType())) {
            viewHolder.textType.setText(data.getType());
            viewHolder.textType.setVisibility(View.VISIBLE);
        }else {
            viewHolder.textType.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(data.getMoneyText())) {
            if("查异常".equals(data.getMoneyText())) {
                viewHolder.textException.setText(data.getMoneyText());
                viewHolder.textException.setVisibility(View.VISIBLE);
                viewHolder.textMoney.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.textMoney.setText(data.getMoneyText());
                viewHolder.textMoney.setVisibility(View.VISIBLE);
                viewHolder.textException.setVisibility(View.INVISIBLE);
            }
        }else {
            viewHolder.textMoney.setVisibility(View.INVISIBLE);
            viewHolder.textException.setVisibility(View.INVISIBLE);
        }
        // redOrBlack 1 shows a red badge, 2 a grey one, and any other value hides it.
        if(data.getRedOrBlack() == 1) {
            viewHolder.textFanfei.setBackgroundResource(R.drawable.bg_day_type_red);
            viewHolder.textFanfei.setVisibility(View.VISIBLE);
        }else if(data.getRedOrBlack() == 2) {
            viewHolder.textFanfei.setBackgroundResource(R.drawable.bg_day_type_gry);
            viewHolder.textFanfei.setVisibility(View.VISIBLE);
        }else {
            viewHolder.textFanfei.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
