/*
 * Shows the details of one reward, fetched by pk: title, image, excerpt, redemption description
 * and code, first location address, contact phone and email, and the redeemed time. setPk must be
 * called before setListener, which starts callApiGetRewardDetail with a fixed app name, an empty
 * memberId and the cached account's nric. A usable response is stored in rewardDetailData, and
 * bindData fills the views from it; a missing field or a failed call shows the generic error
 * dialog. The back view pops the fragment back stack.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardDetailRequest;
import com.zalratra.teleconsultpatientdev.models.rewards.GetRewardDetailResponse;
import com.zalratra.teleconsultpatientdev.models.rewards.RewardDetailData;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemPageFragment extends BaseFragment {



    @BindView(R.id.tv_header)
    CustomTextviewFonts tv_header;
    @BindView(R.id.txtRewardName)
    CustomTextviewFonts txtRewardName;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtPhone)
    CustomTextviewFonts txtPhone;
    @BindView(R.id.txtEmail)
    CustomTextviewFonts txtEmail;
    @BindView(R.id.txtRedeemDesc)
    CustomTextviewFonts txtRedeemDesc;
    @BindView(R.id.txtRewardCode)
    CustomTextviewFonts txtRewardCode;
    @BindView(R.id.txtRewardDescription)
    CustomTextviewFonts txtRewardDescription;
    @BindView(R.id.txtAddress)
    CustomTextviewFonts txtAddress;
    @BindView(R.id.txtRedeemedOn)
    CustomTextviewFonts txtRedeemedOn;



    /**
     * Set only by a successful response; read by bindData and later by the email click listener.
     */
    private RewardDetailData rewardDetailData;

    /**
     * Reward key sent in the detail query; must be set with setPk before setListener.
     */
    private String pk;



    @Override
    public void setListener() {
        // Throws NullPointerException when no account is cached.
        callApiGetRewardDetail(pk,"BetterHealth","",Objects.requireNonNull(Account.getCache()).getNric());
    }

    /**
     * Left empty: the page has no refresh, and setListener is the only place that starts a load.
     */
    @Override
    public void retrieveData() {

    }



    @Override
    public int getViewResource() {
        return R.layout.fragment_reward_redeem;
    }




    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setName(String name) {

    }

    /**
     * appname and memberId go into the request unchanged, while nric is encrypted before it is
     * added.
     */
    private void callApiGetRewardDetail(String pk, String appname, String memberId, String nric) {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Only the encrypted form of nric is placed in the request.
        String encryptNric = Utils.encryptString(nric,getActivity());
        BaseRequest<GetRewardDetailRequest> reqSymptoms = new BaseRequest<>("getRewardDetail",
                new GetRewardDetailRequest(pk, appname, memberId, encryptNric),
                "query getRewardDetail ($pk: String!,$appname: String!,$memberId: String,$nric: String){\ngetRewardDetail (pk: $pk,appname: $appname,memberId: $memberId,nric: $nric){\nrewardDetail{\n   pk\n   name\n   merchant{\n   name\n   description\n   website}\n   description\n   display_description\n   contact_details{\n   pk \n   name \n   email \n   phone \n   sms_number\n   } \n   points\n   reward_description\n   website\n   tier\n   terms_and_conditions\n   locations{\n   pk\n   name\n   reward\n   address\n   coordinates\n   distance\n   }\n   brochure\n   allow_bulk\n   valid_until\n   thumbnail_img_url\n   display_img_url\n   redemption_type\n   quantity\n   delivery_fees\n   is_featured\n   qr_enabled\n   delivery_supported\n   redeemable\n   real_money\n   title\n   excerpt\n   endDate\n   status\n   thumbnailURL\n   redeemedDetails{\n   redeemId\n   rewardId\n   description\n   reference\n   userId\n   appName\n   created\n   }\n}\nerror{\n   code\n   msg\n}\n}\n}");

        APIController.builderV1().getRewardDetail(Utils.getToken(), reqSymptoms).enqueue(new Callback<BaseResponse<GetRewardDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetRewardDetailResponse>> call, Response<BaseResponse<GetRewardDetailResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing level anywhere from the body down to rewardDetailData shows the error
                // dialog and leaves the views as they were.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getGetRewardDetailDataResponse() == null ||
                        response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                if(response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData() != null) {
                    // Stored in a field because the email click listener reads it after bindData
                    // has returned.
                    rewardDetailData = response.body().getData().getGetRewardDetailDataResponse().getRewardDetailData();
                    bindData();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetRewardDetailResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }


    /**
     * Fills the views from rewardDetailData; it must run only after that field is set, because
     * each read assumes it is non-null.
     */
    private void bindData(){

        tv_header.setText(rewardDetailData.getTitle());
        txtRewardName.setText(rewardDetailData.getTitle());

        // The image is loaded only when a thumbnail URL exists; display_img_url is appended to a
        // prefix of that URL.
        if(rewardDetailData.getThumbnailURL() != null)
        {
            String baseURL = rewardDetailData.getThumbnailURL();

            // keep the thumbnail URL up to the first "m/" segment as the image host
            int lastIndex = baseURL.indexOf("m/");
            // The prefix ends just after the "m" of the first "m/". For a thumbnail "abcm/x.png",
            // indexOf gives 3 and the prefix is "abcm". When "m/" is absent, indexOf gives -1, the
            // prefix is empty, and display_img_url is used on its own.
            String url = baseURL.substring(0,lastIndex+1);
            url = url + rewardDetailData.getDisplay_img_url();

            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(url).into(imgAvatar);
        }


        if(rewardDetailData.getDescription() != null)
            txtRewardDescription.setText(rewardDetailData.getExcerpt());

        // The redeemed description is HTML and is rendered with Html.fromHtml; the reference is
        // shown after the word "Code".
        if(rewardDetailData.getRedeemedDetails() != null) {
            if (rewardDetailData.getRedeemedDetails().getDescription() != null) {
                txtRedeemDesc.setText(Html.fromHtml(rewardDetailData.getRedeemedDetails().getDescription()));
            }

            if (rewardDetailData.getRedeemedDetails().getReference() != null) {
                txtRewardCode.setText("Code " + rewardDetailData.getRedeemedDetails().getReference());
            }
        }

        // Only the first location's address is shown; a null or empty location list shows "N/A".
        if(rewardDetailData.getLocations() != null && rewardDetailData.getLocations().size() > 0){
            txtAddress.setText(rewardDetailData.getLocations().get(0).getAddress());
        }else txtAddress.setText("N/A");


        if(rewardDetailData.getContact_details() != null){
            // A null or empty phone or email shows "-".
            if(rewardDetailData.getContact_details().getPhone() != null && rewardDetailData.getContact_details().getPhone().length() > 0){
                txtPhone.setText(rewardDetailData.getContact_details().getPhone());
            }else txtPhone.setText("-");

            if(rewardDetailData.getContact_details().getEmail() != null && rewardDetailData.getContact_details().getEmail().length() > 0){
                txtEmail.setText(rewardDetailData.getContact_details().getEmail());
                // A click opens a chooser for a plain-text ACTION_SEND intent with the contact
                // email filled in as the recipient.
                txtEmail.setOnClickListener(view -> {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String []{rewardDetailData.getContact_details().getEmail()});
                    startActivity(Intent.createChooser(intent, "Send Email"));
                });
            }else txtEmail.setText("-");


            // This sits inside the contact-details branch, so when there are no contact details
            // the redeemed time is not filled in.
            try{
                String date = "Redeemed On " + Utils.convertStringToDateRewards(rewardDetailData.getRedeemedDetails().getCreated(),"dd MMM yyyy hh:mm aa");
                txtRedeemedOn.setText(date);
            }catch (Exception e){
                Objects.requireNonNull(e.getMessage());
            }
        }



    }


    /**
     * Pops the top back-stack entry; when the back stack is empty the click does nothing.
     */
    @OnClick
    public void onViewClicked() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }
}
