/*
 * Holds the document links attached to a prescription record: lists of strings for referral
 * letters and memos, and single strings for the "mc", receipt, no-show and cancel PDFs. Gson fills
 * each field from its JSON key and leaves it null when the key is absent, so callers must check
 * for null. Being Serializable lets the object pass through Java serialization.
 */
package com.zalratra.teleconsultpatientdev.models.prescriptiondoctor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataPDF implements Serializable {

    @Expose
    @SerializedName("referralLetter")
    private List<String> referralLetter;

    @Expose
    @SerializedName("mc")
    private String mcLink;

    @Expose
    @SerializedName("memo")
    private List<String> memoLinks;

    @Expose
    @SerializedName("receipt")
    private String receiptLink;

    @Expose
    @SerializedName("no_show_pdf")
    private String noShowPdf;

    @Expose
    @SerializedName("cancel_pdf")
    private String cancelPdf;

    public String getNoShowPdf() {
        return noShowPdf;
    }

    public String getCancelPdf() {
        return cancelPdf;
    }

    public List<String> getReferralLetter() {
        return referralLetter;
    }

    public String getMcLink() {
        return mcLink;
    }

    public String getReceiptLink() {
        return receiptLink;
    }

    public List<String> getMemoLinks() {
        return memoLinks;
    }
}
