/*
 * Shows one reward's details and lets the user redeem it or open its redemption record.
 * setListener writes the header and requests the detail through a GraphQL query that carries the
 * account's encrypted NRIC; a successful reply is stored in rewardDetailData and bindData fills
 * the views from it. If the stored detail already carries redeemedDetails, the Redeem button opens
 * the redeemed page right away; otherwise it first calls the redeem query and opens the page on
 * success. setPk and setName must be called before setListener, and both navigation paths need the
 * host activity to be a RewardsActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardDetailRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardDetailResponse;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardRedeemRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardRedeemResponse;
import com.zalratra.teleconsultpatientdev.models.rewards.RewardDetailData;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardDetailFragment extends BaseFragment {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtNameReward)
    CustomTextviewFonts txtNameReward;
    @BindView(R.id.txtDescription)
    CustomTextviewFonts txtDescription;
    @BindView(R.id.txtValidity)
    CustomTextviewFonts txtValidity;
    @BindView(R.id.txtAddress)
    CustomTextviewFonts txtAddress;
    @BindView(R.id.txtPhone)
    CustomTextviewFonts txtPhone;
    @BindView(R.id.txtEmail)
    CustomTextviewFonts txtEmail;
    @BindView(R.id.txtWebsite)
    CustomTextviewFonts txtWebsite;
    @BindView(R.id.tv_about)
    CustomTextviewFonts tv_about;
    @BindView(R.id.txtAbout)
    CustomTextviewFonts txtAbout;
    @BindView(R.id.tv_terms)
    CustomTextviewFonts tv_terms;
    @BindView(R.id.txtTerms)
    CustomTextviewFonts txtTerms;
    @BindView(R.id.txtInformationRedeem)
    CustomTextviewFonts txtInformationRedeem;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.btnRedeem)
    CustomTextviewFonts btnRedeem;
    @BindView(R.id.tv_header)
    CustomTextviewFonts tv_header;

    /**
     * Last loaded detail. It stays null until the detail request succeeds, and onViewClicked
     * ignores Redeem while it is null.
     */
    RewardDetailData rewardDetailData;

    /**
     * Reward key sent with both the detail request and the redeem request; set through setPk.
     */
    private String pk;
    private String name;

    /**
     * Uses name and pk from the setters, so they must be set first. If Account.getCache() returns
     * null, requireNonNull throws before any request is sent. memberId is sent empty and the app
     * name is fixed.
     */
    @Override
    public void setListener() {
        tv_header.setText(name);

        callApiGetRewardDetail(pk, "BetterHealth", "", Objects.requireNonNull(Account.getCache()).getNric());
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_reward_detail;
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Shows the loading indicator, builds the request with the NRIC encrypted by
     * Utils.encryptString, and enqueues it asynchronously. Both callbacks hide the indicator, so
     * it is cleared whether the call returns or fails. The base-activity checks cover a fragment
     * that has no activity.
     */
    public void callApiGetRewardDetail(String pk, String appname, String memberId, String nric) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetRewardDetailRequest getRewardDetailRequest = new GetRewardDetailRequest(pk, appname, memberId, Utils.encryptString(nric, getActivity()));
        // Bundles the operation name, the request variables and the query text. The query asks for
        // the detail fields plus redeemedDetails and an error block, and the presence of
        // redeemedDetails later decides what the Redeem button does.
        BaseRequest<GetRewardDetailRequest> baseRequest = new BaseRequest<>("getRewardDetail", getRewardDetailRequest, "query getRewardDetail ($pk: String!,$appname: String!,$memberId: String,$nric: String){\ngetRewardDetail (pk: $pk,appname: $appname,memberId: $memberId,nric: $nric){\nrewardDetail{\n   pk\n   name\n   merchant{\n   name\n   description\n   website}\n   description\n   display_description\n   contact_details{\n   pk \n   name \n   email \n   phone \n   sms_number\n   } \n   points\n   reward_description\n   website\n   tier\n   terms_and_conditions\n   locations{\n   pk\n   name\n   reward\n   address\n   coordinates\n   distance\n   }\n   brochure\n   allow_bulk\n   valid_until\n   thumbnail_img_url\n   display_img_url\n   redemption_type\n   quantity\n   delivery_fees\n   is_featured\n   qr_enabled\n   delivery_supported\n   redeemable\n   real_money\n   title\n   excerpt\n   endDate\n   status\n   thumbnailURL\n   redeemedDetails{\n   redeemId\n   rewardId\n   description\n   reference\n   userId\n   appName\n   created\n   }\n}\nerror{\n   code\n   msg\n}\n}\n}");

        Call<BaseResponse<GetRewardDetailResponse>> call = APIController.builderV1().getRewardDetail(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<GetRewardDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetRewardDetailResponse>> call, Response<BaseResponse<GetRewardDetailResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // Each level of the reply is checked before it is read. A missing body (which
                // Retrofit gives for a non-success HTTP status), data, wrapper or detail shows the
                // common error dialog instead of throwing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRewardDetailDataResponse() != null && response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData() != null) {
                    if (response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData() != null) {
                        rewardDetailData = response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData();
                        bindData();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetRewardDetailResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Network and conversion failures land here and get the same generic error as an
                // empty reply.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Copies rewardDetailData into the views and assumes the field is non-null, which
     * callApiGetRewardDetail ensures before calling it. Optional values fall back to "N/A" or "-".
     */
    @SuppressLint({"IntentReset", "SetTextI18n"})
    public void bindData() {
        //set image reward
        if (rewardDetailData.getThumbnailURL() != null) {
            // The image base is the thumbnail URL up to and including the "m" of the first "m/".
            // For "xm/a.png", indexOf gives 1 and the prefix is "xm", and display_img_url is
            // appended to it. With no "m/", indexOf is -1, the prefix is empty and display_img_url
            // is loaded on its own.
            int index = rewardDetailData.getThumbnailURL().indexOf("m/");
            String url = rewardDetailData.getThumbnailURL().substring(0, index + 1);
            Glide.with(this).load(url + rewardDetailData.getDisplay_img_url()).into(imgAvatar);
        }
        //set name reward
        txtNameReward.setText(rewardDetailData.getName());
        //set description reward
        txtDescription.setText(rewardDetailData.getExcerpt());
        //set date reward
        try {
            // Formats endDate as day, short month name and four-digit year.
            txtValidity.setText(Utils.convertStringToDateRewards(rewardDetailData.getEndDate(), "dd MMM yyyy"));
        } catch (Exception e) {
            Objects.requireNonNull(e.getMessage());
        }
        //set address
        if (rewardDetailData.getLocations() != null && rewardDetailData.getLocations().size() > 0) {
            // Only the first location's address is shown, even when the reward lists several.
            txtAddress.setText(rewardDetailData.getLocations().get(0).getAddress());
        } else {
            txtAddress.setText("N/A");
        }
        //set contact
        if (rewardDetailData.getContact_details() != null && rewardDetailData.getContact_details().getPhone() != null && rewardDetailData.getContact_details().getPhone().length() > 0) {
            txtPhone.setText(rewardDetailData.getContact_details().getPhone());
        } else {
            txtPhone.setText("-");
        }
        //set website
        if (rewardDetailData.getWebsite() != null && rewardDetailData.getWebsite().length() > 0) {
            txtWebsite.setText(rewardDetailData.getWebsite());
            // The click handler reads rewardDetailData at tap time, so it follows a later reload
            // of the field. No listener is attached here when the website is empty.
            txtWebsite.setOnClickListener(view -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(rewardDetailData.getWebsite()));
                startActivity(browserIntent);
            });
        } else {
            txtWebsite.setText("-");
        }
        //set email
        if (rewardDetailData.getContact_details() != null && rewardDetailData.getContact_details().getEmail() != null && rewardDetailData.getContact_details().getEmail().length() > 0) {
            txtEmail.setText(rewardDetailData.getContact_details().getEmail());
            txtEmail.setOnClickListener(view -> {
                // ACTION_SEND with a text/plain type and the address in EXTRA_EMAIL, shown through
                // a chooser titled "Send Email", lets the user pick any app that accepts shared
                // text.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{rewardDetailData.getContact_details().getEmail()});
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
            });
        } else {
            txtEmail.setText("-");
        }

        //set Merchant
        if (rewardDetailData.getMerchant() != null && !TextUtils.isEmpty(rewardDetailData.getMerchant().getDescription())) {
            // Merchant description and terms are rendered as HTML markup. When they are empty, the
            // views keep whatever text the layout gives them.
            txtAbout.setText(Html.fromHtml(rewardDetailData.getMerchant().getDescription()));
        }

        //set term and condition
        if (rewardDetailData.getTerms_and_conditions() != null && !TextUtils.isEmpty(rewardDetailData.getTerms_and_conditions())) {
            txtTerms.setText(Html.fromHtml(rewardDetailData.getTerms_and_conditions()));
        }

        //set redeem button text depending on whether the reward was redeemed
        if (rewardDetailData.getRedeemedDetails() != null) {
            btnRedeem.setText(R.string.view_redeemed_page);
        } else {
            btnRedeem.setText(R.string.redeem);
        }
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Back goes through the activity's back handling. Redeem does nothing until a detail has
     * loaded; then it either opens the stored record directly or runs the redeem request first.
     * The cast requires the host to be a RewardsActivity.
     */
    @OnClick({R.id.btnBack, R.id.btnRedeem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnRedeem:
                if (rewardDetailData == null) {
                    break;
                }
                if (rewardDetailData.getRedeemedDetails() != null) {

                    ((RewardsActivity) getActivity()).showRedeemDetail(rewardDetailData.getPk(), rewardDetailData.getName());

                } else {
                    callApiRewardRedeem(pk, "BetterHealth", "", Objects.requireNonNull(Account.getCache()).getNric());
                }

                break;
        }
    }

    /**
     * Follows the same loading and callback pattern as callApiGetRewardDetail but uses the redeem
     * query, which returns only redeemedDetails and an error block. A reply carrying redeem data
     * opens the redeem detail screen through RewardsActivity; anything else shows the common
     * error.
     */
    public void callApiRewardRedeem(String pk, String appname, String memberId, String nric) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetRewardRedeemRequest getRewardRedeemRequest = new GetRewardRedeemRequest(pk, appname, memberId, Utils.encryptString(nric, getActivity()));
        BaseRequest<GetRewardRedeemRequest> baseRequest = new BaseRequest<>("getRewardRedeem", getRewardRedeemRequest, "query getRewardRedeem ($pk: String!,$appname: String!,$memberId: String,$nric: String){\ngetRewardRedeem (pk: $pk,appname: $appname,memberId: $memberId,nric: $nric){\nredeemedDetails{\n   redeemId\n   rewardId\n   description\n   reference\n   userId\n   appName\n   created\n}\nerror{\n   code\n   msg\n}\n}\n}");

        Call<BaseResponse<GetRewardRedeemResponse>> call = APIController.builderV1().getRewardRedeem(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<GetRewardRedeemResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetRewardRedeemResponse>> call, Response<BaseResponse<GetRewardRedeemResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRewardDetailDataResponse() != null && response.body().getData().getGetRewardDetailDataResponse().getRedeemDetailData() != null) {
                    ((RewardsActivity) getActivity()).showRedeemDetail(pk, appname);
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetRewardRedeemResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
