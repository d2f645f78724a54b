/*
 * Retrofit interface built by APIController.builderMarketPlace. Every method posts to the same
 * "graphql" path, so the server tells them apart only by the operationName and query inside the
 * BaseRequest; the Java method chosen fixes just the request and response types. The caller must
 * keep the two in step: a query whose root field differs from the response model leaves that
 * model's fields null. The key goes into the header exactly as given, so any scheme prefix must
 * already be in the string.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetInsuranceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetInsuranceResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceDetailRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceDetailResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.RemoveProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.RemoveProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.SearchMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.SearchMarketPlaceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Marketplace (drug shop) operations. Every method is POST graphql with header "authorization"
 * and a BaseRequest body; the answer is the {"data": ...} envelope. Root fields:
 * getMarketPlaceDrugCategory, getProductCart, removeProductCart, getMarketPlaceDrugDetail,
 * addProductCart, searchMarketPlaceDrugProduct, getMarketPlaceDrugProduct.
 */
public interface IApiMarketPlaceController {
    @POST("graphql")
    Call<BaseResponse<GetCategoryResponse>> getCategory(@Header("authorization") String key, @Body BaseRequest<GetCategoryRequest> body);

    @POST("graphql")
    Call<BaseResponse<GetProductCartResponse>> getProductCart(@Header("authorization") String key, @Body BaseRequest<GetProductCartRequest> body);

    @POST("graphql")
    Call<BaseResponse<RemoveProductCartResponse>> removeProductCart(@Header("authorization") String key, @Body BaseRequest<RemoveProductCartRequest> body);

    @POST("graphql")
    Call<BaseResponse<GetMarketPlaceDetailResponse>> getMarketPlaceDetail(@Header("authorization") String key, @Body BaseRequest<GetMarketPlaceDetailRequest> body);

    @POST("graphql")
    Call<BaseResponse<AddProductCartResponse>> addProductCart(@Header("authorization") String key, @Body BaseRequest<AddProductCartRequest> body);

    @POST("graphql")
    Call<BaseResponse<SearchMarketPlaceResponse>> searchMarketPlace(@Header("authorization") String key, @Body BaseRequest<SearchMarketPlaceRequest> body);

    /**
     * getMarketPlace and searchMarketPlace differ only in their request and response models; the
     * same endpoint serves both.
     */
    @POST("graphql")
    Call<BaseResponse<GetMarketPlaceResponse>> getMarketPlace(@Header("authorization") String key, @Body BaseRequest<GetMarketPlaceRequest> body);

    /**
     * getInsurance uses the same path and envelope as the drug calls; only the content of its
     * BaseRequest selects the insurance operation.
     */
    @POST("graphql")
    Call<BaseResponse<GetInsuranceResponse>> getInsurance(@Header("authorization") String key, @Body BaseRequest<GetInsuranceRequest> body);
}
