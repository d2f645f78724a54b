/*
 * Holds one clinic entry from the clinic-locator listing, where short JSON keys such as "c", "n"
 * and "la" are mapped onto descriptive field names. Gson fills the fields by reflection, and the
 * getters read them back. toString prints every field, including zoneCode, which has no getter.
 */
package com.zalratra.teleconsultpatientdev.models.clinic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clinic2 implements Serializable {
    @SerializedName("c")
    @Expose
    private String masterCode;

    @SerializedName("n")
    @Expose
    private String name;

    /**
     * This is a primitive int, so when "t" is missing it reads as 0.
     */
    @SerializedName("t")
    @Expose
    private int typeCode;

    @SerializedName("z")
    @Expose
    private String zoneCode;

    @SerializedName("a")
    @Expose
    private String address;

    @SerializedName("p")
    @Expose
    private String mobile;

    @SerializedName("ar")
    @Expose
    private String area;

    @SerializedName("d")
    @Expose
    private String doctor;

    /**
     * h1 to h4 are filled from the keys "h1" to "h4" and returned unchanged by their getters.
     */
    @SerializedName("h1")
    @Expose
    private String h1;

    @SerializedName("h2")
    @Expose
    private String h2;

    @SerializedName("h3")
    @Expose
    private String h3;

    @SerializedName("h4")
    @Expose
    private String h4;

    /**
     * These are primitive floats, so a missing "la" or "lo" gives 0.0.
     */
    @SerializedName("la")
    @Expose
    private float geoLatitude;
    @SerializedName("lo")
    @Expose
    private float geoLongitude;

    public String getMobile() {
        return mobile;
    }

    public String getMasterCode() {
        return masterCode;
    }

    public String getName() {
        return name;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getDoctor() {
        return doctor;
    }

    public float getGeoLatitude() {
        return geoLatitude;
    }

    public float getGeoLongitude() {
        return geoLongitude;
    }

    public String getH1() {
        return h1;
    }

    public String getH2() {
        return h2;
    }

    public String getH3() {
        return h3;
    }

    public String getH4() {
        return h4;
    }

    /**
     * String fields are wrapped in single quotes and numeric ones are not, so a null name prints
     * as name='null'. For example, typeCode 2 prints as typeCode=2, with no quotes.
     */
    @Override
    public String toString() {
        return "Clinic2{" +
                "masterCode='" + masterCode + '\'' +
                ", name='" + name + '\'' +
                ", typeCode=" + typeCode +
                ", zoneCode='" + zoneCode + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", area='" + area + '\'' +
                ", doctor='" + doctor + '\'' +
                ", h1='" + h1 + '\'' +
                ", h2='" + h2 + '\'' +
                ", h3='" + h3 + '\'' +
                ", h4='" + h4 + '\'' +
                ", geoLatitude=" + geoLatitude +
                ", geoLongitude=" + geoLongitude +
                '}';
    }
}
