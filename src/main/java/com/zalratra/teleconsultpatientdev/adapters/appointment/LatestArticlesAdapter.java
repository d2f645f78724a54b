/*
 * Lists health articles. Each row shows an image, the article's first category, its title, an HTML
 * excerpt and a publication date computed against the current time. The from_article_listing flag
 * chooses between the full list and a preview of at most four rows. updateList replaces the list
 * and refreshes it, and tapping a row's description area opens ArticleDetailsActivity with that
 * article as an extra.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.ArticleDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles.GetArticleListResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LatestArticlesAdapter extends RecyclerView.Adapter<LatestArticlesAdapter.ViewHolder> {
    ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> mArticlesList = new ArrayList<>();
    /**
     * True for the full listing; otherwise getItemCount caps the number of rows shown.
     */
    Boolean from_article_listing = false;
    private Context context;


    public LatestArticlesAdapter(Context context, ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> mArticlesList, Boolean from_article_listing) {
        this.context = context;
        this.mArticlesList = mArticlesList;
        this.from_article_listing = from_article_listing;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_latestarticles, parent, false);

        return new ViewHolder(v, context);
    }

    /**
     * Swaps in the new list and rebinds every row. The preview cap in getItemCount still applies.
     */
    public void updateList(ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> newList) {
        mArticlesList = newList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(mArticlesList, position);
    }

    @Override
    public int getItemCount() {
        // Example: with 7 articles the full listing shows 7 rows and the preview shows 4. With 3
        // articles both show 3.
        if (from_article_listing) {
            return mArticlesList.size();
        } else {
            // Outside the full listing only a preview of up to four articles is shown
            if (mArticlesList.size() > 4) {

                return 4;
            } else {
                return mArticlesList.size();
            }
        }

    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view, Context context) {
            super(view, context);
        }


        @BindView(R.id.ll_articledescription)
        LinearLayout ll_articledescription;

        @BindView(R.id.iv_articleImage)
        ImageView iv_articleImage;

        @BindView(R.id.tv_categoryfiled)
        CustomTextviewFonts tv_categoryfiled;


        @BindView(R.id.tv_articletittle)
        CustomTextviewFonts tv_articletittle;


        @BindView(R.id.tv_articledescription)
        CustomTextviewFonts tv_articledescription;


        @BindView(R.id.tv_articlepublicationdate)
        CustomTextviewFonts tv_articlepublicationdate;


        @BindView(R.id.iv_articlepublicationtime)
        CustomTextviewFonts iv_articlepublicationtime;


        @Override
        protected void clear() {

        }

        public void loadData(ArrayList<GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle> mArticlesList, int pos) {

            Glide.with(context).load(Utils.getExactUrl(mArticlesList.get(pos).imageURL)).into(iv_articleImage);
            // Each article needs at least one category, since only the first is shown and get(0)
            // throws on an empty list.
            tv_categoryfiled.setText(mArticlesList.get(pos).categories.get(0));
            tv_articletittle.setText(mArticlesList.get(pos).title);
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24 onward;
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_articledescription.setText(Html.fromHtml(mArticlesList.get(pos).shortContent, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_articledescription.setText(Html.fromHtml(mArticlesList.get(pos).shortContent));
            }

            // The current time is formatted and parsed back with the same pattern, which drops
            // milliseconds so both dates have one-second precision. publicationDate must use the
            // same yyyy-MM-dd HH:mm:ss layout and is read in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateObj = format.format(new Date());
            try {
                Date d2 = format.parse(dateObj);
                Date d1 = format.parse(mArticlesList.get(pos).publicationDate);

                // The current time is passed first and the publication time second.
                tv_articlepublicationdate.setText(Utils.printDifference(d2, d1));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // pos is captured at bind time, so the tap sends the article at that index of the list
            // passed to loadData.
            ll_articledescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(context, ArticleDetailsActivity.class);
                    // The article travels under the extra key article_list.
                    mIntent.putExtra("article_list", mArticlesList.get(pos));
                    context.startActivity(mIntent);
                }
            });

        }
    }
}
