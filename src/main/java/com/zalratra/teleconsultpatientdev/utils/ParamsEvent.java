/*
 * Builds Android Bundle payloads of analytics-style String key/value pairs for screen views and
 * user actions, chosen by a TypeParams constant. A caller picks a constant and passes it to
 * getScreenViewParams for a screen view, or to one of the four getParams overloads for an action.
 * Each builder allocates a fresh Bundle, fills it from a single switch with fixed literals plus
 * any caller strings that the chosen case uses, and returns it. No state is kept between calls, so
 * they can be made in any order and from any caller. A constant that a builder's switch does not
 * list produces an empty Bundle rather than an error.
 */
package com.zalratra.teleconsultpatientdev.utils;

import android.os.Bundle;

/**
 * Holds only static builders and the nested enum and declares no fields, so nothing needs to be
 * created or initialised before the builders are called.
 */
public class ParamsEvent {

    /**
     * Selector for every builder; which builder understands a constant depends only on the switch
     * cases below, not on where the constant is declared. Every constant has a case in at least
     * one builder, and only HOME_1 and SEE_GP have cases in two (getScreenViewParams and the
     * two-argument getParams). Switches match constants by identity, so reordering the
     * declarations changes no output, while renaming or removing one breaks every caller and case
     * that names it.
     */
    public enum TypeParams {
        /**
         * Handled by the two-argument getParams. WELCOME_2, WELCOME_3 and WELCOME_5 copy the
         * description argument into a key (hash_nric, agent_code_app and agent_code_pas
         * respectively); WELCOME_1 and WELCOME_4 ignore it.
         */
        WELCOME_1, WELCOME_2, WELCOME_3, WELCOME_4, WELCOME_5,
        /**
         * Handled by the two-argument getParams; only PERSONAL_DETAIL_5 and PERSONAL_DETAIL_6 read
         * the description, storing it as hash_phone and hash_email. The other six ignore it, so
         * any value, including null, may be passed for them.
         */
        PERSONAL_DETAIL_1, PERSONAL_DETAIL_2, PERSONAL_DETAIL_3, PERSONAL_DETAIL_4,
        PERSONAL_DETAIL_5, PERSONAL_DETAIL_6, PERSONAL_DETAIL_7, PERSONAL_DETAIL_8,
        /**
         * Handled by the two-argument getParams; none of the three cases reads the description.
         * SIGN_UP_COMPLETE_3 has no tap_text, unlike the other two.
         */
        SIGN_UP_COMPLETE_1, SIGN_UP_COMPLETE_2, SIGN_UP_COMPLETE_3,
        /**
         * HOME_1 is the one member of this group with both a screen-view case and an action case,
         * so getScreenViewParams(HOME_1) and getParams(HOME_1, anything) return different Bundles.
         * HOME_2 to HOME_6 work only with the two-argument getParams.
         */
        HOME_1, HOME_2, HOME_3, HOME_4, HOME_5, HOME_6,
        /**
         * Also accepted by both getScreenViewParams and the two-argument getParams, each giving a
         * differently shaped Bundle.
         */
        SEE_GP,
        /**
         * Only the two-argument getParams knows this constant; the screen view of the same
         * connecting screen is TELE_CONSUL_CONNECTING, a separate constant.
         */
        CONNECTING_CANCEL,
        /**
         * ADD_DEPENDENT_2 copies the description into both tap_text and journey_type; the other
         * two cases ignore it.
         */
        ADD_DEPENDENT_1, ADD_DEPENDENT_2, ADD_DEPENDENT_3,
        /**
         * Handled by the two-argument getParams. DEPENDENT_PROFILE_2 records its choice under a
         * dependent_profile key instead of tap_text, so consumers must look for that key.
         */
        DEPENDENT_PROFILE_1, DEPENDENT_PROFILE_2, DEPENDENT_PROFILE_3,
        /**
         * Handled by the two-argument getParams. Cases 5 and 6 read the description (hash_phone,
         * hash_email); cases 2 to 4 are FormFill events that put a form_field_text key; case 7 is
         * a tap on Next.
         */
        DEPENDENT_PERSONAL_DETAIL_1, DEPENDENT_PERSONAL_DETAIL_2, DEPENDENT_PERSONAL_DETAIL_3,
        DEPENDENT_PERSONAL_DETAIL_4, DEPENDENT_PERSONAL_DETAIL_5, DEPENDENT_PERSONAL_DETAIL_6, DEPENDENT_PERSONAL_DETAIL_7,
        /**
         * Single tap event handled by the two-argument getParams; it ignores the description.
         */
        DEPENDENT_CONTINUE,
        /**
         * VALIDATE_DEPENDENT_2 follows the same description-into-two-keys pattern as
         * ADD_DEPENDENT_2; the other two cases ignore the description.
         */
        VALIDATE_DEPENDENT_1, VALIDATE_DEPENDENT_2, VALIDATE_DEPENDENT_3,
        /**
         * Both cases ignore the description; case 1 is a Swipe action and case 2 a Link action,
         * yet both still store their text under tap_text.
         */
        VALIDATION_CALL_1, VALIDATION_CALL_2,
        /**
         * Nine contact-screen events handled by the two-argument getParams. Cases 3 and 7 read the
         * description (hash_phone, hash_emergency_phone), cases 2, 4, 5 and 6 are FormFill events,
         * and cases 8 and 9 are taps.
         */
        DEPENDENT_CONTACT_1, DEPENDENT_CONTACT_2, DEPENDENT_CONTACT_3, DEPENDENT_CONTACT_4,
        DEPENDENT_CONTACT_5,DEPENDENT_CONTACT_6,DEPENDENT_CONTACT_7,DEPENDENT_CONTACT_8,DEPENDENT_CONTACT_9,
        /**
         * WELCOME_MEMBER and the family tree, main holder and upgrade constants on the following
         * lines are handled only by the two-argument getParams. FAMILY_TREE_2 and
         * MAIN_ACC_HOLDER_2 are the only ones among them that read the description.
         */
        WELCOME_MEMBER,
        FAMILY_TREE_1, FAMILY_TREE_2,
        MAIN_ACC_HOLDER_1, MAIN_ACC_HOLDER_2, MAIN_ACC_HOLDER_3,
        UPGRADE_INVITATION_1, UPGRADE_INVITATION_2,

