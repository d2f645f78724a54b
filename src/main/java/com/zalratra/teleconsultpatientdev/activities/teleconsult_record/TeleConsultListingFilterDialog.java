/*
 * Shows a dialog of date-range filters for teleconsult records and reports the chosen list back
 * through onTeleConsultFilterDialogListener. Each filter is a FilterData holding a title, a
 * checked flag, and dd-MM-yyyy start and end dates. When no list is passed in, foundView calls
 * setList, which works out the ranges from the current date and builds six default entries, all
 * checked. The adapter calls back into onChecked and onUnChecked, which replace entries in
 * mFilterList, keep the last entry ("All") in step with the others, and rebuild the adapter. Apply
 * hands the same mFilterList instance to the listener, so the caller sees the flags as they stand.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.interfacesss.onTeleConsultFilterCheckedListeners;
import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TeleConsultListingFilterDialog extends BaseDialog implements onTeleConsultFilterCheckedListeners {


    TeleconsultFilterListAdapter adapter;

    ArrayList<FilterData> mFilterList;
    /**
     * Refilled on each check or uncheck with copies of only the entries that call changed: one
     * entry for a single filter, or every entry for "All".
     */
    ArrayList<FilterData> mTempList = new ArrayList<>();

    onTeleConsultFilterDialogListener listener;

    /**
     * Range endpoints as dd-MM-yyyy strings. They stay empty until setList runs, and setList reads
     * them only to build the default entries.
     */
    String start_today_date = "", start_yesterday_date = "", start_last_week_date = "", end_last_week_date = "", last_month_start_date = "", last_month_end_date = "", first_day_last_year = "", last_day_last_year = "", first_day_current_year = "", last_day_current_year = "";

    @BindView(R.id.rc_teleconsultfilters)
    RecyclerView rc_teleconsultfilters;

    public TeleConsultListingFilterDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }


    /**
     * A non-empty list is kept as-is and shown at once. A null or empty one leaves mFilterList
     * null, so setList later builds the defaults.
     */
    public TeleConsultListingFilterDialog(Context context, ArrayList<FilterData> mFilterDataList) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        if (mFilterDataList != null && mFilterDataList.size() > 0) {
            this.mFilterList = mFilterDataList;
            setupProfessionList();
        }
    }

    public interface onTeleConsultFilterDialogListener {
        void onApplyTeleConsult(ArrayList<FilterData> mFilterList);

        void onClose();
    }

    /**
     * Must be set before the close or apply views are tapped, since both click handlers call this
     * listener directly.
     */
    public void setOnCloseTeleConsultFilter(onTeleConsultFilterDialogListener listener) {
        this.listener = listener;
    }


    @Override
    public void setHeader(Context mContext) {
        Window mWindow = getWindow();
        // The context must be an Activity. Its window flags (for example fullscreen) are set on
        // this dialog's window with the same bits as mask, so only those bits are turned on and
        // the dialog matches its host.
        int mFlags = ((Activity) mContext).getWindow().getAttributes().flags;
        mWindow.setFlags(mFlags, mFlags);
        // Added on top of the copied flags so the window is also told about touches outside its
        // bounds.
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }


    @Override
    public void foundView() {
        setList();
    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.iv_closealert)
    public void onClickClose() {
        listener.onClose();
    }

    @OnClick(R.id.btn_apply)
    public void onClickApply() {
        // Passes the live list rather than mTempList, so the caller gets every entry's current
        // checked flag.
        listener.onApplyTeleConsult(mFilterList);
    }

    private void setList() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();
        // The same calendar is walked backwards, so the week steps below start from yesterday, not
        // from today.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterday = calendar.getTime();
        start_today_date = dateFormat.format(now);
        start_yesterday_date = dateFormat.format(yesterday);

        // One week back from yesterday, then the Sunday of that week as the default locale bounds
        // it, then six days on. In a locale whose week starts on Sunday, if yesterday was a
        // Tuesday, the range runs from the Sunday before last to the Saturday after it.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        start_last_week_date = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        end_last_week_date = dateFormat.format(calendar.getTime());

        // calendar is reset to today here, so the month is taken relative to the current date.
        calendar.setTime(now);
        // One month back from today, then the day is set to that month's first and later its last
        // day. From any day in March this yields 01-02 to 28-02, or 29-02 in a leap year; a 31st
        // first clamps into the shorter month and is then reset.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        last_month_start_date = dateFormat.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        last_month_end_date = dateFormat.format(calendar.getTime());

        // A fresh calendar is used for each year bound. The set calls are resolved together on
        // getTime, so setting the day before the month still lands on 01-01 of last year here and
        // on 31-12 of last year below.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, -1);
        calendar2.set(Calendar.DAY_OF_MONTH, 1);
        calendar2.set(Calendar.MONTH, Calendar.JANUARY);
        first_day_last_year = dateFormat.format(calendar2.getTime());

        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.YEAR, -1);
        calendar3.set(Calendar.DAY_OF_MONTH, 31);
        calendar3.set(Calendar.MONTH, Calendar.DECEMBER);
        last_day_last_year = dateFormat.format(calendar3.getTime());

        // The "All" entry spans only 01-01 to 31-12 of the current year.
        Calendar calendar4 = Calendar.getInstance();
        calendar4.set(Calendar.DAY_OF_MONTH, 1);
        calendar4.set(Calendar.MONTH, Calendar.JANUARY);
        first_day_current_year = dateFormat.format(calendar4.getTime());

        Calendar calendar5 = Calendar.getInstance();
        calendar5.set(Calendar.DAY_OF_MONTH, 31);
        calendar5.set(Calendar.MONTH, Calendar.DECEMBER);
        last_day_current_year = dateFormat.format(calendar5.getTime());

        // Defaults are built only when the constructor received no list. "All" must stay last,
        // because onChecked and onUnChecked treat the final entry as it.
        if (mFilterList == null) {
            mFilterList = new ArrayList<>();
            mFilterList.add(new FilterData("Today", true, start_today_date, start_today_date));
            mFilterList.add(new FilterData("Yesterday", true, start_yesterday_date, start_yesterday_date));
            mFilterList.add(new FilterData("Last Week", true, start_last_week_date, end_last_week_date));
            mFilterList.add(new FilterData("Last Month", true, last_month_start_date, last_month_end_date));
            mFilterList.add(new FilterData("Last Year", true, first_day_last_year, last_day_last_year));
            mFilterList.add(new FilterData("All", true, first_day_current_year, last_day_current_year));
        }
        // Runs whether the list was built here or came from the constructor.
        setupProfessionList();
    }

    private void setupProfessionList() {
        adapter = new TeleconsultFilterListAdapter(getmContext(), mFilterList, this);
        rc_teleconsultfilters.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        rc_teleconsultfilters.setAdapter(adapter);
    }

    /**
     * Called by the adapter when a box is ticked. Entries are replaced with new FilterData objects
     * instead of being changed in place, and the adapter is then rebuilt from mFilterList so every
     * row redraws.
     */
    @Override
    public void onChecked(ArrayList<FilterData> teleConsultListingFilterList, String filterType, Integer position) {
        mTempList.clear();
        // Matched by title, so ticking "All" marks every entry checked, "All" included.
        if (filterType.equals("All")) {
            for (int i = 0; i < mFilterList.size(); i++) {
                mTempList.add(new FilterData(mFilterList.get(i).getTittle(), true, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
                mFilterList.set(i, new FilterData(mFilterList.get(i).getTittle(), true, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
            }
        } else {
            mTempList.add(new FilterData(mFilterList.get(position).getTittle(), true, mFilterList.get(position).getStartDate(), mFilterList.get(position).getEndDate()));
            mFilterList.set(position, new FilterData(mFilterList.get(position).getTittle(), true, mFilterList.get(position).getStartDate(), mFilterList.get(position).getEndDate()));
            // Once five of the single filters are checked, "All" (the last entry) gets checked too
            int j = 0;
            // The count skips the last entry. With the six defaults, ticking the fifth single
            // filter makes j reach 5 and checks "All"; with four ticked, "All" is left as it was,
            // and a list of fewer than six entries never reaches 5.
            for (int i = 0; i < mFilterList.size() - 1; i++) {
                if (mFilterList.get(i).getStatus()) {
                    j++;
                    if (j >= 5) {
                        mFilterList.set(mFilterList.size() - 1, new FilterData(mFilterList.get(mFilterList.size() - 1).getTittle(), true, mFilterList.get(mFilterList.size() - 1).getStartDate(), mFilterList.get(mFilterList.size() - 1).getEndDate()));
                    }
                }
            }
        }


        // A new adapter and layout manager are made on each change, so the listeners of the old
        // rows, with their captured positions, are dropped.
        adapter = new TeleconsultFilterListAdapter(getmContext(), mFilterList, this);
        rc_teleconsultfilters.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        rc_teleconsultfilters.setAdapter(adapter);
    }

    /**
     * Counterpart of onChecked. Unticking "All" clears every entry, while unticking one filter
     * clears that filter and the last entry and leaves the other single filters unchanged.
     */
    @Override
    public void onUnChecked(ArrayList<FilterData> teleConsultListingFilterList, String filterType, Integer position) {
        mTempList.clear();
        if (filterType.equals("All")) {
            for (int i = 0; i < mFilterList.size(); i++) {
                mTempList.add(new FilterData(mFilterList.get(i).getTittle(), false, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
                mFilterList.set(i, new FilterData(mFilterList.get(i).getTittle(), false, mFilterList.get(i).getStartDate(), mFilterList.get(i).getEndDate()));
            }
        } else {
            mTempList.add(new FilterData(mFilterList.get(position).getTittle(), false, mFilterList.get(position).getStartDate(), mFilterList.get(position).getEndDate()));
            mFilterList.set(position, new FilterData(mFilterList.get(position).getTittle(), false, mFilterList.get(position).getStartDate(), mFilterList.get(position).getEndDate()));
            // Unchecking any single filter also unchecks "All" (the last entry)
            mFilterList.set(mFilterList.size() - 1, new FilterData(mFilterList.get(mFilterList.size() - 1).getTittle(), false, mFilterList.get(mFilterList.size() - 1).getStartDate(), mFilterList.get(mFilterList.size() - 1).getEndDate()));
        }
        // Rebuilt the same way as in onChecked, so the rows show the cleared flags.
        adapter = new TeleconsultFilterListAdapter(getmContext(), mFilterList, this);
        rc_teleconsultfilters.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        rc_teleconsultfilters.setAdapter(adapter);
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_teleconsult_filters;
    }
}
