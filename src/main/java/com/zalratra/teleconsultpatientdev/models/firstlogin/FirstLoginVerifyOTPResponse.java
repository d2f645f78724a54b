/*
 * Maps the reply to first-login OTP verification from the firstLoginVerifyOTP key. Getters expose
 * only the token, the first-login status and the error. The user_id, tokenState, isResetEmail and
 * otpRequired values are parsed but cannot be read from outside.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class FirstLoginVerifyOTPResponse implements Serializable {

  @Expose
  @SerializedName("firstLoginVerifyOTP")
  private FirstLoginVerifyOTPDataResponse firstLoginVerifyOTPDataResponse;

  public FirstLoginVerifyOTPDataResponse getFirstLoginVerifyOTPDataResponse() {
    return firstLoginVerifyOTPDataResponse;
  }

  public class FirstLoginVerifyOTPDataResponse {

    @Expose
    @SerializedName("user_id")
    private int user_id;

    /**
     * A primitive int, so a missing tokenState reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @Expose
    @SerializedName("tokenState")
    private int tokenState;
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("firstLoginStatus")
    private Boolean firstLoginStatus;

    @Expose
    @SerializedName("isResetEmail")
    private Boolean isResetEmail;
    @Expose
    @SerializedName("otpRequired")
    private Boolean otpRequired;

    @Expose
    @SerializedName("error")
    private ErrorResponse error;

    public String getToken() {
      return token;
    }

    /**
     * Returns null when the key is absent, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean getFirstLoginStatus() {
      return firstLoginStatus;
    }

    public ErrorResponse getError() {
      return error;
    }

  }

}
