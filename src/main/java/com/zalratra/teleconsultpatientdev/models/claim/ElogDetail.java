/*
 * Holds one eLoG record as Gson maps it from JSON. Each field carries @Expose and @SerializedName,
 * so the JSON key, not the field name, decides what fills it, and keys must match exactly in case
 * (eLoG_id, policy_no, LOG_type). Getters expose only some of the fields; the others are filled by
 * Gson but have no accessor here. The class declares Serializable, and the nested v2DocDetail
 * pairs a stored filename with its original name for entries under filesV2.
 */
package com.zalratra.teleconsultpatientdev.models.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ElogDetail implements Serializable {
    /**
     * Primitive, so a missing active key leaves it false rather than null; amount (0) and coverGST
     * (false) behave the same way.
     */
    @Expose
    @SerializedName("active")
    private boolean active;
    /**
     * Like the other list fields, this starts null and stays null when its key is missing or JSON
     * null; Gson puts a list here only when the key holds an array.
     */
    @Expose
    @SerializedName("admin_documents_external")
    private List<String> adminDocumentsExternal = null;
    /**
     * This and the other date fields stay as raw strings; nothing in this class parses or checks
     * their format.
     */
    @Expose
    @SerializedName("admissionDate")
    private String admissionDate;
    @Expose
    @SerializedName("patientEmail")
    private String patientEmail;
    /**
     * An int, so a JSON value with a fraction such as 12.5 is rejected by Gson rather than
     * rounded; approxCost, by contrast, is kept as text.
     */
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("approxCost")
    private String approxCost;
    @Expose
    @SerializedName("companyLevelFlag")
    private CompanyLevelFlag companyLevelFlag;
    @Expose
    @SerializedName("coverGST")
    private boolean coverGST;
    @Expose
    @SerializedName("createdby")
    private String createdby;
    @Expose
    @SerializedName("createdon")
    private String createdon;
    @Expose
    @SerializedName("dateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("dateTheSymptomsStarted")
    private String dateTheSymptomsStarted;
    @Expose
    @SerializedName("descriptionOfSymptoms")
    private String descriptionOfSymptoms;
    @Expose
    @SerializedName("diagnosis")
    private String diagnosis;
    @Expose
    @SerializedName("doctorName")
    private String doctorName;
    @Expose
    @SerializedName("documents")
    private List<String> documents = null;
    /**
     * The key is eLoG_id with exactly that casing, and the getter keeps the lowercase-e form
     * geteLoGId.
     */
    @Expose
    @SerializedName("eLoG_id")
    private String eLoGId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("employeeName")
    private String employeeName;
    @Expose
    @SerializedName("files")
    private List<String> files = null;
    /**
     * Each array entry becomes a v2DocDetail with a filename and an original name, unlike files
     * and documents, which hold plain strings.
     */
    @Expose
    @SerializedName("filesV2")
    private List<v2DocDetail> filesV2 = null;
    @Expose
    @SerializedName("hospital")
    private String hospital;
    @Expose
    @SerializedName("insurer")
    private String insurer;
    @Expose
    @SerializedName("nameOfOperation")
    private String nameOfOperation;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("patient")
    private String patient;
    @Expose
    @SerializedName("patientName")
    private String patientName;
    @Expose
    @SerializedName("policyEffectiveDate")
    private String policyEffectiveDate;
    @Expose
    @SerializedName("policy_no")
    private String policyNo;
    @Expose
    @SerializedName("questionnaire")
    private List<Questionnaire> questionnaire = null;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Typed as List<Object>, so Gson fills it with generic values: JSON objects become maps,
     * numbers become Double, and nested arrays become lists.
     */
    @Expose
    @SerializedName("statusLogs")
    private List<Object> statusLogs = null;
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Separate from type: the JSON can carry both a type key and a LOG_type key, each filling its
     * own field, and only LOG_type has a getter.
     */
    @Expose
    @SerializedName("LOG_type")
    private String LOG_type;

    public List<String> getDocuments() {
        return documents;
    }

    public List<String> getFiles() {
        return files;
    }

    public List<v2DocDetail> getFilesV2() {
        return filesV2;
    }

    public List<Questionnaire> getQuestionnaire() {
        return questionnaire;
    }

    public String geteLoGId() {
        return eLoGId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPatient() {
        return patient;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getEmail() {
        return email;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDescriptionOfSymptoms() {
        return descriptionOfSymptoms;
    }

    public String getDateTheSymptomsStarted() {
        return dateTheSymptomsStarted;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreatedby() {
        return createdby;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getLOG_type() {
        return LOG_type;
    }

    public String getApproxCost() {
        return approxCost;
    }

    public String getEmployeeName() {
        return employeeName;
    }
    public String getPolicyEffectiveDate() {
        return policyEffectiveDate;
    }

    /**
     * Declared non-static, so each instance belongs to an enclosing ElogDetail; Gson creates these
     * when it reads the filesV2 array.
     */
    public class v2DocDetail implements Serializable{
        @Expose
        @SerializedName("filename")
        private String filename;
        @Expose
        @SerializedName("originalname")
        private String originalname;

        public String getFilename() {
            return filename;
        }

        public String getOriginalname() {
            return originalname;
        }
    }
}
