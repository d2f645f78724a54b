/*
 * Retrofit interface with one endpoint that POSTs a TestRequest body to "convert" and returns an
 * untyped response.
 */
package com.zalratra.teleconsultpatientdev.networks.test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApiTestController {

    @POST("convert")
    Call<Object> convert(@Body TestRequest testRequest);
}
