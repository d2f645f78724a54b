/*
 * Maps the reply to a generate-deep-link call from the generateDeeplink key. The inner object
 * carries the cost, the intro data, a code and any error, each with its own getter.
 */
package com.zalratra.teleconsultpatientdev.models.generatedeeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;

public class GenerateDeepLinkResponse {

  @Expose
  @SerializedName("generateDeeplink")
  private GenerateDeepLinkResponseData generateDeepLinkResponseData;

  /**
   * Returns null when the reply lacks the generateDeeplink key.
   */
  public GenerateDeepLinkResponseData getGenerateDeepLinkResponseData() {
    return generateDeepLinkResponseData;
  }

  public class GenerateDeepLinkResponseData {

    /**
     * A primitive float, so an absent cost reads as 0.0 rather than null. A float also cannot hold
     * most decimal amounts exactly; for example, 0.1 is stored as about 0.100000001.
     */
    @Expose
    @SerializedName("cost")
    private float cost;

    @Expose
    @SerializedName("dataIntro")
    private DeepLinkIntro dataIntro;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("error")
    private ErrorResponse errorResponse;

    public float getCost() {
      return cost;
    }

    public DeepLinkIntro getDataIntro() {
      return dataIntro;
    }

    public ErrorResponse getErrorResponse() {
      return errorResponse;
    }

    public String getCode() {
      return code;
    }
  }

}