        // ======== SCREEN VIEWS ========= //
        SIGN_IN_1,
        /**
         * The constants from SIGN_IN_1 through FAMILY_TREE_STEP_11 have cases only in
         * getScreenViewParams; passing them to getParams returns an empty Bundle.
         */
        SIGN_UP_STEP_1, SIGN_UP_STEP_2, SIGN_UP_STEP_3, SIGN_UP_STEP_4,
        TELE_CONSUL_CONNECTING,
        /**
         * The numeric suffix is a sequence index, not the step number written into screen_name;
         * for example FAMILY_TREE_STEP_3 carries Step 5 and FAMILY_TREE_STEP_7 carries Step 13.
         */
        FAMILY_TREE_STEP_1, FAMILY_TREE_STEP_2, FAMILY_TREE_STEP_3, FAMILY_TREE_STEP_4,
        FAMILY_TREE_STEP_5, FAMILY_TREE_STEP_6, FAMILY_TREE_STEP_7,
        FAMILY_TREE_STEP_8, FAMILY_TREE_STEP_9, FAMILY_TREE_STEP_10, FAMILY_TREE_STEP_11,


        /**
         * DEEPLINK is handled by the two-argument getParams, with the description used as
         * date_time_created; the remaining BH_ constants each need a specific multi-argument
         * overload.
         */
        BH_SINGLIFE_DEEPLINK,
        /**
         * Accepted only by the three-argument overload (member code, creation time).
         */
        BH_SINGLIFE_MEMBERCODE,
        /**
         * Accepted only by the five-argument overload, which maps its arguments by name for this
         * constant.
         */
        BH_SINGLIFE_FINISH_REGISTRATION,
        /**
         * Accepted only by the six-argument overload, the only case that stores a total_bill key.
         */
        BH_SINGLIFE_PENDING_ADJUSMENT,
        /**
         * Accepted only by the five-argument overload, with the same argument-to-key mapping as
         * FINISH_REGISTRATION.
         */
        BH_SINGLIFE_LOGIN,
        /**
         * Accepted by the five-argument overload, but its case assigns the arguments to keys by
         * position rather than by parameter name.
         */
        BH_SINGLIFE_CONCIERGE,
        /**
         * APPOINTMENT and CALL_RATING are both accepted by the six-argument overload, and both
         * assign arguments to keys by position rather than by parameter name.
         */
        BH_SINGLIFE_APPOINTMENT,
        BH_SINGLIFE_CALL_RATING
    }

