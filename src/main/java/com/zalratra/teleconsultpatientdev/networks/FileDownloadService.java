/*
 * Retrofit interface with one method whose @Url argument replaces the request path at call time.
 */
package com.zalratra.teleconsultpatientdev.networks;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads any file. Callers split the file's URL into the base URL (scheme and host, ending in
 * '/') given to ServiceGenerator and the rest of the path given here.
 */
public interface FileDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
