/*
 * Request body for asking for a forgot-password code, nesting the username, email, account type
 * and OTP type under the input key. The account type is always Constants.TYPE_PATIENT, so callers
 * cannot choose it.
 */
package com.zalratra.teleconsultpatientdev.models.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.utils.Constants;

import java.io.Serializable;

public class ForgetTokenPhoneCodeRequest {

  @Expose
  @SerializedName("input")
  private TokenPhoneCodeData input;

  public ForgetTokenPhoneCodeRequest(String username, String email , String type_otp) {
    this.input = new TokenPhoneCodeData(username, email, Constants.TYPE_PATIENT , type_otp);
  }

  class TokenPhoneCodeData implements Serializable {

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Receives the outer constructor's email argument, so the email is sent under the inner key
     * input, giving input.input in the JSON.
     */
    @Expose
    @SerializedName("input")
    private String input;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("type_otp")
    private String type_otp;

    public TokenPhoneCodeData(String username, String input, int type , String type_otp) {
      this.username = username;
      this.input = input;
      this.type = type;
      this.type_otp = type_otp;
    }
  }

}
