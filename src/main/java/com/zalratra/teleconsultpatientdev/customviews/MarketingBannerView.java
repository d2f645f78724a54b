/*
 * Shows one marketing notification as a banner. It shows either the notification's first image
 * filling the banner on a transparent background, or an orange block with its title.
 * setMarketingNotify picks the mode and stores the notification, and a click anywhere on the
 * banner hands that stored notification to the OnItemClick listener.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;

public class MarketingBannerView extends ConstraintLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivImageFull)
    ImageView ivImageFull;
    @BindView(R.id.groupNoImage)
    Group groupNoImage;
    @BindView(R.id.clContainer)
    ConstraintLayout clContainer;
    private OnItemClick onItemClick;
    private MarketingNotify mNotify;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MarketingBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_marketing_banner, this);
        ButterKnife.bind(this);
        // The click reads mNotify when it happens, so it passes null if setMarketingNotify has not
        // been called yet. It does nothing when no listener is set.
        setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onBannerClick(mNotify);
            }
        });
    }

    public void setMarketingNotify(MarketingNotify marketingNotify) {
        this.mNotify = marketingNotify;

        // A null or empty image1 falls back to the title layout.
        boolean addImage1 = marketingNotify.getImage1() != null && !marketingNotify.getImage1().isEmpty();

        if (addImage1) {
            groupNoImage.setVisibility(GONE);
            ivImageFull.setVisibility(VISIBLE);
            clContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // Glide, scoped to this view, loads the image with fit-center scaling into the
            // full-size image view.
            Glide.with(this).load(marketingNotify.getImage1()).apply(new RequestOptions().optionalFitCenter()).into(ivImageFull);
        } else {
            clContainer.setBackgroundColor(getResources().getColor(R.color.orange_2));
            groupNoImage.setVisibility(VISIBLE);
            ivImageFull.setVisibility(GONE);
            tvTitle.setText(marketingNotify.getTitle());
        }
    }

    public interface OnItemClick {
        void onBannerClick(MarketingNotify notify);
    }
}