    /**
     * Returns a screen-view Bundle. Every listed case puts exactly two keys, screen_name and
     * journey_type, and the FAMILY_TREE_STEP_ cases add a third, dependent_type_family_tree. For
     * example, getScreenViewParams(HOME_1) yields two entries: the home screen title and
     * journey_type "Home".
     */
    public static Bundle getScreenViewParams(TypeParams type){
        // A new Bundle on every call means the caller owns the result and may add keys to it
        // without affecting any other call.
        Bundle bundle = new Bundle();

        // Switching on a null enum throws NullPointerException in Java, so type must not be null.
        // There is no default branch, so a constant with no case here, such as WELCOME_1, falls
        // through and an empty Bundle with zero keys is returned.
        switch (type){
            // The sign-in screen and the four SIGN_UP_STEP_ screens that follow all share the
            // journey_type "App Launch"; only their screen_name differs.
            case SIGN_IN_1:
                bundle.putString("screen_name", "BetterHealth - Acquisition Start");
                bundle.putString("journey_type", "App Launch");
                break;
            case SIGN_UP_STEP_1:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 1: Members Code");
                bundle.putString("journey_type", "App Launch");
                break;
            case SIGN_UP_STEP_2:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("journey_type", "App Launch");
                break;
            case SIGN_UP_STEP_3:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("journey_type", "App Launch");
                break;
            case SIGN_UP_STEP_4:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 4: SignUp Complete");
                bundle.putString("journey_type", "App Launch");
                break;
            // Same screen_name as the HOME_ action cases in getParams, so screen views and taps on
            // the home screen can be grouped under one screen name.
            case HOME_1:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("journey_type", "Home");
                break;
            case SEE_GP:
                bundle.putString("screen_name", "BetterHealth - See a GP at our Clinics - eCard or Clinic Locator");
                bundle.putString("journey_type", "See a GP at our Clinics");
                break;
            // Uses the same screen_name as the CONNECTING_CANCEL action case in getParams.
            case TELE_CONSUL_CONNECTING:
                bundle.putString("screen_name", "BetterHealth - VC Doctor - Step 5: TeleConsult Connecting");
                bundle.putString("journey_type", "VC Doctor");
                break;
            // FAMILY_TREE_STEP_1 to FAMILY_TREE_STEP_7 tag dependent_type_family_tree as a tagged
            // new account, 8 to 10 as an independent new account, and 11 as an upgrade, matching
            // the tags used by the corresponding action cases in getParams.
            case FAMILY_TREE_STEP_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 1: Add Dependent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 2.1: Add Dependent Profile");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_4:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 6: Dependent Added-Continue");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_5:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 7: Validate Dependent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_6:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 8: Validation Call");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // screen_name here reads Step 13, the same step label used by the DEPENDENT_CONTACT_
            // action cases, although the constant suffix is 7.
            case FAMILY_TREE_STEP_7:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // From here to FAMILY_TREE_STEP_10 the dependent type switches to the
            // independent-account literal, matching WELCOME_MEMBER, FAMILY_TREE_ and
            // MAIN_ACC_HOLDER_ in getParams.
            case FAMILY_TREE_STEP_8:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 11: Welcome Page");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_9:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 12: Dependent Family Tree");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            case FAMILY_TREE_STEP_10:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Main Acc Holder Family Tree");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            // The only screen-view case with the upgrade tag; it pairs with UPGRADE_INVITATION_1
            // and UPGRADE_INVITATION_2 in getParams.
            case FAMILY_TREE_STEP_11:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Upgrade Invitation Sent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Upgrade Tagged Account to Main Acc");
                break;
        }

        // Returned Bundle contains String values only; no other Bundle value types are used
        // anywhere in this class.
        return bundle;
    }

    /**
     * Returns an action-event Bundle. Every case sets screen_name, event_category and
     * journey_type; all but DEEPLINK set event_action, and all but HOME_3 and DEEPLINK set
     * current_section. The description is read by fourteen cases: WELCOME_2, 3 and 5,
     * PERSONAL_DETAIL_5 and 6, ADD_DEPENDENT_2, DEPENDENT_PERSONAL_DETAIL_5 and 6,
     * VALIDATE_DEPENDENT_2, DEPENDENT_CONTACT_3 and 7, FAMILY_TREE_2, MAIN_ACC_HOLDER_2 and
     * DEEPLINK; every other case ignores it.
     */
    public static Bundle getParams(TypeParams type, String description){
        Bundle bundle = new Bundle();

        // Null type throws NullPointerException. Screen-view-only and multi-argument-only
        // constants, such as SIGN_UP_STEP_1 or BH_SINGLIFE_LOGIN, reach no case here and produce
        // an empty Bundle.
        switch (type){
            // Back events follow one pattern used in every step: a -Core event_category,
            // event_action "Back", an event_label of "Type=" plus the section name, and no
            // tap_text. For WELCOME_1 the label is "Type=Step 2: Welcome".
            case WELCOME_1:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 2: Welcome");

                bundle.putString("current_section", "Step 2: Welcome");
                bundle.putString("journey_type", "Signup");
                break;
            // Sign-up action labels take the form "section-button" without a "Type=" prefix, so
            // this label reads "Step 2: Welcome-Agent Code", while tap_text holds only "Agent
            // Code".
            case WELCOME_3:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 2: Welcome-Agent Code");

                bundle.putString("current_section", "Step 2: Welcome");
                bundle.putString("tap_text", "Agent Code");
                bundle.putString("journey_type", "Signup");

                bundle.putString("journey_type", "Signup");
                // The caller's description is stored here as the app-side agent code; WELCOME_5
                // stores its description under the separate agent_code_pas key.
                bundle.putString("agent_code_app", description);
                break;
            case WELCOME_4:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 2: Welcome-Let's Begin");

                bundle.putString("current_section", "Step 2: Welcome");
                bundle.putString("tap_text", "Let's Begin");
                bundle.putString("journey_type", "Signup");
                break;
            // This case has no tap_text, unlike WELCOME_3 and WELCOME_4; the description is its
            // only variable data.
            case WELCOME_5:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 2: Welcome-Install Agent Code");

                bundle.putString("current_section", "Step 2: Welcome");
                bundle.putString("journey_type", "Signup");
                bundle.putString("agent_code_pas", description);
                break;
            // Hash events use a different shape from the tap events: the action names the app, the
            // label is "Hash NRIC-" plus the section, and the product_name and asset_name keys are
            // added. The description is stored unchanged as hash_nric, so any hashing happens
            // before this call.
            case WELCOME_2:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome");
                bundle.putString("event_category", "Customer-360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash NRIC-Step 2: Welcome");
                bundle.putString("current_section", "Step 2: Welcome");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Signup");
                bundle.putString("journey_type", "Signup");
                bundle.putString("hash_nric", description);
                break;
            // Back event for the personal details step; the label is "Type=Step 3: Personal
            // Details", with current_section set to the same step text.
            case PERSONAL_DETAIL_1:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 3: Personal Details");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("journey_type", "Signup");
                break;
            case PERSONAL_DETAIL_2:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 3: Personal Details-First Name");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("tap_text", "First Name");
                bundle.putString("journey_type", "Signup");
                break;
            case PERSONAL_DETAIL_3:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 3: Personal Details-Last Name");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("tap_text", "Last Name");
                bundle.putString("journey_type", "Signup");
                break;
            case PERSONAL_DETAIL_4:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 3: Personal Details-Date of Birth");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("tap_text", "Date of Birth");
                bundle.putString("journey_type", "Signup");
                break;
            // PERSONAL_DETAIL_5 and PERSONAL_DETAIL_6 use the welcome-screen screen_name while
            // their current_section and label refer to Step 3; the two values are independent
            // literals.
            case PERSONAL_DETAIL_5:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome Income Policy Holder");
                bundle.putString("event_category", "Customer-360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Phone-Step 3: Personal Details");
                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Signup");
                // Stored as given; for example, a description "abc123" yields hash_phone "abc123"
                // and nothing else in this Bundle depends on it.
                bundle.putString("hash_phone", description);
                break;
            case PERSONAL_DETAIL_6:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 2: Welcome Income Policy Holder");
                bundle.putString("event_category", "Customer-360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Email-Step 3: Personal Details");
                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Signup");
                bundle.putString("hash_email", description);
                break;
            case PERSONAL_DETAIL_7:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 3: Personal Details-Male");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("tap_text", "Male");
                bundle.putString("journey_type", "Signup");
                break;
            case PERSONAL_DETAIL_8:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 3: Personal Details");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 3: Personal Details-Next");

                bundle.putString("current_section", "Step 3: Personal Details");
                bundle.putString("tap_text", "Next");
                bundle.putString("journey_type", "Signup");
                break;
            // Each SIGN_UP_COMPLETE_ label follows "Step 4: SignUp Complete-" plus the button
            // text; for case 1 that is "Add Dependents", which is also the tap_text.
            case SIGN_UP_COMPLETE_1:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 4: SignUp Complete");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 4: SignUp Complete-Add Dependents");

                bundle.putString("current_section", "Step 4: SignUp Complete");
                bundle.putString("tap_text", "Add Dependents");
                bundle.putString("journey_type", "Signup");
                break;
            case SIGN_UP_COMPLETE_2:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 4: SignUp Complete");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 4: SignUp Complete-Skip");

                bundle.putString("current_section", "Step 4: SignUp Complete");
                bundle.putString("tap_text", "Skip");
                bundle.putString("journey_type", "Signup");
                break;
            // Success event with no tap_text; only screen_name, category, action, label,
            // current_section and journey_type are set.
            case SIGN_UP_COMPLETE_3:
                bundle.putString("screen_name", "BetterHealth - SignUp - Step 4: SignUp Complete");
                bundle.putString("event_category", "BetterHealth-Acquisition");
                bundle.putString("event_action", "SignUp");
                bundle.putString("event_label", "Step 4: SignUp Complete-Success");

                bundle.putString("current_section", "Step 4: SignUp Complete");
                bundle.putString("journey_type", "Signup");
                break;
            // Home taps use element_name for the tapped item; for HOME_1 the label is
            // "Type=Home-Inbox" and element_name is "Inbox".
            case HOME_1:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Home-Inbox");

                bundle.putString("current_section", "Home");
                bundle.putString("element_name", "Inbox");
                bundle.putString("journey_type", "Home");
                break;
            case HOME_2:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Home-Cart");

                bundle.putString("current_section", "Home");
                bundle.putString("element_name", "Cart");
                bundle.putString("journey_type", "Home");
                break;
            // HOME_6 is a Navigation action under the -Core category and reports its destination
            // under navigated_section rather than element_name.
            case HOME_6:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Navigation");
                bundle.putString("event_label", "Type=Home-MarketPlace");

                bundle.putString("current_section", "Home");
                bundle.putString("navigated_section", "MarketPlace");
                bundle.putString("journey_type", "Home");
                break;
            // Two-level tap: element_name names the section ("See a Doctor") and tap_text the
            // option ("VC Doctor"), and the label joins them as "Type=Home-See a Doctor-VC
            // Doctor".
            case HOME_4:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Home-See a Doctor-VC Doctor");

                bundle.putString("current_section", "Home");
                bundle.putString("element_name", "See a Doctor");
                bundle.putString("tap_text", "VC Doctor");
                bundle.putString("journey_type", "Home");
                break;
            // Banner taps set banner_name and, unlike the other home cases, no current_section.
            case HOME_3:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "BannerTap");
                bundle.putString("event_label", "Type=Exclusive Income 50th Anniversary Insurance Promotion");

                bundle.putString("banner_name", "Exclusive Income 50th Anniversary Insurance Promotion");
                bundle.putString("journey_type", "Home");
                break;
            case HOME_5:
                bundle.putString("screen_name", "BetterHealth - Home");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Home-Discover-My Visits");

                bundle.putString("current_section", "Home");
                bundle.putString("element_name", "Discover");
                bundle.putString("tap_text", "My Visits");
                bundle.putString("journey_type", "Home");
                break;
            // Action counterpart of the SEE_GP screen view; same screen_name and journey_type,
            // plus the tap on Clinic Locator.
            case SEE_GP:
                bundle.putString("screen_name", "BetterHealth - See a GP at our Clinics - eCard or Clinic Locator");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=See a GP at our Clinics-Clinic Locator");

                bundle.putString("current_section", "See a GP at our Clinics");
                bundle.putString("tap_text", "Clinic Locator");
                bundle.putString("journey_type", "See a GP at our Clinics");
                break;
            // current_section here is "VC Doctor Step 5: TeleConsult Connecting", which prefixes
            // the step with the journey name, unlike the family tree sections.
            case CONNECTING_CANCEL:
                bundle.putString("screen_name", "BetterHealth - VC Doctor - Step 5: TeleConsult Connecting");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=VC Doctor Step 5: TeleConsult Connecting-Cancel");

                bundle.putString("current_section", "VC Doctor Step 5: TeleConsult Connecting");
                bundle.putString("tap_text", "Cancel");
                bundle.putString("journey_type", "VC Doctor");
                break;
            // Back event for step 1; from here on every family tree case also sets
            // dependent_type_family_tree, with the tag depending on the step.
            case ADD_DEPENDENT_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 1: Add Dependent");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 1: Add Dependent");

                bundle.putString("current_section", "Step 1: Add Dependent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // The event_label is a fixed literal ending in "-Family Tree" and is not built from
            // the description. For description "Family Tree", tap_text and journey_type are both
            // "Family Tree" and match the label; for any other description, those two keys differ
            // from the label's suffix.
            case ADD_DEPENDENT_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 1: Add Dependent");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 1: Add Dependent-Family Tree");

                bundle.putString("current_section", "Step 1: Add Dependent");
                bundle.putString("tap_text", description);
                bundle.putString("journey_type", description);
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // A Select action with a fixed "Father" choice; the chosen relation is not taken from
            // the description.
            case ADD_DEPENDENT_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 1: Add Dependent");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Select");
                bundle.putString("event_label", "Type=Step 1: Add Dependent-Father");

                bundle.putString("current_section", "Step 1: Add Dependent");
                bundle.putString("tap_text", "Father");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Back event for the dependent profile step, labelled "Type=Step 2.1: Add Dependent
            // Profile".
            case DEPENDENT_PROFILE_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 2.1: Add Dependent Profile");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 2.1: Add Dependent Profile");

                bundle.putString("current_section", "Step 2.1: Add Dependent Profile");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_PROFILE_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 2.1: Add Dependent Profile");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 2.1: Add Dependent Profile-Above 18 Years");

                bundle.putString("current_section", "Step 2.1: Add Dependent Profile");
                // Unlike the other taps, the choice is stored under dependent_profile, and the
                // label ends with the same "Above 18 Years" text.
                bundle.putString("dependent_profile", "Above 18 Years");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_PROFILE_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 2.1: Add Dependent Profile");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 2.1: Add Dependent Profile-Proceed");

                bundle.putString("current_section", "Step 2.1: Add Dependent Profile");
                bundle.putString("tap_text", "Proceed");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Back event for the dependent's personal details step; cases 2 to 4 that follow are
            // FormFill events on the same screen.
            case DEPENDENT_PERSONAL_DETAIL_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 5: Dependent's Personal Details");

                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // FormFill labels use "Progress=" plus the section and field name; here the label ends
            // "-Full Name" and form_field_text is "Full Name".
            case DEPENDENT_PERSONAL_DETAIL_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 5: Dependent's Personal Details-Full Name");

                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("form_field_text", "Full Name");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_PERSONAL_DETAIL_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 5: Dependent's Personal Details-Last Name");

                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("form_field_text", "Last Name");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_PERSONAL_DETAIL_4:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 5: Dependent's Personal Details-Date of Birth");

                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("form_field_text", "Date of Birth");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Hash events for dependents use the category "Customer360" with no hyphen, while the
            // sign-up hash cases use "Customer-360"; the two spellings come from separate
            // literals.
            case DEPENDENT_PERSONAL_DETAIL_5:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "Customer360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Phone-Step 5: Dependent's Personal Details");
                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                bundle.putString("hash_phone", description);
                break;
            case DEPENDENT_PERSONAL_DETAIL_6:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "Customer360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Email-Step 5: Dependent's Personal Details");
                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                bundle.putString("hash_email", description);
                break;
            case DEPENDENT_PERSONAL_DETAIL_7:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Dependent's Personal Details");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 5: Dependent's Personal Details-Next");

                bundle.putString("current_section", "Step 5: Dependent's Personal Details");
                bundle.putString("tap_text", "Next");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // The only case whose current_section ("Step 6: Dependent Added") is shorter than the
            // step text in its screen_name, which continues with "-Continue".
            case DEPENDENT_CONTINUE:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 6: Dependent Added-Continue");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 6: Dependent Added-Continue");

                bundle.putString("current_section", "Step 6: Dependent Added");
                bundle.putString("tap_text", "Continue");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Back event for the validate step, labelled "Type=Step 7: Validate Dependent".
            case VALIDATE_DEPENDENT_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 7: Validate Dependent");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 7: Validate Dependent");

                bundle.putString("current_section", "Step 7: Validate Dependent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Same description-into-two-keys pattern as ADD_DEPENDENT_2; the label stays
            // "...-Family Tree" whatever the description is.
            case VALIDATE_DEPENDENT_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 7: Validate Dependent");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 7: Validate Dependent-Family Tree");

                bundle.putString("current_section", "Step 7: Validate Dependent");
                bundle.putString("tap_text", description);
                bundle.putString("journey_type", description);
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case VALIDATE_DEPENDENT_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 7: Validate Dependent");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 7: Validate Dependent-Validate");

                bundle.putString("current_section", "Step 7: Validate Dependent");
                bundle.putString("tap_text", "Validate");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Swipe action whose gesture text is still stored under tap_text, so consumers reading
            // tap_text see "Swipe to Call".
            case VALIDATION_CALL_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 8: Validation Call");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Swipe");
                bundle.putString("event_label", "Type=Step 8: Validation Call-Swipe to Call");

                bundle.putString("current_section", "Step 8: Validation Call");
                bundle.putString("tap_text", "Swipe to Call");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Link action under the -Core category. tap_text is "Go back" while the label ends "Go
            // Back"; the two are separate literals, so editing one does not change the other.
            case VALIDATION_CALL_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 8: Validation Call");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Link");
                bundle.putString("event_label", "Type=Step 8: Validation Call-Go Back");

                bundle.putString("current_section", "Step 8: Validation Call");
                bundle.putString("tap_text", "Go back");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Back event for the contact info step; the eight cases that follow share its
            // screen_name and current_section.
            case DEPENDENT_CONTACT_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 13: Dependent's Contact Info");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Example of the FormFill pattern: label "Progress=Step 13: Dependent's Contact
            // Info-Postal Code" with form_field_text "Postal Code"; cases 4 to 6 differ only in
            // the field name.
            case DEPENDENT_CONTACT_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 13: Dependent's Contact Info-Postal Code");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("form_field_text", "Postal Code");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Same hash shape as DEPENDENT_PERSONAL_DETAIL_5, with the description stored as
            // hash_phone for the contact step.
            case DEPENDENT_CONTACT_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "Customer360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Phone-Step 13: Dependent's Contact Info");
                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                bundle.putString("hash_phone", description);
                break;
            case DEPENDENT_CONTACT_4:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 13: Dependent's Contact Info-Address");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("form_field_text", "Address");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_CONTACT_5:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 13: Dependent's Contact Info-Unit Number");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("form_field_text", "Unit Number");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_CONTACT_6:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "FormFill");
                bundle.putString("event_label", "Progress=Step 13: Dependent's Contact Info-Emergency Contact Name");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("form_field_text", "Emergency Contact Name");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Only case that writes hash_emergency_phone; the description is stored unchanged.
            case DEPENDENT_CONTACT_7:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "Customer360");
                bundle.putString("event_action", "BetterHealth-Income Insurance App");
                bundle.putString("event_label", "Hash Emergency Phone-Step 13: Dependent's Contact Info");
                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("product_name", "BetterHealth");
                bundle.putString("asset_name", "Income Insurance App");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                bundle.putString("hash_emergency_phone", description);
                break;
            case DEPENDENT_CONTACT_8:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 13: Dependent's Contact Info-Add More");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("tap_text", "Add More");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            case DEPENDENT_CONTACT_9:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Dependent's Contact Info");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 13: Dependent's Contact Info-Save");

                bundle.putString("current_section", "Step 13: Dependent's Contact Info");
                bundle.putString("tap_text", "Save");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Tagged Acc (New Acc)");
                break;
            // Starts the independent-account cases, which tag dependent_type_family_tree with the
            // independent new-account literal instead of the tagged one.
            case WELCOME_MEMBER:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 11: Welcome Page");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 11: Welcome Page-Welcome Member");

                bundle.putString("current_section", "Step 11: Welcome Page");
                bundle.putString("tap_text", "Welcome Member");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            // Back event for step 12, labelled "Type=Step 12: Dependent Family Tree".
            case FAMILY_TREE_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 12: Dependent Family Tree");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 12: Dependent Family Tree");

                bundle.putString("current_section", "Step 12: Dependent Family Tree");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            // Puts the description into both tap_text and journey_type, while the label keeps the
            // fixed "-Family Tree" suffix.
            case FAMILY_TREE_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 12: Dependent Family Tree");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 12: Dependent Family Tree-Family Tree");

                bundle.putString("current_section", "Step 12: Dependent Family Tree");
                bundle.putString("tap_text", description);
                bundle.putString("journey_type", description);
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            // MAIN_ACC_HOLDER_1 to 3 mirror the FAMILY_TREE_ pattern on the main holder's screen:
            // a back event, a description-driven tap, then a fixed "Grant Access" tap.
            case MAIN_ACC_HOLDER_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Main Acc Holder Family Tree");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 13: Main Acc Holder Family Tree");

                bundle.putString("current_section", "Step 13: Main Acc Holder Family Tree");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            case MAIN_ACC_HOLDER_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Main Acc Holder Family Tree");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 13: Main Acc Holder Family Tree-Family Tree");

                bundle.putString("current_section", "Step 13: Main Acc Holder Family Tree");
                bundle.putString("tap_text", description);
                bundle.putString("journey_type", description);
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            case MAIN_ACC_HOLDER_3:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 13: Main Acc Holder Family Tree");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 13: Main Acc Holder Family Tree-Grant Access");

                bundle.putString("current_section", "Step 13: Main Acc Holder Family Tree");
                bundle.putString("tap_text", "Grant Access");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Family Member as Independent Acc (New Acc)");
                break;
            // Both upgrade cases carry the upgrade dependent type, matching FAMILY_TREE_STEP_11 in
            // getScreenViewParams.
            case UPGRADE_INVITATION_1:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Upgrade Invitation Sent");
                bundle.putString("event_category", "BetterHealth-Core");
                bundle.putString("event_action", "Back");
                bundle.putString("event_label", "Type=Step 5: Upgrade Invitation Sent");

                bundle.putString("current_section", "Step 5: Upgrade Invitation Sent");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Upgrade Tagged Account to Main Acc");
                break;
            case UPGRADE_INVITATION_2:
                bundle.putString("screen_name", "BetterHealth - Family Tree - Step 5: Upgrade Invitation Sent");
                bundle.putString("event_category", "BetterHealth-Engagement");
                bundle.putString("event_action", "Tap");
                bundle.putString("event_label", "Type=Step 5: Upgrade Invitation Sent-Accept");

                bundle.putString("current_section", "Step 5: Upgrade Invitation Sent");
                bundle.putString("tap_text", "Accept");
                bundle.putString("journey_type", "Family Tree");
                bundle.putString("dependent_type_family_tree", "Upgrade Tagged Account to Main Acc");
                break;

            // The one BH_ constant served by this overload: it uses an upper-case screen code,
            // sets no event_action, event_label or current_section, and adds platform "android".
            // Example: description "t0" gives date_time_created "t0".
            case BH_SINGLIFE_DEEPLINK:
                bundle.putString("screen_name", "NEO_DEEPLINK");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("journey_type", "App Launch");
                bundle.putString("platform", "android");
                bundle.putString("date_time_created", description);
                break;
        }

        // Callers should not assume any particular key is present, since an unlisted type returns
        // an empty Bundle from this point.
        return bundle;
    }

    /**
     * Only BH_SINGLIFE_MEMBERCODE has a case here; any other constant returns an empty Bundle.
     * Unlike the other BH_ overloads, the member code is stored under member_code, not hash_code.
     */
    public static Bundle getParams(TypeParams type,String memberCode,String dateTimeCreated){
        Bundle bundle = new Bundle();

        switch (type){
            case BH_SINGLIFE_MEMBERCODE:
                bundle.putString("screen_name", "NEO_MEMBER_CODE");
                bundle.putString("event_category", "ProjectNeo-Conversion");
                bundle.putString("current_section", "MemberCode");
                bundle.putString("platform", "android");
                // Both arguments are stored as given; for example ("M1", "t0") gives member_code
                // "M1" and date_time_created "t0", next to the fixed screen_name, event_category,
                // current_section and platform.
                bundle.putString("member_code", memberCode);
                bundle.putString("date_time_created", dateTimeCreated);
                break;
        }

        return bundle;
    }

    /**
     * FINISH_REGISTRATION and LOGIN map each parameter to the key of the same meaning, storing
     * memberCode as hash_code. CONCIERGE reuses the same four slots positionally. Any other
     * constant returns an empty Bundle.
     */
    public static Bundle getParams(TypeParams type,String age,String gender,String memberCode,String dateTimeCreated) {
        Bundle bundle = new Bundle();

        switch (type){
            // Conversion-category event; for example ("30", "F", "h1", "t0") gives age "30",
            // gender "F", hash_code "h1" and date_time_created "t0".
            case BH_SINGLIFE_FINISH_REGISTRATION:
                bundle.putString("screen_name", "NEO_REGISTRATION_SUCCESSFUL");
                bundle.putString("event_category", "ProjectNeo-Conversion");
                bundle.putString("current_section", "Terms and Condition");
                bundle.putString("platform", "android");
                bundle.putString("age", age);
                bundle.putString("gender", gender);
                bundle.putString("hash_code", memberCode);
                bundle.putString("date_time_created", dateTimeCreated);
                break;
            // Identical key mapping to FINISH_REGISTRATION; only screen_name, event_category and
            // current_section differ.
            case BH_SINGLIFE_LOGIN:
                bundle.putString("screen_name", "NEO_LOGIN");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("current_section", "LoginScreen");
                bundle.putString("platform", "android");
                bundle.putString("age", age);
                bundle.putString("gender", gender);
                bundle.putString("hash_code", memberCode);
                bundle.putString("date_time_created", dateTimeCreated);
                break;
            case BH_SINGLIFE_CONCIERGE:
                // arguments arrive in the order: date, age, gender, hash code
                bundle.putString("screen_name", "NEO_CONCIERGE");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("current_section", "Start Call");
                bundle.putString("platform", "android");
                // Traced example: getParams(BH_SINGLIFE_CONCIERGE, "t0", "30", "F", "h1") gives
                // date_time_created "t0", age "30", gender "F" and hash_code "h1", because each
                // slot is read one position later than its parameter name suggests.
                bundle.putString("date_time_created", age);
                bundle.putString("age", gender);
                bundle.putString("gender", memberCode);
                bundle.putString("hash_code", dateTimeCreated);
                break;
        }

        return bundle;
    }

    /**
     * PENDING_ADJUSMENT maps the parameters by name. APPOINTMENT and CALL_RATING reuse the six
     * slots positionally: the first holds the creation time, the second profession_id or rating,
     * and the last three age, gender and hash_code. Any other constant returns an empty Bundle.
     */
    public static Bundle getParams(TypeParams type,String totalBill,String age,String gender,String memberCode,String dateTimeCreated) {
        Bundle bundle = new Bundle();

        switch (type){
            // Only BH_ case with a total_bill key; for example ("12.50", "30", "F", "h1", "t0")
            // gives total_bill "12.50", age "30", gender "F", hash_code "h1", date_time_created
            // "t0".
            case BH_SINGLIFE_PENDING_ADJUSMENT:
                bundle.putString("screen_name", "NEO_PENDING_ADJUSMENT");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("current_section", "Medication Collection");
                bundle.putString("platform", "android");
                bundle.putString("total_bill", totalBill);
                bundle.putString("age", age);
                bundle.putString("gender", gender);
                bundle.putString("hash_code", memberCode);
                bundle.putString("date_time_created", dateTimeCreated);
                break;
            // Traced example: ("t0", "p7", "30", "F", "h1") gives date_time_created "t0",
            // profession_id "p7", age "30", gender "F" and hash_code "h1".
            case BH_SINGLIFE_APPOINTMENT:
                bundle.putString("screen_name", "NEO_APPOINTMENT");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("current_section", "Confirm Appointment");
                bundle.putString("platform", "android");
                bundle.putString("date_time_created", totalBill);
                bundle.putString("profession_id", age);
                bundle.putString("age", gender);
                bundle.putString("gender", memberCode);
                bundle.putString("hash_code", dateTimeCreated);
                break;
            // Same positional layout as APPOINTMENT, with the second slot stored as rating; ("t0",
            // "5", "42", "M", "h1") gives rating "5", age "42", gender "M", hash_code "h1" and
            // date_time_created "t0".
            case BH_SINGLIFE_CALL_RATING:
                bundle.putString("screen_name", "NEO_CALL_RATING");
                bundle.putString("event_category", "ProjectNeo-Engagement");
                bundle.putString("current_section", "Submit Rating");
                bundle.putString("platform", "android");
                bundle.putString("date_time_created", totalBill);
                bundle.putString("rating", age);
                bundle.putString("age", gender);
                bundle.putString("gender", memberCode);
                bundle.putString("hash_code", dateTimeCreated);
                break;
        }

        // As in every builder here, the Bundle is returned whether or not a case matched, so an
        // empty result means the constant was not listed in this overload.
        return bundle;
    }
}
