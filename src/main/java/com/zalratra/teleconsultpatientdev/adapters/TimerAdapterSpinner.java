/*
 * Spinner adapter for a list of timer strings. The same inflated row serves both the closed
 * spinner and the drop-down, with a tag caching the text view. Every drop-down row also reports a
 * tap, with its position and string, to an optional OnTimerChangeListener.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalratra.teleconsultpatient.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimerAdapterSpinner extends ArrayAdapter<String> {
    /**
     * The constructor replaces this empty list with the list it receives, so getCount and getItem
     * read the caller's list rather than the one held by ArrayAdapter.
     */
    private List<String> listData = new CopyOnWriteArrayList<>();
    private OnTimerChangeListener<String> mOnTimeChoiceListener;

    public TimerAdapterSpinner(Context context, int resource, List<String> listData) {
        super(context, resource, listData);
        setListData(listData);
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of an exception.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final View dropDownView = getView(position, convertView, parent);
        // The click listener is set again each time a drop-down row is shown, so the position it
        // reports matches the string currently in that row.
        dropDownView.setOnClickListener(v -> {
            final String timer = getItem(position);
            if (mOnTimeChoiceListener != null){
                mOnTimeChoiceListener.onTimeChoiceListener(position, timer);
            }
        });
        return dropDownView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderTimer viewHolder;
        // New rows cache their TextView in the tag, and recycled rows read it back, so
        // findViewById runs once per row view.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.custom_spinner_title_item, null);
            viewHolder = new ViewHolderTimer();
            viewHolder.textViewTimer = convertView.findViewById(R.id.text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderTimer) convertView.getTag();
        }
        final String timer = getItem(position);
        viewHolder.textViewTimer.setText(timer);

        return convertView;
    }

    @Override
    public String getItem(int position) {
        return listData.get(position);
    }

    public void setListData(List<String> listData) {
        this.listData = listData;
    }

    public void setOnTimerChangeListener(OnTimerChangeListener<String> onTimerChangeListener) {
        this.mOnTimeChoiceListener = onTimerChangeListener;
    }

    private class ViewHolderTimer {
        TextView textViewTimer;
    }
}
