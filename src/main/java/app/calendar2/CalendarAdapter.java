/*
 * Backs a grid of one month's ReturnFeeDateBean cells built by CalendarGrid.buildDays, decorated
 * with clock records only. setClockData rebuilds the cells on the UI thread and copies each
 * record's clock times, type label and money text onto the cell with the same yyyy-MM-dd date. It
 * then notifies the view. getView draws each cell and, as a side effect, records the first
 * in-month cell it renders, which getFirstDay and getFirstDayIndex return.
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
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;

import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.CalendarGrid;
import app.calendar.model.ReturnFeeDateBean;
import app.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private ReturnFeeDateBean[] days = new ReturnFeeDateBean[CalendarGrid.CELL_COUNT];

    private CalendarGrid calendarHelper = new CalendarGrid();

    private Resources resources = null;

    private Context context;

    private int year = -1;

    private int month = -1;

    private int day = -1;

    // 该变量表示选中的days里的下标
    private int selectedIndex = -1;

    /**
     * Makes sure a selection of index 0 is moved onto the first in-month cell only once.
     */
    boolean selectionSet = false;

    public CalendarAdapter(Context context, int year, int month, int day) {
        this.context = context;
        resources = context.getResources();
        days = calendarHelper.buildDays(month,day,year);
        // The initial selection is one below todayIndex, read after buildDays has run.
        selectedIndex = calendarHelper.todayIndex - 1;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getSelectedIndex() {
        return selectedIndex;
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
        // The colour set here is overwritten below; this branch matters for the firstDay and
        // selection bookkeeping.
        if(data.getMonthType() == 0) {
            if (firstDay == null) {
                firstDay = data;
                firstDayIndex = position;
            }
            // A selection of exactly 0, which a todayIndex of 1 produces, is moved to the first
            // in-month cell drawn, once per adapter.
            if (selectedIndex == 0 && !selectionSet) {
                selectedIndex = position;
                selectionSet = true;
            }
            viewHolder.textDate.setTextColor(resources.getColor(R.color.primary_text));
        }else {
            viewHolder.textDate.setTextColor(resources.getColor(R.color.calendar_text_color_disable));// 不可用
        }
        // Sets the final date colour: primary only for dates from DateUtil.weekStartMillis(new
        // Date()) up to now, so future dates and dates before that start are greyed whatever their
        // month; disabled cells are then greyed below.
        if(data.getDate().getTime() <= System.currentTimeMillis() && DateUtil.weekStartMillis(new Date()) <= data.getDate().getTime()) {
            viewHolder.textDate.setTextColor(resources.getColor(R.color.primary_text));
        }else {
            viewHolder.textDate.setTextColor(resources.getColor(R.color.calendar_text_color_disable));// 不可用
        }
        // Highlighting here doesn't wait for firstDay, and disabled cells keep the default
        // background.
        if (selectedIndex == position) {
            viewHolder.rootView.setBackgroundColor(resources.getColor(R.color.primary_light));
        } else {
            viewHolder.rootView.setBackgroundResource(R.drawable.zxx_calendar_def_background);
        }
        if(data.isDisabled()) {
            viewHolder.textDate.setTextColor(resources.getColor(R.color.calendar_text_color_disable));
        }
        // A clock-in or clock-out type of 3 turns the type badge green; otherwise it is reset to
        // blue, because the view may be recycled.
        if(data.getClockInType() == 3 || data.getClockOutType() == 3) {
            viewHolder.textType.setBackgroundResource(R.drawable.bg_day_type_green);
        }else {
            viewHolder.textType.setBackgroundResource(R.drawable.bg_day_type_blue);
        }
        if(!TextUtils.isEmpty(data.getType())) {
            viewHolder.textType.setText(data.getType());
            viewHolder.textType.setVisibility(View.VISIBLE);
        }else {
            viewHolder.textType.setVisibility(View.INVISIBLE);
        }
        // There is no exception view here, so any non-empty money text goes into the money view.
        if(!TextUtils.isEmpty(data.getMoneyText())) {
            viewHolder.textMoney.setText(data.getMoneyText());
            viewHolder.textMoney.setVisibility(View.VISIBLE);
         }else {
            viewHolder.textMoney.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holds only the date, type, money and root views of the item_calendar layout, which
     * AttendanceCalendarAdapter also inflates.
     */
    class ViewHolder {

        public ViewHolder(View view){
            textDate = view.findViewById(R.id.tx_date);
            textType = view.findViewById(R.id.tx_type);
            textMoney = view.findViewById(R.id.tx_money);
            rootView = view.findViewById(R.id.item_calendar_root_view);
        }

        TextView textDate ;
        TextView textType ;
        TextView textMoney ;
        View rootView;
    }

    /**
     * getView sets this once, from the first monthType 0 cell drawn, and nothing here clears it.
     */
    private ReturnFeeDateBean firstDay;

    private int firstDayIndex;

    public ReturnFeeDateBean getFirstDay() {
        return firstDay;
    }

    public int getFirstDayIndex() {
        return firstDayIndex;
    }

    /**
     * Redraws so the highlight moves to the new index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * The context must be an AppCompatActivity for the cast; running on the UI thread keeps the
     * swap of days on the thread that calls getView.
     */
    public void setClockData(List<GetZxxClockMonthDetailResBean.RecordsBean> clockData) {
        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(year != -1 && day != -1 && month != -1) {
                    // Rebuilt before merging so the records apply to the array buildDays returns,
                    // not the one left by a previous call.
                    days = calendarHelper.buildDays(month, day, year);
                }
                if(clockData != null) {
                    // Every record is matched against every cell by formatted date; records whose
                    // getClockDt matches no cell are ignored.
                    for (int i = 0;i < clockData.size();i++) {
                        GetZxxClockMonthDetailResBean.RecordsBean recordsBean = clockData.get(i);
                        for (int j = 0;j < days.length;j++) {
                            ReturnFeeDateBean dayBean = days[j];
                            String y = CalendarDateFormatter.format(dayBean.getDate(), "yyyy-MM-dd");
                            if(y.equals(recordsBean.getClockDt())) {
                               // Empty values and the all-zero timestamp count as missing: both
                               // times give 卡, only clock-in gives 上, and only clock-out gives 下.
                               if(!TextUtils.isEmpty(recordsBean.getClockInTm()) && !"0000-00-00 00:00:00".equals(recordsBean.getClockInTm())
                                    && !TextUtils.isEmpty(recordsBean.getClockOutTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockOutTm())) {
                                   dayBean.setType("卡");
                                   dayBean.setClockInTime(recordsBean.getClockInTm());
                                   dayBean.setClockOutTime(recordsBean.getClockOutTm());
                                   // Uses integer division by 100: advancePayAm 12345 with
                                   // creditSubsidyAmt 2050 gives "103+", and a subsidy of 0 or
                                   // below gives "123". With zero advance pay no money text is
                                   // set, and this adapter copies no status or message.
                                   if(recordsBean.getAdvancePayAm() != 0) {
                                       int mv1 = recordsBean.getAdvancePayAm()/100;
                                       int mv2 = recordsBean.getCreditSubsidyAmt()/100;
                                       dayBean.setSubsidy(mv2);
                                       int mv3 = mv1-mv2;
                                       dayBean.setDifference(mv3);
                                       if(recordsBean.getCreditSubsidyAmt() > 0) {
                                           dayBean.setMoneyText(mv3+"+");
                                       }else if(recordsBean.getCreditSubsidyAmt() < 0){
                                           dayBean.setMoneyText(mv1 + "");
                                       }else {
                                           dayBean.setMoneyText(mv1 + "");
                                       }
                                   }
                                }else if(!TextUtils.isEmpty(recordsBean.getClockInTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockInTm())) {
                                   dayBean.setType("上");
                                   dayBean.setClockInTime(recordsBean.getClockInTm());
                               }else if(!TextUtils.isEmpty(recordsBean.getClockOutTm())  && !"0000-00-00 00:00:00".equals(recordsBean.getClockOutTm())) {
                                   dayBean.setType("下");
                                   dayBean.setClockOutTime(recordsBean.getClockOutTm());
                               }
                                // Clock types are copied for every matching record, even without
                                // usable times; getView reads them to pick the badge colour.
                                dayBean.setClockInType(recordsBean.getClockInType());
                                dayBean.setClockOutType(recordsBean.getClockOutType());
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
