/*
 * Static factories, each building a fresh Retrofit service through ServiceGenerator for one group
 * of backend endpoints. builderV1 returns this interface itself, which inherits the calls declared
 * in IApiController, while the other factories return separate interfaces. Every factory asks
 * getApiUrl for its base URL, and getApiUrl goes through getUrl to the application context and the
 * shared preferences each time.
 */
package com.zalratra.teleconsultpatientdev.networks;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.utils.Utils;

/**
 * Entry point to the backend. builderV1 returns the GraphQL service (IApiController, POST graphql,
 * uploadImage, uploadFileApp, getIpAddress); the other builders return the marketplace, claim
 * attachment, v1 REST and v2 clinic services. All of them use the base URL of the setting
 * "api_url", read at every call, so a changed preference applies to the next request.
 */
public interface APIController extends IApiController {

    /**
     * Nothing is cached: each call builds a new Retrofit and a new proxy. A service kept by the
     * caller goes on using the base URL it was built with.
     */
    static APIController builderV1() {
        return ServiceGenerator.create(APIController.class, getApiUrl());
    }

    static IApiMarketPlaceController builderMarketPlace() {
        return ServiceGenerator.create(IApiMarketPlaceController.class, getApiUrl());
    }

    static IApiClaimController builderClaim() {
        return ServiceGenerator.create(IApiClaimController.class, getApiUrl());
    }

    static IApiRestV1Controller builderRestV1() {
        return ServiceGenerator.create(IApiRestV1Controller.class, getApiUrl());
    }

    static IApiClinicV2Controller builderClinicV2() {
        return ServiceGenerator.create(IApiClinicV2Controller.class, getApiUrl());
    }

    static String getApiUrl() {
        // The value must end in '/', since ServiceGenerator resolves relative endpoints such as
        // "graphql" against it.
        return getUrl("api_url", R.string.api_url);
    }

    /**
     * A URL setting: the shared preference of that name when one is stored, otherwise the string
     * resource that holds the default.
     */
    static String getUrl(String key, int defaultResId) {
        // getInstance must return a live context here; a null one makes getString throw
        // NullPointerException.
        Context context = MainApplication.getInstance();
        // String.valueOf turns whatever getSharedPreference returns into text, so a null result
        // becomes the four-letter string "null" rather than the default.
        return String.valueOf(Utils.shared().getSharedPreference(key, context.getString(defaultResId)));
    }
}
