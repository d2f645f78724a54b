/*
 * Holds one excuse chit as four strings that Gson reads from and writes to the JSON keys start,
 * end, details and day. Being Serializable, a whole instance can be written with Java
 * serialization.
 */
package com.zalratra.teleconsultpatientdev.models.excusechit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExcuseChit implements Serializable {

  @SerializedName("start")
  @Expose
  private String start;
  @SerializedName("end")
  @Expose
  private String end;
  @SerializedName("details")
  @Expose
  private String details;
  @SerializedName("day")
  @Expose
  private String day;

}
