/*
 * Login reply parsed by Gson: a success flag, the user object under result, and an error message.
 * Any key missing from the JSON leaves its field at the Java default, false or null.
 */
package de.calvaren.travel.ResponseCalssess;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("success")
    boolean success;
    /**
     * Its JSON key is result, not the field name, so a user object nested under result lands here.
     */
    @SerializedName("result")
    UserObjectResponse userObjectResponse;
    @SerializedName("error")
    String error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UserObjectResponse getUserObjectResponse() {
        return userObjectResponse;
    }

    public void setUserObjectResponse(UserObjectResponse userObjectResponse) {
        this.userObjectResponse = userObjectResponse;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
