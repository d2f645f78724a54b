/*
 * Lists the questions of one survey section. It hides questions whose conditions are not met and
 * gives each visible question its own nested ChoicesAdapter. Free-text, email and date questions
 * that arrive with no choices get one placeholder choice, whose title is the hint text. This gives
 * ChoicesAdapter a row to render. setQuestions must be called before layout, because getItemCount
 * reads the list without a null check.
 */
package com.zalratra.teleconsultpatientdev.adapters.healthscreening;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Choices;
import com.zalratra.teleconsultpatientdev.models.healthscreening.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private Context context;
    private List<Question> questions;
    private LayoutInflater inflater;

    public QuestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_question, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionAdapter.ViewHolder holder, int position) {
        Question question = questions.get(position);
        // A question with conditions is shown only once it has been checked
        boolean check = question.getConditions().size() == 0 || question.isCheck();
        if (check) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.txtNameQuestion.setText(question.getTitle());
            // The placeholder is saved into the Question itself, so later binds and anything else
            // reading the question see it too.
            if (question.getChoices() == null) {
                Choices choice = null;
                switch (question.getType()) {
                    case "input_email":
                        choice = new Choices(false, "Email", 0);
                        break;
                    case "input_date":
                        choice = new Choices(false, "YYYY-MM-DD", 0);
                        break;
                    case "input":
                        choice = new Choices(false, "Free text", 0);
                        break;
                }
                // For any other type choice stays null, and the list holds one null entry.
                // ChoicesAdapter returns early when it binds that entry.
                List<Choices> choicesList = new ArrayList<>();
                choicesList.add(choice);
                question.setChoices(choicesList);
            }
            // A new ChoicesAdapter is built on every bind. Answers survive rebinds because they
            // live in the Question and Choices objects, not in the adapter.
            holder.choicesAdapter = new ChoicesAdapter(context, question);
            holder.rcvChoices.setAdapter(holder.choicesAdapter);
            holder.choicesAdapter.setOnClickItemListener(new ChoicesAdapter.OnClickItemListener() {
                @Override
                public void onClick(Choices choice, int positionClick) {
                    // Keeps the tapped choice in view after its checked flags change.
                    holder.rcvChoices.scrollToPosition(positionClick);
                    holder.choicesAdapter.notifyDataSetChanged();
                }
            });

        } else {
            // Setting GONE on the item view collapses the hidden question, but it still takes an
            // adapter position.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextviewFonts txtNameQuestion;
        private RecyclerView rcvChoices;
        private ChoicesAdapter choicesAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNameQuestion = itemView.findViewById(R.id.txtNameQuestion);
            rcvChoices = itemView.findViewById(R.id.rcvChoices);
            rcvChoices.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
