/*
 * One object serves as both the server request and the saved draft. Setters fill the form, Gson
 * writes it under the keys from @SerializedName, and toJson yields the text kept as the draft.
 * Field names and keys differ in places: policyNo goes out as policy_no and elogId as eLoG_id.
 * Parsing a draft back into this class uses the same annotations, so the keys match both ways.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The eLOG form: sent as "input" of createELOG and updateELOG, and kept as a draft in the JSON
 * of toJson(). The NRIC is set already encrypted.
 */
public class InputCreateElog implements Serializable {

    /**
     * The field keeps the JSON key's spelling, so its accessors are getLOG_type and setLOG_type.
     */
    @Expose
    @SerializedName("LOG_type")
    private String LOG_type;

    /**
     * Held as text, not as a number, so nothing here parses or rounds it; the value is sent
     * exactly as the caller set it.
     */
    @Expose
    @SerializedName("approxCost")
    private String approxCost;

    @Expose
    @SerializedName("employeeName")
    private String employeeName;

    @Expose
    @SerializedName("policyEffectiveDate")
    private String policyEffectiveDate;

    @Expose
    @SerializedName("policy_no")
    private String policyNo;

    @Expose
    @SerializedName("nric")
    private String nric;

    @Expose
    @SerializedName("patientName")
    private String patientName;

    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("hospital")
    private String hospital;

    @Expose
    @SerializedName("doctorName")
    private String doctorName;

    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;

    @Expose
    @SerializedName("descriptionOfSymptoms")
    private String descriptionOfSymptoms;

    @Expose
    @SerializedName("dateFrom")
    private String dateFrom;

    @Expose
    @SerializedName("dateTheSymptomsStarted")
    private String dateTheSymptomsStarted;

    /**
     * Written as a JSON array of Questionnaire objects by the same Gson. A null list is left out,
     * and an empty one is written as [].
     */
    @Expose
    @SerializedName("questionnaire")
    private List<Questionnaire> questionnaire;

    @Expose
    @SerializedName("documents")
    private List<String> documents;

    @Expose
    @SerializedName("createdby")
    private String createdby;

    /**
     * Like createdby, policyNo and a few others, it has only a setter here: it is written into the
     * JSON but has no getter in this class.
     */
    @Expose
    @SerializedName("eLoG_id")
    private String elogId;

    public String getLOG_type() {
        return LOG_type;
    }

    public void setLOG_type(String LOG_type) {
        this.LOG_type = LOG_type;
    }

    public String getApproxCost() {
        return approxCost;
    }

    public void setApproxCost(String approxCost) {
        this.approxCost = approxCost;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPolicyEffectiveDate() {
        return policyEffectiveDate;
    }

    public void setPolicyEffectiveDate(String policyEffectiveDate) {
        this.policyEffectiveDate = policyEffectiveDate;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getNric() {
        return nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDescriptionOfSymptoms() {
        return descriptionOfSymptoms;
    }

    public void setDescriptionOfSymptoms(String descriptionOfSymptoms) {
        this.descriptionOfSymptoms = descriptionOfSymptoms;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTheSymptomsStarted() {
        return dateTheSymptomsStarted;
    }

    public void setDateTheSymptomsStarted(String dateTheSymptomsStarted) {
        this.dateTheSymptomsStarted = dateTheSymptomsStarted;
    }

    public List<Questionnaire> getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(List<Questionnaire> questionnaire) {
        this.questionnaire = questionnaire;
    }

    public List<String> getDocuments() {
        return documents;
    }

    public void setDocuments(List<String> documents) {
        this.documents = documents;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public void setElogId(String elogId) {
        this.elogId = elogId;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
