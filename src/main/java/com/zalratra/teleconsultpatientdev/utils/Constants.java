package com.zalratra.teleconsultpatientdev.utils;

public class Constants {
    // The "type" sent with login, social login and password reset: the patient app's users.
    public static final int TYPE_PATIENT = 1;

    // Business ids of an account (Account.getBusiness_id(); 0 is a self-paying user).
    public static final int MBS_TERMSTAFF = 2;
    public static final Integer SINGLIFE_BUSINESS = 3;
    public static final int SINGLIFE_BUSINESS_INACTIVE = 4;

    // Post-health-screening review: the profession and main specialty are 99, as the booking
    // screens check, and the specialty is SOP.
    public static final int PHS_PROFESSION_ID = 99;
    public static final int PHS_MAIN_SPECIALTY_ID = 99;
    public static final int PHS_SPECIALTY_ID = 99;
}
