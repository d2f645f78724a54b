/*
 * Application class, created before any screen, that stores itself as a static instance and
 * initialises Utils. When a dev key is configured, it starts AppsFlyer with itself as the
 * conversion listener. AppsFlyer's attribution callbacks are flattened to string maps and routed
 * through handleDeepLink. That method either writes prefs that later screens read or posts
 * EventBus events to screens already subscribed. Static fields hold lists and codes shared across
 * screens, and requestRecordData refreshes records asynchronously.
 */
package com.zalratra.teleconsultpatientdev;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.AFCampaignEvent;
import com.zalratra.teleconsultpatientdev.models.AFInvitationEvent;
import com.zalratra.teleconsultpatientdev.models.announcement.Announcement;
import com.zalratra.teleconsultpatientdev.models.dependent.ProceedingInvitation;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Application object: gives Utils its context, starts AppsFlyer and turns the links it reports
 * into the prefs and EventBus events the screens read. It also holds the state shared between
 * screens (call flag, announcements, codes, records).
 */
public class MainApplication extends Application implements AppsFlyerConversionListener {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static MainApplication instance;

    /**
     * True while a video call is on screen; incoming calls are ignored meanwhile.
     */
    public boolean inCalling = false;

    /**
     * These are static, so they outlive any screen and are shared by all of them. Nothing saves
     * them, so they start empty again in a new process.
     */
    public static List<Announcement> announcementList = new ArrayList<>();
    public static String memberCode;
    public static String submittedPromoCode = "";
    public static List<ListRecordResponse.ItemInListRecordResponse> records = new ArrayList<>();
    public static ProceedingInvitation proceedingInvitation;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Utils is set up first so that later calls reading prefs or the token have a context.
        Utils.shared().init(getApplicationContext());

        // AppsFlyer runs only with a dev key. Without one (local runs, tests) nothing is sent, and
        // links can still be handed to the listener methods below.
        String devKey = getString(R.string.appsflyer_dev_key);
        if (!TextUtils.isEmpty(devKey)) {
            AppsFlyerLib.getInstance().init(devKey, this, this);
            AppsFlyerLib.getInstance().startTracking(this);
        }
    }

    /**
     * Loads the patient's completed records into records. Needs a saved session; without a token
     * nothing is sent.
     */
    public void requestRecordData() {
        // With an empty token the method returns here, so no call is made without a session.
        if (TextUtils.isEmpty(Utils.getToken())) return;
        BaseRequest<ListRecordRequest> request = new BaseRequest<>("getRecordPatient", new ListRecordRequest(true),
                "query getRecordPatient($complete:Int) {\n  getRecordPatient(complete: $complete) {\n    records {\n      roomId\n       doctor_name\n      start\n      duration\n      status\n      submit\n   clinic_name\n   campaign_id\n    }\n    error {\n      msg\n      code\n    }\n  }\n}");
        // Retrofit's enqueue runs the call in the background and delivers callbacks on the main
        // thread, so this method returns before records changes.
        APIController.builderV1().getRecordsList(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordResponse>> call, Response<BaseResponse<ListRecordResponse>> response) {
                // Every level is checked, so a partial reply leaves the previous list in place. A
                // failure also leaves records unchanged.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetRecordPatient() != null
                        && response.body().getData().getGetRecordPatient().getRecords() != null) {
                    // The list is replaced rather than merged, so code holding the old reference
                    // keeps seeing the old contents.
                    records = response.body().getData().getGetRecordPatient().getRecords();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * Link parameters: "invitation" (family invite id, with the agent's "campaign"), "active"
     * (e-mail activation code) or "campaign" alone. The SINGLIFEBH campaign opens sign-up with that
     * member code; any other campaign is a teleconsult campaign resolved at home.
     */
    private void handleDeepLink(Map<String, String> data) {
        // A missing campaign becomes an empty string so it can be stored and compared without null
        // checks.
        String campaign = data.get("campaign") == null ? "" : data.get("campaign");
        String invitation = data.get("invitation");
        String activeCode = data.get("active");
        // The order of checks sets the priority: an activation code wins over an invitation, which
        // wins over a campaign. For example, a link carrying both active and campaign stores only
        // pending_active.
        if (!TextUtils.isEmpty(activeCode)) {
            Utils.shared().setSharedPreference("pending_active", activeCode);
        } else if (!TextUtils.isEmpty(invitation)) {
            Utils.shared().setSharedPreference("campaign", campaign);
            Utils.shared().setSharedPreference("invitation", invitation);
            // The invitation is both saved and posted: the event reaches screens already
            // subscribed, and the prefs cover screens opened later.
            EventBus.getDefault().post(new AFInvitationEvent(campaign, invitation));
        } else if ("SINGLIFEBH".equalsIgnoreCase(campaign)) {
            // This campaign is only posted, not stored, so it takes effect only if a subscriber is
            // registered when it arrives.
            EventBus.getDefault().post(new AFCampaignEvent(campaign));
        } else if (!TextUtils.isEmpty(campaign)) {
            // Any other non-empty campaign is only stored, with wc_deeplink marking that a
            // campaign is waiting to be handled.
            Utils.shared().setSharedPreference("campaignID", campaign);
            Utils.shared().setSharedPreference("wc_deeplink", true);
        }
    }

    /**
     * Deferred link: the install came from a link. Only the first launch carries it.
     */
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // String.valueOf treats a Boolean true and the string "true" alike. A missing key gives
        // "null", and the method stops here.
        if (conversionData == null || !"true".equals(String.valueOf(conversionData.get("is_first_launch")))) return;
        Map<String, String> data = new HashMap<>();
        // Values are turned into strings and null values are dropped, so handleDeepLink sees the
        // same map shape as for a direct link.
        for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
            if (entry.getValue() != null) data.put(entry.getKey(), entry.getValue().toString());
        }
        handleDeepLink(data);
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    /**
     * Direct link: the installed app was opened from a link.
     */
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        if (attributionData != null) handleDeepLink(attributionData);
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
