/*
 * Request body that starts the forgot-password flow by email, written as {"input": {"email":
 * ...}}. The constructor is the only place the nested object is filled.
 */
package com.zalratra.teleconsultpatientdev.models.forgetpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPhoneCodeRequest{

  @Expose
  @SerializedName("input")
  private PhoneCodeData input;

  public ForgetPhoneCodeRequest(String email) {
    this.input = new PhoneCodeData(email);
  }

  class PhoneCodeData implements Serializable{

    @Expose
    @SerializedName("email")
    private String email;

    public PhoneCodeData(String email) {
      this.email = email;
    }

  }

}
