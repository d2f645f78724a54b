/*
 * Holds four strings parsed from a "pdf" JSON object: terms of use, consent to telemedicine,
 * privacy policy and an HTML string. Three fields keep the JSON's snake_case as their Java names,
 * while htmlString is camelCase. Each field has a plain getter.
 */
package com.zalratra.teleconsultpatientdev.models.legal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdfDetail {
    @Expose
    @SerializedName("terms_of_use")
    private String terms_of_use;

    @Expose
    @SerializedName("consent_to_telemedicine")
    private String consent_to_telemedicine;

    @Expose
    @SerializedName("privacy_policy")
    private String privacy_policy;

    @Expose
    @SerializedName("html_string")
    private String htmlString;

    public String getTerms_of_use() {
        return terms_of_use;
    }

    public String getConsent_to_telemedicine() {
        return consent_to_telemedicine;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getHtmlString() {
        return htmlString;
    }

    @Override
    public String toString() {
        return "PdfDetail{" +
                "terms_of_use='" + terms_of_use + '\'' +
                ", consent_to_telemedicine='" + consent_to_telemedicine + '\'' +
                ", privacy_policy='" + privacy_policy + '\'' +
                ", htmlString='" + htmlString + '\'' +
                '}';
    }
}
