/*
 * Request body that carries a single token string and serializes as {"token": ...}. The
 * constructor is the only place the value is set.
 */
package com.zalratra.teleconsultpatientdev.models.fcmtoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMTokenRequest {

  @SerializedName("token")
  @Expose
  private String token;

  public FCMTokenRequest(String token) {
    this.token = token;
  }
}
