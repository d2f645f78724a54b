/*
 * Retrofit interface for claim attachment files, built by APIController.builderClaim. Every call
 * names the claim by the same three values, groupCode, transactionNo and memberRecordId. They
 * travel as query parameters on the two reads and the delete, and as multipart text parts on the
 * upload.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.zalratra.teleconsultpatientdev.models.claim.AttachmentClaimResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Claim attachments (REST, no data envelope):
 * GET    claim/attachments?groupCode&transactionNo&memberRecordId  -> [{source, filename, original_filename}]
 * GET    claim/attachments/{fileId}?groupCode&transactionNo&memberRecordId  -> the file's bytes
 * POST   claim/attachments  multipart parts groupCode, memberRecordId, transactionNo, file  -> JSON
 * DELETE claim/attachments/{id}?groupCode&transactionNo&memberRecordId  -> 204 when deleted
 */
public interface IApiClaimController {
    @GET("claim/attachments")
    Call<List<AttachmentClaimResponse>> getListAttachmentClaim(@Query("groupCode") String groupCode,
                                                               @Query("transactionNo") String transactionNo,
                                                               @Query("memberRecordId") String memberRecordId);

    /**
     * Returns a raw ResponseBody, so the file's bytes reach the caller undecoded; the caller must
     * read it and then close it.
     */
    @GET("claim/attachments/{fileId}")
    Call<ResponseBody> viewAttachment(@Path("fileId") String fileId,
                                      @Query("groupCode") String groupCode,
                                      @Query("transactionNo") String transactionNo,
                                      @Query("memberRecordId") String memberRecordId);

    @Multipart
    @POST("claim/attachments")
    Call<Object> uploadFileClaim(@Part("groupCode") RequestBody groupCode,
                                 @Part("memberRecordId") RequestBody memberRecordId,
                                 @Part("transactionNo") RequestBody transactionNo,
                                 @Part MultipartBody.Part file);

    /**
     * A 204 answer comes back with a null body, so success must be read from the response's status
     * code, not its content.
     */
    @DELETE("claim/attachments/{id}")
    Call<ResponseBody> deleteAttachment(@Path("id") String id,
                                        @Query("groupCode") String groupCode,
                                        @Query("transactionNo") String transactionNo,
                                        @Query("memberRecordId") String memberRecordId);
}
