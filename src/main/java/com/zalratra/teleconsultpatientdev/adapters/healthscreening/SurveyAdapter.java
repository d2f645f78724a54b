/*
 * Top level of the health-screening form. Each row is a survey section with a title and a nested
 * list of its questions. The nested RecyclerView, its layout manager and its QuestionAdapter are
 * created once per holder. Each bind only hands that adapter the section's question list, and this
 * redraws the nested list.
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
import com.zalratra.teleconsultpatientdev.models.healthscreening.Content;

import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.ViewHolder> {
    private Context context;
    private List<Content> contents;
    private LayoutInflater inflater;

    public SurveyAdapter(Context context, List<Content> contents) {
        this.context = context;
        this.contents = contents;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SurveyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_survey, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyAdapter.ViewHolder holder, int position) {
        Content content = contents.get(position);
        holder.txtTitle.setText(content.getSectionTitle());
        // Passes the section's own list, so visibility and answers are read from and written to
        // the Content's Question objects.
        holder.questionAdapter.setQuestions(content.getQuestions());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CustomTextviewFonts txtTitle;
        private RecyclerView rcvQuestion;
        private QuestionAdapter questionAdapter;

        /**
         * Building the nested adapter here means a recycled section row reuses one QuestionAdapter
         * rather than creating one per bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            rcvQuestion = itemView.findViewById(R.id.rcvQuestion);
            rcvQuestion.setLayoutManager(new LinearLayoutManager(context));
            questionAdapter = new QuestionAdapter(context);
            rcvQuestion.setAdapter(questionAdapter);
        }
    }
}
