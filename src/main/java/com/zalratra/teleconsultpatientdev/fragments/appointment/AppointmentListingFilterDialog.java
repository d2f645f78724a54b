/*
 * Shows a checkable list of appointment date ranges and hands the list to a listener. When
 * foundView runs and mFilterList is still null, setList fills it with six default ranges computed
 * from today. A non-empty list given to the constructor is kept instead and bound straight away.
 * onChecked and onUnChecked replace entries of mFilterList with new FilterData objects and rebind
 * a fresh adapter, keeping the last entry, "All", in step with the rest. The close icon and Apply
 * button call the listener from setOnCloseAppointmentFilter, so it must be set before either is
 * tapped.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.appointment.AppointmentFilterAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.interfacesss.onAppointmentFilterCheckedListeners;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppointmentListingFilterDialog extends BaseDialog implements onAppointmentFilterCheckedListeners {

    @BindView(R.id.rc_appointmentfilters)
    RecyclerView rc_appointmentfilters;
    AppointmentFilterAdapter adapter;
    onAppointmentFilterDialogListener listener;
    /**
     * Shared with the adapter and passed as-is to onApply. onChecked and onUnChecked treat the
     * last entry as "All", so that entry must stay at the end.
     */
    ArrayList<FilterData> mFilterList;
    ArrayList<FilterData> mTempList = new ArrayList<>();
    /**
     * Range endpoints as text from Utils.formatFilterDate, filled by setList. next_month_end_date
     * starts as null and the others as empty text.
     */
    String start_today_date = "", start_tomorrow_date = "", start_next_week_date = "", end_next_week_date = "", next_month_end_date,
            next_month_start_date = "", first_day_next_year = "", last_day_next_year = "", first_day_current_year = "", last_day_current_year = "";

    public AppointmentListingFilterDialog(Context mContext) {
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public AppointmentListingFilterDialog(Context mContext, ArrayList<FilterData> mFilterData) {
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        // A null or empty list is ignored, which behaves like the one-argument constructor.
        // Otherwise the caller's list object itself is kept, so later check changes also show in
        // it.
        if (null != mFilterData && mFilterData.size() > 0) {
            mFilterList = mFilterData;
            setupProfessionList();
        }
    }

    public void setOnCloseAppointmentFilter(onAppointmentFilterDialogListener listener) {
        this.listener = listener;
    }


    @Override
    public void setHeader(Context mContext) {
        // mContext must be an Activity, or the cast below throws ClassCastException.
        Window window = getWindow();
        // Reuse the host activity's window flags
        int flag = ((Activity) mContext).getWindow().getAttributes().flags;
        if (window != null) {
            // Using the flags as their own mask only turns those bits on; bits outside the mask
            // keep the dialog's values.
            window.setFlags(flag, flag);
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
    }

    @OnClick(R.id.iv_closealert)
    public void onClickClose() {
        listener.onClose();
    }

    @OnClick(R.id.btn_apply)
    public void onClickApply() {
        // Sends the whole list, checked and unchecked entries alike, not only the selected ones.
        listener.onApply(mFilterList);

    }

    @Override
    public void foundView() {
        // rc_appointmentfilters must already be bound when this runs, because setupProfessionList
        // uses it.
        setList();
    }


    /**
     * Builds each range's start and end text. One Calendar is moved step by step, so the week
     * range depends on the steps before it. Reordering these steps shifts the results. Times keep the
     * current time of day.
     */
    private void setList() {
        Date today_date, tomorrow;
        Calendar calendar = Calendar.getInstance();
        today_date = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        tomorrow = calendar.getTime();
        start_today_date = Utils.formatFilterDate(today_date);
        start_tomorrow_date = Utils.formatFilterDate(tomorrow);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        // DAY_OF_WEEK 1 is Calendar.SUNDAY, and the date moves within its week according to the
        // locale's first day of week. With Sunday first: today is Wednesday the 10th, tomorrow is
        // the 11th, and one week on is Thursday the 18th. That snaps to Sunday the 14th, and
        // adding 6 days gives Saturday the 20th.
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        start_next_week_date = Utils.formatFilterDate(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        end_next_week_date = Utils.formatFilterDate(calendar.getTime());
        // The month is counted from today. It then snaps to that month's
        // first and last day.
        calendar.setTime(today_date);
        calendar.add(Calendar.MONTH, 1);
        // Adding a month clamps the day, so 31 January becomes 28 or 29 February. The day is then
        // set to 1 for the start, and the next step sets it to 28 or 29 for the end.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        next_month_start_date = Utils.formatFilterDate(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        next_month_end_date = Utils.formatFilterDate(calendar.getTime());

        Calendar cal_date_next_year_first = Calendar.getInstance();
        cal_date_next_year_first.add(Calendar.YEAR, 1);
        // Only the year moves forward; day and month are then forced, so a run on 29 February
        // still lands on 1 January next year.
        cal_date_next_year_first.set(Calendar.DAY_OF_MONTH, 1);
        cal_date_next_year_first.set(Calendar.MONTH, Calendar.JANUARY);
        first_day_next_year = Utils.formatFilterDate(cal_date_next_year_first.getTime());

        Calendar cal_date_next_year_last = Calendar.getInstance();
        cal_date_next_year_last.add(Calendar.YEAR, 1);
        // Both fields are set before getTime computes the date, so it resolves to 31 December even
        // when the current month has fewer than 31 days.
        cal_date_next_year_last.set(Calendar.DAY_OF_MONTH, 31);
        cal_date_next_year_last.set(Calendar.MONTH, Calendar.DECEMBER);
        last_day_next_year = Utils.formatFilterDate(cal_date_next_year_last.getTime());

        Calendar cal_date_current_year_first = Calendar.getInstance();
        cal_date_current_year_first.set(Calendar.DAY_OF_MONTH, 1);
        cal_date_current_year_first.set(Calendar.MONTH, Calendar.JANUARY);
        first_day_current_year = Utils.formatFilterDate(cal_date_current_year_first.getTime());

        Calendar cal_date_current_year_last = Calendar.getInstance();
        cal_date_current_year_last.set(Calendar.DAY_OF_MONTH, 31);
        cal_date_current_year_last.set(Calendar.MONTH, Calendar.DECEMBER);
        last_day_current_year = Utils.formatFilterDate(cal_date_current_year_last.getTime());
        // Defaults are built only when no list was supplied. The "All" entry spans just the
        // current calendar year and is added last, as the check handlers require.
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
            mFilterList.add(new FilterData("Today", true, start_today_date, start_today_date));
            mFilterList.add(new FilterData("Tomorrow", true, start_tomorrow_date, start_tomorrow_date));
            mFilterList.add(new FilterData("Next Week", true, start_next_week_date, end_next_week_date));
            mFilterList.add(new FilterData("Next Month", true, next_month_start_date, next_month_end_date));
            mFilterList.add(new FilterData("Next Year", true, first_day_next_year, last_day_next_year));
            mFilterList.add(new FilterData("All", true, first_day_current_year, last_day_current_year));
        }
        setupProfessionList();
    }

    private void setupProfessionList() {
        // Each call makes a new adapter over the same list, passing this dialog as the
        // onAppointmentFilterCheckedListeners callback.
        adapter = new AppointmentFilterAdapter(getmContext(), mFilterList, this);
        rc_appointmentfilters.setLayoutManager(new LinearLayoutManager(getmContext(), RecyclerView.VERTICAL, false));
        rc_appointmentfilters.setAdapter(adapter);
    }


    @Override
    public int getViewResource() {
        return R.layout.dialog_appointments_filters;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * The key text decides the branch: "All" checks every entry, and any other key checks the
     * entry at pos, which must be a valid index of mFilterList.
     */
    @Override
    public void onChecked(ArrayList<FilterData> mDataList, String key, Integer pos) {
        int selected_count = 0;
        mTempList.clear();
        if (key.equals("All")) {
            for (int i = 0; i < mFilterList.size(); i++) {
                // Entries are replaced with new FilterData copies carrying the new status instead
                // of being changed in place. mTempList collects the same copies.
                mTempList.add(new FilterData(mFilterList.get(i).getTittle(), true, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
                mFilterList.set(i, new FilterData(mFilterList.get(i).getTittle(), true, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
            }
        } else {
            mTempList.add(new FilterData(mFilterList.get(pos).getTittle(), true, mFilterList.get(pos).getStartDate(), mFilterList.get(pos).getEndDate()));
            mFilterList.set(pos, new FilterData(mFilterList.get(pos).getTittle(), true, mFilterList.get(pos).getStartDate(), mFilterList.get(pos).getEndDate()));
            // Once every other filter is checked, "All" (the last entry) gets checked too
            for (int i = 0; i < mFilterList.size() - 1; i++) {
                if (mFilterList.get(i).getStatus()) {
                    selected_count++;
                    // Only the first size − 1 entries are counted; with the default list that is
                    // five. Example: four of Today through Next Year are checked, and the fifth is
                    // checked now, so the count reaches 5 and the last entry is set to true.
                    if (selected_count >= 5) {
                        mFilterList.set(mFilterList.size() - 1, new FilterData(mFilterList.get(mFilterList.size() - 1).getTittle(), true, mFilterList.get(mFilterList.size() - 1).getStartDate(), mFilterList.get(mFilterList.size() - 1).getEndDate()));
                    }
                }
            }
        }
        // A new adapter and layout manager replace the old ones so the list shows the updated
        // statuses.
        adapter = new AppointmentFilterAdapter(getmContext(), mFilterList, this);
        rc_appointmentfilters.setLayoutManager(new LinearLayoutManager(getmContext(), RecyclerView.VERTICAL, false));
        rc_appointmentfilters.setAdapter(adapter);
    }

    /**
     * Mirror of onChecked: key "All" clears every entry, and any other key clears the entry at
     * pos.
     */
    @Override
    public void onUnChecked(ArrayList<FilterData> mDataList, String key, Integer pos) {
        mTempList.clear();
        if (key.equals("All")) {
            for (int i = 0; i < mFilterList.size(); i++) {
                mTempList.add(new FilterData(mFilterList.get(i).getTittle(), false, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
                mFilterList.set(i, new FilterData(mFilterList.get(i).getTittle(), false, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
            }
        } else {
            mTempList.add(new FilterData(mFilterList.get(pos).getTittle(), false, mFilterList.get(pos).getStartDate(), mFilterList.get(pos).getEndDate()));
            mFilterList.set(pos, new FilterData(mFilterList.get(pos).getTittle(), false, mFilterList.get(pos).getStartDate(), mFilterList.get(pos).getEndDate()));
            // Unchecking any single filter also unchecks "All"
            mFilterList.set(mFilterList.size() - 1, new FilterData(mFilterList.get(mFilterList.size() - 1).getTittle(), false, mFilterList.get(mFilterList.size() - 1).getStartDate(), mFilterList.get(mFilterList.size() - 1).getEndDate()));
        }
        adapter = new AppointmentFilterAdapter(getmContext(), mFilterList, this);
        rc_appointmentfilters.setLayoutManager(new LinearLayoutManager(getmContext(), RecyclerView.VERTICAL, false));
        rc_appointmentfilters.setAdapter(adapter);
    }

    /**
     * Receives the dialog's two outcomes: onClose from the close icon, and onApply with
     * mFilterList from the Apply button.
     */
    public interface onAppointmentFilterDialogListener {
        public void onClose();

        public void onApply(ArrayList<FilterData> mFilterData);

    }
}
