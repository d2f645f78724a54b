/*
 * Request body for resending a first-login OTP, serialized as {"login": {"user_id", "new_email",
 * "otp_type"}}. The constructor passes its three arguments straight to the nested object in the
 * same order.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirstLoginResendOTPRequest implements Serializable {

  @Expose
  @SerializedName("login")
  public FirstLoginResendOTPLogin firstLoginResendOTPLogin;

  public FirstLoginResendOTPRequest(int user_id, String new_email, String otp_type) {
    this.firstLoginResendOTPLogin = new FirstLoginResendOTPLogin(user_id, new_email, otp_type);
  }

  public static class FirstLoginResendOTPLogin implements Serializable {

    /**
     * A primitive int, so it always has a value and a caller-supplied 0 is sent as 0. The String
     * fields, in contrast, can be null.
     */
    @Expose
    @SerializedName("user_id")
    private int user_id;
    @Expose
    @SerializedName("new_email")
    private String new_email;
    @Expose
    @SerializedName("otp_type")
    private String otp_type;

    public FirstLoginResendOTPLogin(int user_id, String new_email, String otp_type) {
      this.user_id = user_id;
      this.new_email = new_email;
      this.otp_type = otp_type;
    }
  }

}
