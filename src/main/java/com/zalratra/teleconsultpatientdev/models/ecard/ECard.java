/*
 * Holds the values shown for one e-card. It is built only through its constructors, and every
 * field is read-only afterwards. Its two constructors differ in whether a dependent id and the
 * active flag are supplied.
 */
package com.zalratra.teleconsultpatientdev.models.ecard;

public class ECard {
    private String dependentId;
    private String nameUser;
    private String program;
    private String image;
    private boolean status;
    private String nric;
    private String eCardImage;
    private String companyName;
    private boolean showECardDetail;
    /**
     * Only the ten-argument constructor assigns this, so cards built with the eight-argument one
     * report false from is_ecard_active().
     */
    private boolean is_ecard_active;


    /**
     * Sets dependentId to an empty string rather than null, so getDependentId never returns null
     * for cards built here. is_ecard_active is left at false.
     */
    public ECard(String nameUser, String program, String image, boolean status, String nric, String eCardImage, String companyName, boolean showECardDetail) {
        this.dependentId = "";
        this.nameUser = nameUser;
        this.program = program;
        this.image = image;
        this.status = status;
        this.nric = nric;
        this.eCardImage = eCardImage;
        this.companyName = companyName;
        this.showECardDetail = showECardDetail;
    }

    /**
     * Takes the same values as the eight-argument constructor, in the same order, with dependentId
     * added first and is_ecard_active added last.
     */
    public ECard(String dependentId,String nameUser, String program, String image, boolean status, String nric, String eCardImage, String companyName, boolean showECardDetail, boolean is_ecard_active) {
        this.dependentId = dependentId;
        this.nameUser = nameUser;
        this.program = program;
        this.image = image;
        this.status = status;
        this.nric = nric;
        this.eCardImage = eCardImage;
        this.companyName = companyName;
        this.showECardDetail = showECardDetail;
        this.is_ecard_active = is_ecard_active;
    }

    public String getDependentId() {
        return dependentId;
    }

    public String getNameUser() {
        return nameUser;
    }

    public String getProgram() {
        return program;
    }

    public String getImage() {
        return image;
    }

    public boolean isStatus() {
        return status;
    }

    public String getNric() {
        return nric;
    }

    public String getECardImage() {
        return eCardImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isShowECardDetail() {
        return showECardDetail;
    }

    public boolean is_ecard_active() {
        return is_ecard_active;
    }
}
