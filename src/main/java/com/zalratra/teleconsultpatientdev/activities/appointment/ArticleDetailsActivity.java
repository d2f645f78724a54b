/*
 * Displays one health article passed as the serializable "article_list" extra: its image loaded
 * with Glide, its first category, its title, a relative publish time and an HTML body. All views
 * are filled once, in foundView. If the extra is absent, nothing is set and only the back button
 * does anything. setListener closes the screen on back.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.myAppointment.healthcontent.articles.GetArticleListResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArticleDetailsActivity extends BaseActivity {
    @BindView(R.id.btnBackfromdescription)
    ImageView btnBackfromdescription;
    @BindView(R.id.iv_articleimage)
    ImageView iv_articleimage;
    @BindView(R.id.tv_categroytittle)
    CustomTextviewFonts tv_categroytittle;
    @BindView(R.id.tv_articeltittle)
    CustomTextviewFonts tv_articeltittle;
    @BindView(R.id.tv_articledescription)
    CustomTextviewFonts tv_articledescription;
    @BindView(R.id.tv_dateandtime)
    CustomTextviewFonts tv_dateandtime;

    /**
     * Null until foundView reads the extra, and it stays null when the intent carries no extras.
     */
    GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle mArticlesList;

    @Override
    public int getViewResource() {
        return R.layout.fragment_articles_details;
    }

    @Override
    public void foundView(View view) {
        if (getIntent().getExtras() != null) {
            mArticlesList = (GetArticleListResponse.GetSinglifeArticlesFullList.ListFullArticle) getIntent().getSerializableExtra("article_list");
        }
        if (mArticlesList != null) {
            Glide.with(this).load(Utils.getExactUrl(mArticlesList.imageURL)).into(iv_articleimage);
            tv_categroytittle.setText((CharSequence) mArticlesList.getCategories().get(0));
            tv_articeltittle.setText(mArticlesList.title);

            // Show how long ago the article was published, relative to now
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // Formatting now and parsing it back drops the milliseconds, so both dates compared
            // below have whole-second precision in the same pattern.
            String currentDateandTime = dateFormat.format(new Date());
            Date d2 = null;
            try {
                d2 = dateFormat.parse(currentDateandTime);
                // publicationDate must match "yyyy-MM-dd HH:mm:ss". Otherwise parse throws, the
                // catch only prints the stack trace, and tv_dateandtime keeps whatever text it
                // already had.
                Date d1 = dateFormat.parse(mArticlesList.publicationDate);

                // Passes the arguments as (now, published) and shows the returned text unchanged.
                String dependOndate = Utils.printDifference(d2, d1);
                tv_dateandtime.setText(dependOndate);

            } catch (ParseException e) {
                e.printStackTrace();
            }



            // The Html.fromHtml overload with a flags argument exists from API 24 (N), and older
            // devices use the single-argument form. FROM_HTML_MODE_COMPACT separates block
            // elements with one line break instead of two.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_articledescription.setText(Html.fromHtml(mArticlesList.content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv_articledescription.setText(Html.fromHtml(mArticlesList.content));
            }

        }
    }

    @Override
    public void setListener() {
        btnBackfromdescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void notFoundView() {

    }



}
