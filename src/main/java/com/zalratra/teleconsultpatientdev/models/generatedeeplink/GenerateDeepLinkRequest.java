/*
 * Request body holding one campaign string, serialized as {"campaign": ...}.
 */
package com.zalratra.teleconsultpatientdev.models.generatedeeplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateDeepLinkRequest {

  @Expose
  @SerializedName("campaign")
  private String campaign;

  public GenerateDeepLinkRequest(String campaign) {
    this.campaign = campaign;
  }

}
