/*
 * Builds the request body that asks for an OTP during first login. The outer constructor wraps the
 * user id and the new email in the nested static class, so Gson writes {"login": {"user_id": ...,
 * "new_email": ...}}.
 */
package com.zalratra.teleconsultpatientdev.models.firstlogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirstLoginRequestOTPRequest implements Serializable {

  @Expose
  @SerializedName("login")
  public FirstLoginRequestOTPLogin firstLoginRequestOTPlogin;

  public static class FirstLoginRequestOTPLogin implements Serializable {

    @Expose
    @SerializedName("user_id")
    public int user_id;
    @Expose
    @SerializedName("new_email")
    public String new_email;

    public FirstLoginRequestOTPLogin(int user_id, String new_email) {
      this.user_id = user_id;
      this.new_email = new_email;
    }
  }

  /**
   * Creates the nested object at construction time, so the login key is filled whenever an
   * instance is made through this constructor.
   */
  public FirstLoginRequestOTPRequest(int user_id, String new_email) {
    this.firstLoginRequestOTPlogin = new FirstLoginRequestOTPLogin(user_id, new_email);
  }
}
