/*
 * Wraps one CreateUserDataRequest under the JSON key "user" so Gson writes the create-user payload
 * as a single nested object. Call the setter before serializing; otherwise the field is null and
 * Gson's default null handling leaves the key out.
 */
package com.zalratra.teleconsultpatientdev.models.createuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateUserNewRequest implements Serializable {

    @SerializedName("user")
    @Expose
    private CreateUserDataRequest createUserDataRequest;

    public void setCreateUserDataRequest(CreateUserDataRequest createUserDataRequest) {
        this.createUserDataRequest = createUserDataRequest;
    }
}
