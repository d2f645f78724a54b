/*
 * Request body for submitting a forgot-password code, serialized as {"input": {"otp_number": ...,
 * "type_otp": ...}}. The outer constructor builds the nested object from its two arguments.
 */
package com.zalratra.teleconsultpatientdev.models.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetInputCodeRequest implements Serializable {

  @Expose
  @SerializedName("input")
  private InputCodeData input;

  public ForgetInputCodeRequest(String otp_number, String type_otp) {
    this.input = new InputCodeData(otp_number , type_otp);
  }

  class InputCodeData implements Serializable{

    /**
     * Kept as a String, unlike the int OTP of the first-login verify request, so leading zeros in
     * a code survive unchanged.
     */
    @Expose
    @SerializedName("otp_number")
    private String otp_number;

    @Expose
    @SerializedName("type_otp")
    private String type_otp;

    public InputCodeData(String otp_number , String type_otp) {
      this.otp_number = otp_number;
      this.type_otp = type_otp;
    }

  }

}
