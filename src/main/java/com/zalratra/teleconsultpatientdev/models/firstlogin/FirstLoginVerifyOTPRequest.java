/*
 * Request body for verifying the first-login OTP, nesting the new email, password, user id and OTP
 * under the login key. Because the OTP is an int, a code such as 012345 reaches the server as
 * 12345.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirstLoginVerifyOTPRequest implements Serializable {

  @Expose
  @SerializedName("login")
  public FirstLoginVerifyOTPLogin firstLoginVerifyOTPLogin;

  public static class FirstLoginVerifyOTPLogin implements Serializable {

    @Expose
    @SerializedName("new_email")
    private String new_email;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("user_id")
    private int user_id;
    @Expose
    @SerializedName("otp_number")
    private int otp_number;

    public FirstLoginVerifyOTPLogin(String new_email, String password, int user_id,
        int otp_number) {
      this.new_email = new_email;
      this.password = password;
      this.user_id = user_id;
      this.otp_number = otp_number;
    }

  }

  /**
   * The two int parameters sit next to each other, so swapping user_id and otp_number compiles
   * without error. The order here also differs from the resend request, which puts user_id first.
   */
  public FirstLoginVerifyOTPRequest(String new_email, String password, int user_id,
      int otp_number) {
    this.firstLoginVerifyOTPLogin = new FirstLoginVerifyOTPLogin(new_email, password, user_id,
        otp_number);
  }

}
