/*
 * Lists professions as checkboxes, with at most one checked at a time. The adapter keeps a single
 * selected position, and each bind checks the row whose position equals it. A row tap stores that
 * row's position, tells the listener, and redraws all rows so the previous choice is unchecked.
 * setSelected lets the caller set that position from outside.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;

import java.util.List;

public class ManageAppointmentProfessionAdapter extends RecyclerView.Adapter<ManageAppointmentProfessionAdapter.ViewHolder> {

    List<Profession> professionList;
    public OnItemCheckListener onItemClick;

    public interface OnItemCheckListener {
        void onItemCheck(Profession item);
    }

    public ManageAppointmentProfessionAdapter(List<Profession> professionList,
                                              OnItemCheckListener onItemCheckListener,
                                              Context context) {
        this.professionList = professionList;
        this.onItemClick = onItemCheckListener;
    }

    /**
     * -1 matches no position, so nothing is checked until a tap or a setSelected call.
     */
    private int lastSelectedPos = -1;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_appt_profession, parent, false);

        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(professionList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return professionList.size();
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.chk_profession)
        CheckBox chk_profession;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // The checkbox ignores its own taps, so its checked state comes only from
            // lastSelectedPos through the row click below.
            chk_profession.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }

        @Override
        protected void clear() {

        }

        public void loadData(Profession profession, int position) {
            chk_profession.setText(profession.getName());
            chk_profession.setChecked(lastSelectedPos == position);
            // The position is captured at bind time. The listener is called before the redraw, and
            // the new selection is already stored when it runs.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPos = position;
                    onItemClick.onItemCheck(profession);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The argument is stored as it is and compared with adapter positions in loadData, so the row
     * checked is the one at that index. A value outside the list checks no row.
     */
    public void setSelected(int profession_id) {
        lastSelectedPos = profession_id;
        notifyDataSetChanged();
    }
}
