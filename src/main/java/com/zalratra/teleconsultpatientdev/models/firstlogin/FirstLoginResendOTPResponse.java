/*
 * Maps the reply to a first-login resend-OTP call from the firstLoginResendOTP key. Only the error
 * has a getter; the success flag is parsed but cannot be read from outside.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class FirstLoginResendOTPResponse implements Serializable {

  @Expose
  @SerializedName("firstLoginResendOTP")
  private FirstLoginResendOTPDataResponse firstLoginResendOTPDataResponse;

  public FirstLoginResendOTPDataResponse getFirstLoginResendOTPDataResponse() {
    return firstLoginResendOTPDataResponse;
  }

  public class FirstLoginResendOTPDataResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("error")
    private ErrorResponse error;

    public ErrorResponse getError() {
      return error;
    }

  }

}
