/*
 * Holds the user's profile and feature flags as Gson reads them from server JSON, and keeps one
 * shared copy stored as JSON in shared preferences under "USER_OBJECT". getCache builds that copy
 * from the stored string on first use. save writes the current object back, drops the cached copy
 * so the next getCache parses the saved JSON again, and then posts an UpdateAccountEvent. remove
 * clears both the cached copy and the stored string. The static helpers isIncome50 and
 * isShowIncomeTutorial go through getCache, so they read whatever copy is cached at that moment.
 */
package com.zalratra.teleconsultpatientdev.models;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.account.List_menu_placeholder;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.eventbus.UpdateAccountEvent;
import com.zalratra.teleconsultpatientdev.models.income.Tutorial;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Account implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("stripeId")
    private String stripeId;

    @Expose
    @SerializedName("nric")
    private String nric;

    @Expose
    @SerializedName("isConfirmTerm")
    private boolean isConfirmTerm;

    @Expose
    @SerializedName("is_nric")
    private boolean isNric;

    @Expose
    @SerializedName("is_new_term")
    private boolean isNewTerm;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("nric_pic")
    private String nricPic;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("user_address")
    private String userAddress;

    @Expose
    @SerializedName("record_id")
    private String recordId;

    /**
     * Boxed Boolean, so a reply without "emergency_status" leaves it null, which callers can tell
     * apart from false.
     */
    @Expose
    @SerializedName("emergency_status")
    private Boolean emergencyStatus;

    @Expose
    @SerializedName("house_unit_number")
    private String houseUnitNumber;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    /**
     * Gson fills every primitive field here with 0 or false when its key is absent, so a missing
     * value can't be told apart from a real zero or false.
     */
    @Expose
    @SerializedName("balance")
    private float balance;

    @Expose
    @SerializedName("unreadNofity")
    private int unreadNofity;

    /**
     * Read from the JSON key "main_account" even though the field and its getter use the name
     * parentAccount.
     */
    @Expose
    @SerializedName("main_account")
    private String parentAccount;


    @Expose
    @SerializedName("identification")
    private String identification;

    @Expose
    @SerializedName("is_ecard")
    private boolean hasECard;

    @Expose
    @SerializedName("is_business")
    private boolean isBusiness;

    /**
     * Boxed like emergencyStatus, so getIs_use_qr_code can return null when the key is missing.
     */
    @Expose
    @SerializedName("is_use_qr_code")
    private Boolean is_use_qr_code;

    @Expose
    @SerializedName("is_mbs_business")
    private boolean isMbsBusiness;

    @Expose
    @SerializedName("is_booking")
    private boolean is_booking;

    @Expose
    @SerializedName("exist_cards")
    private boolean existCards;

    @Expose
    @SerializedName("consultation_fee")
    private float consultation_fee;

    @Expose
    @SerializedName("delivery_fee")
    private float delivery_fee;

    @Expose
    @SerializedName("notify")
    private boolean notify;

    @Expose
    @SerializedName("registration")
    private boolean registration;

    @Expose
    @SerializedName("doctor_online")
    private boolean doctorOnline;

    @Expose
    @SerializedName("ecard_active")
    private boolean ecardActive;

    @Expose
    @SerializedName("changed_password")
    private boolean changedPassword;

    @Expose
    @SerializedName("country_code")
    private String country_code;


    @Expose
    @SerializedName("count_cart")
    private int count_cart;

    @Expose
    @SerializedName("show_dependant_feature")
    private boolean showDependantFeature;

    @Expose
    @SerializedName("show_health_tips")
    private boolean showHealthTips;

    @Expose
    @SerializedName("show_health_screening")
    private boolean showHealthScreening;

    @Expose
    @SerializedName("show_track_my_health")
    private boolean showTrackMyHealth;

    @Expose
    @SerializedName("session_timeout")
    private boolean session_timeout;

    @Expose
    @SerializedName("show_marketplace")
    private boolean show_marketplace;

    @Expose
    @SerializedName("can_become_main")
    private boolean canBecomeMain;

    @Expose
    @SerializedName("reset_hold")
    private boolean reset_hold;

    @Expose
    @SerializedName("otp_visit_record")
    private boolean otp_visit_record;

    @Expose
    @SerializedName("business_gp")
    private boolean business_gp;

    @Expose
    @SerializedName("business_claim")
    private boolean business_claim;

    /**
     * Integer rather than int, so getMax_ae_day_elog returns null when the server omits the value
     * instead of 0.
     */
    @Expose
    @SerializedName("max_ae_day_elog")
    private Integer max_ae_day_elog;

    @Expose
    @SerializedName("business_claim_elog")
    private boolean business_claim_elog;

    @Expose
    @SerializedName("corporate_checkout")
    private boolean corporate_checkout;

    @Expose
    @SerializedName("business_elog")
    private boolean business_elog;

    @Expose
    @SerializedName("business_teleconsult")
    private boolean business_teleconsult;

    public boolean isBusiness_teleconsult() {
        return business_teleconsult;
    }

    @Expose
    @SerializedName("business_pending")
    private boolean business_pending;

    public boolean isBusiness_pending() {
        return business_pending;
    }

    @Expose
    @SerializedName("valid_member")
    private boolean valid_member;


    @Expose
    @SerializedName("flag_vip")
    private boolean flag_vip;

    @Expose
    @SerializedName("job_designation")
    private String job_designation;

    @Expose
    @SerializedName("industry")
    private String industry;

    @Expose
    @SerializedName("agent_code")
    private String agentCode;

    @Expose
    @SerializedName("biz_type")
    private BizType bizType;

    @Expose
    @SerializedName("show_clinic_booking")
    private boolean show_clinic_booking;

    @Expose
    @SerializedName("show_rewards")
    private boolean show_rewards;

    @Expose
    @SerializedName("show_user_guides")
    private boolean show_user_guides;

    @Expose
    @SerializedName("show_user_legal")
    private boolean show_user_legal;

    @Expose
    @SerializedName("is_hide_ewallet")
    private boolean isHideEwallet;

    @Expose
    @SerializedName("is_hide_checkout_code")
    private boolean isHideCheckoutCode;

    @Expose
    @SerializedName("is_mandatory_credit_card")
    private boolean isMandatoryCreditCard;

    @Expose
    @SerializedName("show_pre_message_teleconsult")
    private String showPreMessageTeleConsult;

    @Expose
    @SerializedName("send_otp")
    private String send_otp;

    @Expose
    @SerializedName("show_chat")
    private boolean show_chat;

    /**
     * Holds the "hash_code" string from the server. Its getter getHashCode is unrelated to
     * Object.hashCode(), which this class does not override.
     */
    @Expose
    @SerializedName("hash_code")
    private String hashCode;

    @Expose
    @SerializedName("is_mobile_updated")
    private boolean isMobileUpdated;

    @Expose
    @SerializedName("payment_method_remarks")
    private String payment_method_remarks;

    @Expose
    @SerializedName("logo_dashboard")
    private String logo_dashboard;

    @Expose
    @SerializedName("type_self")
    private String type_self;

    /**
     * Boxed Integer, so getGst_percentage returns null rather than 0 when the key is absent.
     */
    @Expose
    @SerializedName("gst_percentage")
    private Integer gst_percentage;

    @Expose
    @SerializedName("is_show_detail_invoice")
    private boolean isShowDetailInvoice;

    @Expose
    @SerializedName("rewards")
    private float rewards;

    /**
     * Null, not an empty list, when the reply has no "list_menu_placeholder".
     */
    @Expose
    @SerializedName("list_menu_placeholder")
    private ArrayList<List_menu_placeholder> list_menu_placeholder;

    @Expose
    @SerializedName("income_user_type")
    private DependentFlowType mDependentFlowType;

    @Expose
    @SerializedName("income_tutorial")
    private Tutorial mTutorial;

    @Expose
    @SerializedName("__typename")
    private String typename;

    @Expose
    @SerializedName("is_hide_teleconsult_gp")
    private boolean isHideTeleconsultGP;

    @Expose
    @SerializedName("show_profile")
    private boolean show_profile;

    @Expose
    @SerializedName("is_show_price_panel")
    private boolean isShowPricePanel;
    @Expose
    @SerializedName("is_show_carousel_banner")
    private boolean isShowCarouselBanner;

    public ArrayList<List_menu_placeholder> getList_menu_placeholder() {
        return list_menu_placeholder;
    }

    public String getHashCode() {
        return hashCode;
    }



    public String getPayment_method_remarks() {
        return payment_method_remarks;
    }


    public Integer getGst_percentage() {
        return gst_percentage;
    }

    public String getSend_otp() {
        return send_otp;
    }

    public boolean isBusiness_claim() {
        return business_claim;
    }

    public boolean isBusiness_elog() {
        return business_elog;
    }

    /**
     * Returns 0 when "business_id" is absent. Gson binds that key to the field declared below,
     * whatever its position in the class.
     */
    public int getBusiness_id() {
        return business_id;
    }

    @Expose
    @SerializedName("business_id")
    private int business_id;

    public boolean isShow_rewards() {
        return show_rewards;
    }

    public boolean isShow_user_guides() {
        return show_user_guides;
    }

    public boolean isShowProfile() {
        return show_profile;
    }
    public boolean isShow_chat() {
        return show_chat;
    }
    public boolean isShowDetailInvoice() {
        return isShowDetailInvoice;
    }
    public boolean isHideEwallet() {
        return isHideEwallet;
    }
    public boolean isHideCheckoutCode() {
        return isHideCheckoutCode;
    }
    public boolean isMandatoryCreditCard() {
        return isMandatoryCreditCard;
    }
    public String getShowPreMessageTeleConsult() {
        return showPreMessageTeleConsult;
    }

    public Boolean getIs_use_qr_code() {
        return is_use_qr_code;
    }

    public boolean isMbsBusiness() {
        return isMbsBusiness;
    }
    public boolean isBooking() {
        return is_booking;
    }

    public String getLogo_dashboard() {
        return logo_dashboard;
    }


    /**
     * A missing "type_self" defaults to "selfpay", so callers never get null. A non-null value,
     * including an empty string, is returned unchanged.
     */
    public String getType_self() {
        if (type_self == null) {
            return "selfpay";
        }

        return type_self;
    }

    public boolean isValid_member() {
        return valid_member;
    }

    public boolean isFlag_vip() {
        return flag_vip;
    }

    public boolean isShow_clinic_booking() {
        return show_clinic_booking;
    }

    public boolean isSession_timeout() {
        return session_timeout;
    }

    public boolean isReset_hold() {
        return reset_hold;
    }

    public void setReset_hold(boolean reset_hold) {
        this.reset_hold = reset_hold;
    }

    public boolean isOtp_visit_record() {
        return otp_visit_record;
    }

    public String getJob_designation() {
        return job_designation;
    }

    public String getIndustry() {
        return industry;
    }

    public boolean isBusiness_gp() {
        return business_gp;
    }

    public boolean getCorporate_checkout() {
        return corporate_checkout;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public float getConsultation_fee() {
        return consultation_fee;
    }

    public float getDelivery_fee() {
        return delivery_fee;
    }

    public int getUnreadNofity() {
        return unreadNofity;
    }

    public float getBalance() {
        return balance;
    }

    public String getParentAccount() {
        return parentAccount;
    }

    public int getCount_cart() {
        return count_cart;
    }

    public boolean isNotify() {
        return notify;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike the other string getters, this one turns null into "", so callers can compare or
     * concatenate the result without a null check.
     */
    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNric() {
        return nric;
    }

    /**
     * Sets the NRIC text. It overloads setNric(boolean) below, which sets the separate isNric
     * flag, so the argument type decides which field changes.
     */
    public void setNric(String nric) {
        this.nric = nric;
    }

    public String getNationality() {
        return nationality;
    }

    public boolean isNric() {
        return isNric;
    }

    public void setNric(boolean nric) {
        isNric = nric;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNricPic() {
        return nricPic;
    }

    public void setNricPic(String nricPic) {
        this.nricPic = nricPic;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it straight into a boolean would throw.
     */
    public Boolean getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getHouseUnitNumber() {
        return houseUnitNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * The process-wide cached copy. It is null before the first getCache and again after save or
     * remove. Gson skips static fields, so toJSONString never writes it out.
     */
    private static Account instance;

    /**
     * When nothing is stored, each call returns a new, uncached Account, so two calls give
     * different objects and changes to one are lost unless save is called. Once stored JSON
     * parses, the same instance is returned until save or remove clears it. Setters called on that
     * instance change what every later getCache caller sees, even before save.
     */
    public static Account getCache() {
        if (instance == null) {
            Utils utils = Utils.shared();
            // Reading with a "" default makes a missing entry look the same as an empty one to the
            // isEmpty check below.
            String json = (String) utils.getSharedPreference("USER_OBJECT", "");
            if (TextUtils.isEmpty(json)) {
                return new Account();
            }
            instance = new Gson().fromJson(json, Account.class);
            // Gson yields null for a JSON literal null, so this falls back to a blank Account
            // instead of caching null.
            if (instance == null) instance = new Account();
        }

        return instance;
    }

    public String toJSONString() {
        return new Gson().toJson(this);
    }

    /**
     * The order matters: the JSON is written first, the cache is cleared next, and the event is
     * posted last. Subscribers that call getCache on the event therefore parse the freshly saved
     * JSON and never get the stale cached copy.
     */
    public synchronized void save() {
        Utils.shared().setSharedPreference("USER_OBJECT", toJSONString());
        instance = null;
        EventBus.getDefault().post(new UpdateAccountEvent());
    }

    /**
     * Clears the cached copy and stores an empty string, so the next getCache returns a blank
     * Account. Unlike save, this posts no UpdateAccountEvent.
     */
    public static void remove() {
        instance = null;
        Utils.shared().setSharedPreference("USER_OBJECT", "");
    }


    public String getIdentification() {
        return identification;
    }

    public boolean isExistCards() {
        return existCards;
    }

    public boolean hasECard() {
        return hasECard;
    }

    public void setHasECard(boolean hasECard) {
        this.hasECard = hasECard;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public boolean isEcardActive() {
        return ecardActive;
    }

    public void setEcardActive(boolean ecardActive) {
        this.ecardActive = ecardActive;
    }

    public String getStripeId() {
        return stripeId;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public boolean isLoggedInAccount() {
        // Compares this id with the stored main account id, which defaults to -1 when absent. For
        // example, id 42 against a stored 42 gives true, and isSwitchAccount then gives false.
        // With no stored id, the result is true only if id is -1. The cast expects the stored
        // value to be an integer.
        return id == (int) Utils.shared().getSharedPreference("MAIN_ACCOUNT_ID_KEY", -1);
    }

    public boolean isSwitchAccount() {
        return !isLoggedInAccount();
    }

    /**
     * True for any non-null, non-empty nric, for example "X"; only presence is checked, not
     * format.
     */
    public boolean isValidNRIC() {
        if (!TextUtils.isEmpty(nric)) {
            return true;
        }

        return false;
    }

    public boolean isCanBecomeMain() {
        return canBecomeMain;
    }

    public void setCanBecomeMain(boolean canBecomeMain) {
        this.canBecomeMain = canBecomeMain;
    }

    public BizType getBizType() {
        return bizType;
    }

    public void setConfirmTerm(boolean confirmTerm) {
        isConfirmTerm = confirmTerm;
    }

    public boolean isShowMarketplace() {
        return show_marketplace;
    }

    public boolean isShowTrackMyHealth() {
        return showTrackMyHealth;
    }

    public boolean isShowHealthScreening() {
        return showHealthScreening;
    }

    public boolean isShowHealthTips() {
        return showHealthTips;
    }

    public boolean isShowDependantFeature() {
        return showDependantFeature;
    }



    /**
     * Uses the cached account, so the result follows getCache. A biz_type of OTHER, unknown or
     * missing all give false.
     */
    public static boolean isIncome50() {
        Account account = Account.getCache();
        return account != null && account.getBizType() == BizType.INCOME;
    }

    /**
     * The trim removes the trailing space left when lastName is null. For example, "Ann" + " " +
     * "" becomes "Ann " and then "Ann".
     */
    public String getFullName() {
        return (firstName + " " + (lastName != null ? lastName : "")).trim();
    }



    public DependentFlowType getDependentFlowType() {
        return mDependentFlowType;
    }

    public Tutorial getTutorial() {
        return mTutorial;
    }

    /**
     * Gives true only when the account is INCOME, a tutorial object was parsed, and that tutorial
     * reports it should show. A missing "income_tutorial" gives false.
     */
    public static boolean isShowIncomeTutorial() {
        boolean showTutorial = false;
        Account account = Account.getCache();
        if (account!=null&&isIncome50()) {
            Tutorial tutorial = account.getTutorial();
            if (tutorial != null) {
                showTutorial = tutorial.isShowTutorial();
            }
        }
        return showTutorial;
    }


    public boolean isMobileUpdated() {
        return isMobileUpdated;
    }

    public void setMobileUpdated(boolean newMobileNumberExist) {
        this.isMobileUpdated = newMobileNumberExist;
    }

    public boolean isNewTerm() {
        return isNewTerm;
    }


    /**
     * Returns the primitive field boxed, so despite the Boolean return type the result is never
     * null; it is false when the key is absent.
     */
    public Boolean isAllowDeleteAccount() {
        return isAllowDeleteAccount;
    }


    public Integer getMax_ae_day_elog() {
        return max_ae_day_elog;
    }

    @Expose
    @SerializedName("is_allow_delete_account")
    private boolean isAllowDeleteAccount;

    public boolean isShowPricePanel() {
        return isShowPricePanel;
    }

    public boolean isShowCarouselBanner() {
        return isShowCarouselBanner;
    }
}
