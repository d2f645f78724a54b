/*
 * Retrofit interface built by APIController.builderRestV1, for calls that answer without the
 * GraphQL envelope. Four of them return a raw ResponseBody, so the file's bytes reach the caller
 * undecoded and must be read and closed there; only activeAccount is parsed by Gson.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.zalratra.teleconsultpatientdev.models.ActiveResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * v1 REST calls (no data envelope):
 * GET v1/account/active?code  -> {"code": 200} when the account is activated
 * GET v1/visit/proof-of-payment?recordId&visitId&businessId  -> the receipt file
 * GET v1/phs/report?eventUUID&employeeUUID   -> the health screening report file
 * GET v1/phs/vc?eventUUID&employeeUUID       -> the health screening VC file
 * GET v1/phs/receipt?eventUUID&employeeUUID  -> the health screening receipt file
 */
public interface IApiRestV1Controller {
    @GET("v1/account/active")
    Call<ActiveResponse> activeAccount(@Query("code") String code);

    /**
     * businessId is a primitive int, so it is always sent, as decimal text; a null recordId or
     * visitId is left out of the query.
     */
    @GET("v1/visit/proof-of-payment")
    Call<ResponseBody> callApiViewProofOfPayment(@Query("recordId") String recordId,
                                                 @Query("visitId") String visitId,
                                                 @Query("businessId") int businessId);

    /**
     * The three phs calls take the same two UUIDs and differ only in their path.
     */
    @GET("v1/phs/report")
    Call<ResponseBody> callApiViewPHSReport(@Query("eventUUID") String eventUUID, @Query("employeeUUID") String employeeUUID);

    @GET("v1/phs/vc")
    Call<ResponseBody> callApiViewPHSVC(@Query("eventUUID") String eventUUID, @Query("employeeUUID") String employeeUUID);

    @GET("v1/phs/receipt")
    Call<ResponseBody> callApiViewPHSReceipt(@Query("eventUUID") String eventUUID, @Query("employeeUUID") String employeeUUID);
}
