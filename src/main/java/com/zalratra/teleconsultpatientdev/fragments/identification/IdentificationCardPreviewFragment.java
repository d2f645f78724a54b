/*
 * Shows the cached account's identification card picture in a single image view, fitted inside it.
 */
package com.zalratra.teleconsultpatientdev.fragments.identification;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

public class IdentificationCardPreviewFragment extends BaseFragment {
    @BindView(R.id.iv_id_card)
    ImageView nricPic;
    @Override
    public int getViewResource() {
        return R.layout.fragment_identifcation_card_preview;
    }

    @Override
    public void retrieveData() {
        Account.getCache().getNricPic().toString();
        Glide
                .with(this)
                .load(Account.getCache().getNricPic())
                .fitCenter()
                .into(nricPic);
    }

    @Override
    public void setListener() {
    }
}
