/*
 * Maps the server reply to the first-login OTP request. Gson fills the object under
 * firstLoginRequestOTP, and its getters expose the email, the reset-email flag and any error. The
 * otp_type and user_id values are parsed but have no getter.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.io.Serializable;

public class FirstLoginRequestOTPResponse implements Serializable {

  @Expose
  @SerializedName("firstLoginRequestOTP")
  private FirstLoginRequestOTPDataResponse firstLoginRequestOTPDataResponse;

  /**
   * Returns null when the reply has no firstLoginRequestOTP key, so check it before calling the
   * inner getters.
   */
  public FirstLoginRequestOTPDataResponse getFirstLoginRequestOTPDataResponse() {
    return firstLoginRequestOTPDataResponse;
  }

  public class FirstLoginRequestOTPDataResponse {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("otp_type")
    private String otp_type;
    @Expose
    @SerializedName("user_id")
    private int user_id;
    /**
     * Boxed Boolean, so getIsResetEmail returns null rather than false when the key is absent, and
     * unboxing that null into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("isResetEmail")
    private Boolean isResetEmail;
    @Expose
    @SerializedName("error")
    private ErrorResponse error;

    public Boolean getIsResetEmail() {
      return isResetEmail;
    }

    public String getEmail() {
      return email;
    }

    public ErrorResponse getError() {
      return error;
    }
  }
}
