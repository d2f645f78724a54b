/*
 * Lists health articles received as the serializable "health_articles" extra and filters them by
 * title as the user types. createList builds the adapter around the received list once. After
 * that, each text change runs filterList, which builds a new list of matching articles and hands
 * it to the adapter. mArticlesList is left as it was, so later searches start from the full set.
 * The clear icon empties the field, which fires the watcher with an empty query.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.appointment.LatestArticlesAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles.GetArticleListResponse;

import java.util.ArrayList;

public class LatestArticlesListing extends BaseActivity {
    @BindView(R.id.rv_latestarticleslist)
    RecyclerView rv_latestarticleslist;
    @BindView(R.id.btnBackLatestArticle)
    ImageView btnBackLatestArticle;
    @BindView(R.id.iv_clearsearch)
    ImageView iv_clearsearch;
    @BindView(R.id.ed_searchquery)
    EditText ed_searchquery;


    /**
     * Starts as an empty list, which is used when the intent carries no extras.
     */
    ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> mArticlesList = new ArrayList<>();
    LatestArticlesAdapter latestArticlesAdapter;


    @Override
    public int getViewResource() {
        return R.layout.fragment_article_listing;
    }

    @Override
    public void foundView(View view) {
        createList();
    }


    private void createList() {
        if (getIntent().getExtras() != null) {
            mArticlesList = (ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle>) getIntent().getSerializableExtra("health_articles");
        }
        latestArticlesAdapter = new LatestArticlesAdapter(this, mArticlesList, true);
        // Vertical, non-reversed layout, so articles appear top to bottom in list order.
        rv_latestarticleslist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_latestarticleslist.setAdapter(latestArticlesAdapter);
    }

    @Override
    public void setListener() {

        ed_searchquery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only afterTextChanged is used. It sees the final text, including the empty string
            // left after a clear.
            @Override
            public void afterTextChanged(Editable editable) {
                filterList(editable.toString());
            }
        });

        iv_clearsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the Editable triggers afterTextChanged with "". Every title contains
                // the empty string, so the filter keeps all articles.
                ed_searchquery.getText().clear();
            }
        });

        btnBackLatestArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void notFoundView() {

    }

       /**
        * Matching is case-insensitive: for filterstring "heart", a title "Heart Health" is kept
        * because both sides are lower-cased before contains. The matches go into a fresh list, so
        * mArticlesList itself is not modified here.
        */
       void filterList(String filterstring) {
        ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> filteredlist = new ArrayList<>();
        for (int i = 0; i < mArticlesList.size(); i++) {
            if (mArticlesList.get(i).title.toLowerCase().contains(filterstring.toLowerCase())) {
                filteredlist.add(mArticlesList.get(i));
            }
            latestArticlesAdapter.updateList(filteredlist);
        }
    }
}
