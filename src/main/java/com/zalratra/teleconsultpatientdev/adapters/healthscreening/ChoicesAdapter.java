/*
 * Renders the answers of one health-screening question as a list. Per question type it shows
 * tappable single-choice rows, a date picker, a text field or checkboxes. Each bind writes the
 * user's answer back into the shared Question or its Choices objects. It then posts a
 * ChoiceEventBus on the default EventBus with the question id, a value and the type, so
 * subscribers hear of every change. The owner must call setOnClickItemListener before a
 * single-choice row is tapped, because that row's click handler calls the listener.
 */
package com.zalratra.teleconsultpatientdev.adapters.healthscreening;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.eventbus.ChoiceEventBus;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Choices;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Question;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows come straight from question.getChoices(), so the adapter reads and changes the caller's
 * Question objects in place.
 */
public class ChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapter.ViewHolder> {
    private Context context;
    private Question question;
    private LayoutInflater inflater;
    private OnClickItemListener onClickItemListener;
    /**
     * Each "input_date" bind replaces this field. Each date row's click listener reads the field
     * when tapped, so it shows whichever dialog was created last.
     */
    private DatePickerDialog datePickerDialog;


    public ChoicesAdapter(Context context, Question question) {
        this.context = context;
        this.question = question;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ChoicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_choices, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoicesAdapter.ViewHolder holder, int position) {
        // A null entry binds nothing and returns, leaving whatever the recycled holder showed
        // before.
        final Choices choice = question.getChoices().get(position);
        if (choice == null) return;
        holder.txtChoices.setText(choice.getTitle());
        // The type is matched as a string. A type not listed here leaves the holder's views as
        // they were last set.
        switch (question.getType()) {
            case "single":
                //single answer
                holder.ctMulti.setVisibility(View.GONE);

                // A checked row is disabled and drawn white, so tapping the current answer again
                // does nothing. Only unchecked rows get the dark blue text and a click handler.
                if (choice.isChecked()) {
                    holder.txtChoices.setEnabled(false);
                    holder.txtChoices.setTextColor(context.getResources().getColor(R.color.color_white));
                } else {
                    holder.txtChoices.setEnabled(true);
                    holder.txtChoices.setTextColor(context.getResources().getColor(R.color.color_dark_blue));
                    holder.txtChoices.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks every choice whose title equals the tapped one and unchecks
                            // the rest, so choices that share a title are checked together.
                            for (Choices c : question.getChoices()) {
                                c.setChecked(c.getTitle().equals(choice.getTitle()));
                            }
                            onClickItemListener.onClick(choice, position);
                            Utils.hideKeyboard(((Activity) context).getCurrentFocus());
                            // Rebinding all rows is what re-enables the old selection and disables
                            // and whitens the new one.
                            notifyDataSetChanged();
                            // Single choice posts the choice's own value. The other types post 0
                            // or 1 as an answered flag.
                            EventBus.getDefault().post(new ChoiceEventBus(question.getId(), choice.getValue(), question.getType()));
                        }
                    });
                }

                break;
            case "input_date":
                holder.ctMulti.setVisibility(View.GONE);
                holder.edtChoices.setVisibility(View.GONE);
                // The dialog opens on today's date, but the maximum date set below limits what can
                // be picked.
                final Calendar cal = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {
                    Calendar dob = Calendar.getInstance();
                    dob.set(year, monthOfYear, dayOfMonth);
                    // Builds a zero-padded year-month-day string. DatePicker months start at 0, so
                    // year 1990, monthOfYear 2 and dayOfMonth 5 give "1990-03-05". Parsing the
                    // concatenated string yields the same int again.
                    @SuppressLint("DefaultLocale") String str = year +
                            "-" + (Integer.parseInt(monthOfYear + 1 + "") < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) +
                            "-" + (Integer.parseInt(dayOfMonth + "") < 10 ? "0" + dayOfMonth : dayOfMonth);

                    holder.txtChoices.setText(str);
                    holder.txtChoices.setTextColor(Color.parseColor("#3C3C3C"));
                    // The stored input is read back from the text view, so it equals the formatted
                    // string exactly.
                    question.setInput(holder.txtChoices.getText().toString());
                    // Posts 1 to mark the date question as answered.
                    EventBus.getDefault().post(new ChoiceEventBus(question.getId(), 1, question.getType()));
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                // Latest selectable date is 18 years ago
                Date date = new Date();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                // Example: if today is 10 June of year Y, the latest pickable date is 10 June of
                // year Y-18.
                calendar1.add(Calendar.YEAR, -18);
                long milisec = calendar1.getTime().getTime();
                datePickerDialog.getDatePicker().setMaxDate(milisec);

                holder.txtChoices.setOnClickListener(view -> datePickerDialog.show());
                break;
            case "input_email":
            case "input":
                holder.ctMulti.setVisibility(View.GONE);
                holder.edtChoices.setHint("");
                holder.edtChoices.setVisibility(View.VISIBLE);
                // On every edit the trimmed text is stored and an answered flag is posted. Typing
                // only spaces stores "" and posts 0; any visible character posts 1.
                holder.edtChoices.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        question.setInput(editable.toString().trim());
                        if (editable.toString().trim().isEmpty()) {
                            EventBus.getDefault().post(new ChoiceEventBus(question.getId(), 0, question.getType()));
                        } else {
                            EventBus.getDefault().post(new ChoiceEventBus(question.getId(), 1, question.getType()));
                        }
                    }
                });
                break;
            case "multiple":
                Utils.hideKeyboard(((Activity) context).getCurrentFocus());
                holder.txtChoices.setVisibility(View.GONE);
                holder.edtChoices.setVisibility(View.GONE);
                holder.ctMulti.setVisibility(View.VISIBLE);
                holder.txtChoicesMulti.setText(choice.getTitle());
                // Removing the old listener before setChecked keeps a recycled checkbox's restored
                // state from changing this choice or posting an event.
                holder.cbMulti.setOnCheckedChangeListener(null);
                holder.cbMulti.setChecked(choice.isChecked());
                holder.cbMulti.setOnCheckedChangeListener((compoundButton, b) -> {
                    // A toggle posts 1 whether it checks or unchecks, so subscribers must read the
                    // Choices flags to learn the selection.
                    choice.setChecked(b);
                    EventBus.getDefault().post(new ChoiceEventBus(question.getId(), 1, question.getType()));
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A question with no choices list shows no rows. QuestionAdapter adds a placeholder choice
        // for input types so they get one row.
        return question.getChoices() != null ? question.getChoices().size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextviewFonts txtChoices;
        private CustomEditTextFonts edtChoices;
        private CustomTextviewFonts txtChoicesMulti;
        private CheckBox cbMulti;
        private ConstraintLayout ctMulti;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtChoices = itemView.findViewById(R.id.txtChoices);
            edtChoices = itemView.findViewById(R.id.edtChoices);
            ctMulti = itemView.findViewById(R.id.ctMulti);
            txtChoicesMulti = itemView.findViewById(R.id.txtChoicesMulti);
            cbMulti = itemView.findViewById(R.id.cbMulti);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Called on a single-choice tap with the tapped choice and its position. The checked flags are
     * already updated, but the list has not been redrawn yet.
     */
    public interface OnClickItemListener {
        void onClick(Choices choice, int position);
    }
}
