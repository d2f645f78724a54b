/*
 * Single-call Retrofit interface; its relative path "hash" is resolved against whichever base URL
 * the caller gives ServiceGenerator.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.zalratra.teleconsultpatientdev.models.income.HashRequest;
import com.zalratra.teleconsultpatientdev.models.income.HashResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Hash service used by IncomeCrypto, on its own base URL (setting "hash_api_url").
 * POST hash, JSON body HashRequest, answer {"hash"}.
 */
public interface IncomeHashService {
    /**
     * Gson writes the request and reads the answer, and no authorization header is sent.
     */
    @POST("hash")
    Call<HashResponse> hash(@Body HashRequest request);
}
