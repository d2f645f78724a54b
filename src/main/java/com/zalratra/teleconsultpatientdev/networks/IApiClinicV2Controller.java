/*
 * Retrofit interface built by APIController.builderClinicV2, with one GET whose JSON maps straight
 * onto ClinicRating.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.zalratra.teleconsultpatientdev.models.clinic.ClinicRating;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * v2 clinic calls (no data envelope):
 * GET v2/clinic/rating?masterCode  -> {averageRatings, numberOfRatings, ratings: [...]}
 */
public interface IApiClinicV2Controller {
    /**
     * Retrofit URL-encodes masterCode, and a null value drops the parameter from the query.
     */
    @GET("v2/clinic/rating")
    Call<ClinicRating> getClinicRating(@Query("masterCode") String masterCode);
}
