/*
 * Backs account switching with two lists: dependents fetched by the getListSwitchAccount GraphQL
 * query, and two fixed placeholder entries shown during the tutorial. The isShowingTutorial flag
 * decides which list dependentAtIndex, numbersOfDependent and selectedIndex read, so the screen
 * can change modes without refetching. A switch resolves an index to a dependent and requests a
 * new session token for it. It then stores that token, reloads and saves the account detail with
 * it, and only then records the dependent's id in shared preferences under
 * CURRENT_DEPENDENT_ID_KEY. selectedIndex reads that stored id back to find the active row.
 */
package com.zalratra.teleconsultpatientdev.viewmodels;

import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListSwitchAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListSwitchAccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShip;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipRoleType;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchAccountRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchAccountResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SwitchAccountViewModelImpl extends BaseViewModel implements SwitchAccountViewModel{

    /**
     * Server-provided dependents, rebuilt on each successful fetch with ME-role entries moved to
     * the front.
     */
    private List<SwitchDependent> dependents;
    /**
     * Fixed two-entry list filled in the constructor and never changed afterwards.
     */
    private List<SwitchDependent> tutorialDependents;

    /**
     * Defaults to false, so the accessors read the fetched list until setShowTutorial(true) is
     * called.
     */
    private boolean isShowingTutorial;

    public SwitchAccountViewModelImpl() {
        dependents = new ArrayList<>();
        this.tutorialDependents = new ArrayList<>();

        // Placeholder accounts shown while the tutorial is displayed
        SwitchDependent mainDependent = new SwitchDependent();
        // The placeholders use ids -1 and -2; this one gets the ME role and is added first, which
        // is the row selectedIndex reports (0) while the tutorial shows.
        mainDependent.setId(-1);
        // Anonymous subclasses fix the role by overriding getRole instead of setting a value.
        RelationShip mainRelationShip = new RelationShip() {
            @Override
            public RelationShipRoleType getRole() {
                return RelationShipRoleType.ME;
            }
        };
        mainDependent.setRelationship(mainRelationShip);

        SwitchDependent tutorialDependent = new SwitchDependent();
        tutorialDependent.setId(-2);
        tutorialDependent.setFirstName("Dependant");
        tutorialDependent.setLastName("Account");

        RelationShip relationShip = new RelationShip() {
            @Override
            public RelationShipRoleType getRole() {
                return RelationShipRoleType.CHILDREN;
            }
        };

        tutorialDependent.setRelationship(relationShip);


        // Order matters: index 0 is the ME placeholder and index 1 the child placeholder.
        tutorialDependents.add(mainDependent);
        tutorialDependents.add(tutorialDependent);
    }

    @Override
    public void fetchSharedPhoneDependents(OnActionListener callback) {
        // The request has no fields set; the query text names the fields returned for each
        // dependent plus an error block, and the call is authorised with the current session
        // token.
        GetListSwitchAccountRequest request = new GetListSwitchAccountRequest();
        BaseRequest<GetListSwitchAccountRequest> baseRequest =
                new BaseRequest<>("getListSwitchAccount", request,
                        "query getListSwitchAccount{\n     getListSwitchAccount {\n         listDependent{\n             id\n             avatar\n             firstName\n             lastName\n             role {\n                 role\n                 type\n             }\n             main{\n                 firstName\n                 lastName\n             }\n         }\n         error {\n           code\n           msg\n         }\n     }\n }");
        Call<BaseResponse<GetListSwitchAccountResponse>> call =
                APIController.builderV1().getListSwitchAccount(Utils.getToken(), baseRequest);
        // Runs asynchronously: dependents keeps its previous contents until the response arrives,
        // so reads made before onCompleted see the old list.
        call.enqueue(new Callback<BaseResponse<GetListSwitchAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListSwitchAccountResponse>> call,
                                   Response<BaseResponse<GetListSwitchAccountResponse>> response) {
                // If any link in this chain is null, nothing is updated and no callback fires, so
                // the caller hears neither completion nor error.
                if (response.body() != null && response.body().getData() != null
                && response.body().getData().getResponse() != null
                && response.body().getData().getResponse().getList() != null) {
                    Account cachedAccount = Account.getCache();
                    // The list is cleared before the cached-account check, so a successful
                    // response with no cached Account leaves dependents empty and calls no
                    // callback.
                    dependents.clear();
                    if (cachedAccount != null) {
                        for (SwitchDependent dependent: response.body().getData().getResponse().getList()) {
                            // ME entries go to index 0 and the others append in server order:
                            // [child A, me B, child C] becomes [B, A, C]; with two ME entries the
                            // later one ends up first.
                            if (dependent.getRelationship().getRole() == RelationShipRoleType.ME) {
                                dependents.add(0, dependent);
                            } else {
                                dependents.add(dependent);
                            }
                        }
                        if (callback != null) {
                            callback.onCompleted();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListSwitchAccountResponse>> call, Throwable t) {
                // Network or conversion failures reach the caller as onError, and dependents is
                // left as it was.
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });
    }

    @Override
    public void setShowTutorial(boolean isShowTutorial) {
        // Only changes which list is read; it neither fetches nor clears anything.
        this.isShowingTutorial = isShowTutorial;
    }

    @Override
    public SwitchDependent dependentAtIndex(int index) {
        if (isShowingTutorial) {
            // Only the upper bound is checked: an index past the end returns null, while a
            // negative index reaches List.get and throws IndexOutOfBoundsException.
            if (index >= tutorialDependents.size()) {
                return null;
            }
            return tutorialDependents.get(index);
        }
        if (index >= dependents.size()) {
            return null;
        }
        return dependents.get(index);
    }
    @Override
    public int numbersOfDependent() {
        // In tutorial mode this is always 2, whatever was fetched.
        List<SwitchDependent> dependentList = isShowingTutorial ? tutorialDependents : dependents;
        return dependentList.size();
    }

    @Override
    public int selectedIndex() {
        // The ME placeholder sits at index 0 of the tutorial list.
        if (isShowingTutorial) {
            return 0;
        }
        // Starts at -1 so the first increment gives 0, the index of the element being tested.
        int i = -1;

        for (SwitchDependent dependent : this.dependents) {
            i++;
            // Compared against the stored id: with ids [5, 9, 12] and a stored 9, the result is 1.
            if (dependent.getId() == this.currentAccountId()) {
                return i;
            }
        }

        // With no match (a stored 3 against [5, 9, 12], or the default 0 before anything was
        // saved), the first entry's id is persisted and 0 returned; that entry is the ME entry
        // when one was fetched. An empty list persists nothing.
        if (!dependents.isEmpty()) {
            setCurrentAccountId(dependents.get(0).getId());
        }
        return 0;
    }

    private int currentAccountId() {
        // Reads with a default of 0 and casts the stored value to Integer; 0 is what selectedIndex
        // compares against when nothing has been saved yet.
        return (Integer) Utils.shared().getSharedPreference("CURRENT_DEPENDENT_ID_KEY", 0);
    }

    private void setCurrentAccountId(int value) {
        Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", value);
    }

    /**
     * First step of a switch: onStart fires before the request, then the switchAccountToken
     * mutation is sent with the dependent id and device token, authorised with the token of the
     * account being left.
     */
    private void getSwitchToken(SwitchDependent dependent, String deviceToken, OnActionListener callback) {
        if (callback != null) {
            callback.onStart();
        }
        SwitchAccountRequest request = new SwitchAccountRequest(dependent.getId(), deviceToken);
        BaseRequest<SwitchAccountRequest> baseRequest =
                new BaseRequest<>("switchAccountToken", request,
                        "mutation switchAccountToken($dependent_id: Int, $firebase_token: String) { switchAccountToken (dependent_id: $dependent_id, firebase_token: $firebase_token) { token tokenState error { code msg }}}");
        Call<BaseResponse<SwitchAccountResponse>> call =
                APIController.builderV1().switchAccount(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<SwitchAccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SwitchAccountResponse>> call, Response<BaseResponse<SwitchAccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                && response.body().getData().getSwitchToken() != null) {
                    // A server error block wins even if a token is present: its msg becomes the
                    // Error passed to onError, and the stored token stays untouched.
                    if (response.body().getData().getSwitchToken().getError() != null) {
                        if (callback != null) {
                            callback.onError(new Error(response.body().getData().getSwitchToken().getError().getMsg()));
                        }
                        return;
                    }
                    // The new token must be stored before updateAccount, because that call reads
                    // Utils.getToken() and so fetches the detail of the account being switched to.
                    Utils.setToken(response.body().getData().getSwitchToken().getToken());
                    updateAccount(callback);
                } else {
                    // A missing body, data or switch-token result is reported as a generic error.
                    if (callback != null) {
                        callback.onError(new Error("Something went wrong!"));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SwitchAccountResponse>> call, Throwable t) {
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });
    }

    private void updateAccount(OnActionListener callback) {
        // Second step of a switch: loads the full account detail with the now-current token and
        // saves it, reporting completion only after save() has been called.
        AccountRequest accountRequest = new AccountRequest();
        BaseRequest<AccountRequest> baseRequest =
                new BaseRequest<>("getAccountDetail", accountRequest,
                        "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        Call<BaseResponse<AccountResponse>> call =
                APIController.builderV1().getAccount(Utils.getToken(), baseRequest);
        call.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // If the account is missing from the response, onError fires.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getAccountDetail() != null &&
                        response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                    if (callback != null) {
                        callback.onCompleted();
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new Error("Something went wrong!"));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // By this point Utils already holds the new token, while CURRENT_DEPENDENT_ID_KEY
                // is written only on onCompleted, so on this path the stored id still names the
                // previous dependent.
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });
    }

    @Override
    public void switchToDependentAtIndex(int index, String deviceToken, OnActionListener callback) {
        // The index goes through dependentAtIndex, so it follows the current tutorial mode; in
        // that mode it yields a placeholder, and its id of -1 or -2 is what gets sent. An
        // out-of-range index yields null, and the method returns without calling any callback.
        SwitchDependent dependent = dependentAtIndex(index);
        if (dependent != null) {
            // The wrapper forwards onStart and onError unchanged and, on completion, adds
            // persistence of the chosen dependent's id.
            getSwitchToken(dependent, deviceToken, new OnActionListener() {

                @Override
                public void onStart() {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onCompleted() {
                    // Written only after both the token request and the account detail succeeded.
                    // It uses the dependent captured at call time, so a refetch in the meantime
                    // cannot change which id is saved.
                    setCurrentAccountId(dependent.getId());
                    Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", currentAccountId());
                    if (callback != null) {
                        callback.onCompleted();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
        }
    }



}
