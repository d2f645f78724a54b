/*
 * Shows legal documents: it first puts an option list in the container, and when the user picks an
 * item, showDetail swaps in a detail or web view fragment for terms of use, telemedicine consent
 * or privacy policy. The texts come from a GraphQL call started in setListener before the list is
 * shown. Its callback fills the string fields asynchronously, so a pick made before the reply
 * arrives passes the empty defaults. Whether the user is an Income50 member decides the
 * member_code sent to the server and, for consent, whether a bundled raw resource is used instead
 * of the server text.
 */
package com.zalratra.teleconsultpatientdev.activities.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.legal.OptionLegalFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.ProfileLegalWebViewFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.TcAndPrivacyDetailFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationRequest;
import com.zalratra.teleconsultpatientdev.models.legal.GetPdfBusinessLegalRegistrationResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.InputStream;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class LegalActivity extends BaseActivity {

    /**
     * Terms of use text from the server. It starts empty so the bundle never gets null, and it
     * keeps its last value when the server returns null for it.
     */
    private String termOfUsed = "";
    /**
     * Consent text from the server, shown by case 1 only for users who are not Income50 members.
     */
    private String consentTeleConsult = "";
    /**
     * Privacy policy text from the server, read by case 2.
     */
    private String policy = "";
    /**
     * Read by case 0 of showDetail. When non-empty, case 0 shows it in the web view instead of the
     * terms text. Only the server's html_string sets it.
     */
    private String html = "";

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LegalActivity.class);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_legal;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * The request is only enqueued here, so setUpOptionLegal runs at once and the list appears
     * before any text has arrived.
     */
    @Override
    public void setListener() {
        callApiGetBusinessLegalRegistration();
        setUpOptionLegal();
    }

    /**
     * Replaces the container without adding to the back stack, so this list is the screen that
     * back returns to from each detail that showDetail pushes.
     */
    public void setUpOptionLegal() {
        OptionLegalFragment optionLegalFragment = new OptionLegalFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, optionLegalFragment).commit();
    }

    /**
     * A type of 0, 1 or 2 picks terms, consent or policy; any other value falls through the switch
     * and nothing is shown. Each detail is added to the back stack with no name, so back pops it
     * and shows the option list again. The title is passed unchanged under the key title.
     */
    public void showDetail(int type, String title) {
        Fragment tcAndPrivacyDetailFragment = new TcAndPrivacyDetailFragment();
        Bundle bundle = new Bundle();

        switch (type) {
            case 0:
                // This local html holds the terms text and shadows the field, so this.html below
                // reads the server's HTML string instead.
                String html = termOfUsed;
                if (this.html.length() > 0) {
                    Fragment webView = new ProfileLegalWebViewFragment();
                    bundle.putString("link", this.html);
                    bundle.putString("title", title);
                    webView.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, webView)
                            .addToBackStack(null).commit();
                } else {
                    bundle.putString("link", html);
                    bundle.putString("title", title);
                    tcAndPrivacyDetailFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, tcAndPrivacyDetailFragment)
                            .addToBackStack(null).commit();
                }
                break;
            case 1:
                if (Account.isIncome50()) {
                    try {
                        // Reads the whole raw resource in one read into a buffer sized by
                        // available(), then decodes it with the platform default charset. The
                        // result goes to the web view, not the detail fragment.
                        InputStream is = getResources().openRawResource(R.raw.mc);
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        String consent = new String(buffer);
                        Fragment webView = new ProfileLegalWebViewFragment();
                        bundle.putString("link", consent);
                        bundle.putString("title", title);
                        webView.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, webView)
                                .addToBackStack(null).commit();
                    } catch (Exception e) {
                        Objects.requireNonNull(e.getMessage());
                    }

                } else {
                    String link = consentTeleConsult;
                    bundle.putString("link", link);
                    bundle.putString("title", title);
                    tcAndPrivacyDetailFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, tcAndPrivacyDetailFragment)
                            .addToBackStack(null).commit();
                }
                break;
            case 2:
                String link = policy;
                bundle.putString("link", link);
                bundle.putString("title", title);
                tcAndPrivacyDetailFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.frContainersssss, tcAndPrivacyDetailFragment)
                        .addToBackStack(null).commit();
                break;
        }
    }

    public void callApiGetBusinessLegalRegistration() {
        // Income50 members send Income50 and everyone else sends an empty string, as the
        // $member_code variable of the query below.
        String member_code = Account.isIncome50() ? "Income50" : "";

        GetPdfBusinessLegalRegistrationRequest request = new GetPdfBusinessLegalRegistrationRequest(member_code);
        BaseRequest baseRequest = new BaseRequest<>("getPdfBusinessLegalRegistration", request,
                "query getPdfBusinessLegalRegistration($member_code:String) { \n" +
                        "    getPdfBusinessLegalRegistration(member_code:$member_code){\n" +
                        "        pdf {\n" +
                        "            terms_of_use\n" +
                        "            consent_to_telemedicine\n" +
                        "            privacy_policy\n" +
                        "            html_string\n" +
                        "        }\n" +
                        "        error{\n" +
                        "            msg\n" +
                        "            code\n" +
                        "        }\n" +
                        "    }\n" +
                        "}");
        // Runs asynchronously with the user's token. The error block of the reply is never read,
        // and onFailure leaves the fields at their current values.
        APIController.builderV1().getPdfBusinessLegalRegistration(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<GetPdfBusinessLegalRegistrationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Response<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> response) {
                // Each level of the body is checked for null before the pdf fields are read; if
                // any level is null, the callback does nothing.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null)
                    if (response.body().getData().getDataResponse().getPdfDetail() != null) {
                        try {
                            String termsOfUse = response.body().getData().getDataResponse().getPdfDetail().getTerms_of_use();
                            String consentToTelemedicine = response.body().getData().getDataResponse().getPdfDetail().getConsent_to_telemedicine();
                            String privacyPolicy = response.body().getData().getDataResponse().getPdfDetail().getPrivacy_policy();
                            String html = response.body().getData().getDataResponse().getPdfDetail().getHtmlString();

                            // A field is overwritten only by a non-null server value, so a missing
                            // document keeps its empty default and is passed to the fragment as an
                            // empty string.
                            if (termsOfUse != null) {
                                termOfUsed = termsOfUse;
                            }
                            if (consentToTelemedicine != null) {
                                consentTeleConsult = consentToTelemedicine;
                            }
                            if (privacyPolicy != null)
                                policy = privacyPolicy;

                            // Any non-null html_string is stored, even an empty one, but only a
                            // non-empty value makes case 0 switch to the web view.
                            if (html != null)
                                LegalActivity.this.html = html;
                        } catch (Exception exception) {
                            exception.getMessage();
                        }
                    }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetPdfBusinessLegalRegistrationResponse>> call, Throwable t) {
            }
        });
    }
}
