/*
 * Gson model for the getUserDependentList reply. The body is read into
 * UserDependentListDataResponse, whose userList array holds UserList entries with an
 * identification, full name, record id, main-account flag and dependent id. Callers go through
 * getUserDependentListDataResponse and getUserList, then the per-entry getters; is_main_account
 * and dependent_id have no getters and are read as public fields.
 */
package com.zalratra.teleconsultpatientdev.models.dependent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;

import java.util.ArrayList;

public class GetUserDependentListResponse {
    @SerializedName("getUserDependentList")
    @Expose
    public GetUserDependentListResponse.UserDependentListDataResponse userDependentListDataResponse;

    public GetUserDependentListResponse.UserDependentListDataResponse getUserDependentListDataResponse() {
        return userDependentListDataResponse;
    }

    public class UserDependentListDataResponse {
        @SerializedName("error")
        @Expose
        public ErrorResponse errorResponse;

        @SerializedName("userList")
        @Expose
        public ArrayList<UserList> userList;

        public ArrayList<UserList> getUserList() {
            return userList;
        }
    }

    public class UserList {
        @SerializedName("identification")
        @Expose
        public String identification;

        @SerializedName("full_name")
        @Expose
        public String full_name;

        @SerializedName("record_id")
        @Expose
        public String record_id;

        /**
         * This is a boxed Boolean, so a missing is_main_account key leaves it null rather than
         * false, and unboxing it without a null check throws.
         */
        @SerializedName("is_main_account")
        @Expose
        public Boolean is_main_account;

        /**
         * dependent_id is held as a String here, while GetListGrantedAccessRequest takes the
         * dependent id as an int.
         */
        @SerializedName("dependent_id")
        @Expose
        public String dependent_id;

        public String getRecord_id() {
            return record_id;
        }

        public String getIdentification() {
            return identification;
        }

        public String getFull_name() {
            return full_name;
        }
    }
}
