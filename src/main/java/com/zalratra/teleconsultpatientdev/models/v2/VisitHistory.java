/*
 * One visit summary entry with the short JSON keys vd, st, p, a and vid, each read through a
 * getter of the same name.
 */
package com.zalratra.teleconsultpatientdev.models.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class VisitHistory {

    @SerializedName("vd")
    @Expose
    private String vd;
    @SerializedName("st")
    @Expose
    private String st;
    @SerializedName("p")
    @Expose
    private String p;
    /**
     * The only numeric field here; it is a Double and is null when a is absent.
     */
    @SerializedName("a")
    @Expose
    private Double a;
    @SerializedName("vid")
    @Expose
    private String vid;


    public String getVd() {
        return vd;
    }

    public String getP() {
        return p;
    }

    public Double getA() {
        return a;
    }

    public String getVid() {
        return vid;
    }

    public String getSt() {
        return st;
    }
}
