/*
 * Login request body that Gson serializes to userName, password and action keys.
 */
package de.calvaren.travel.PojoClass;

import com.google.gson.annotations.SerializedName;

public class LoginEntity {
    @SerializedName("userName")
    String userName;
    @SerializedName("password")
    String password;
    @SerializedName("action")
    String action;

    public LoginEntity(String userName, String password) {
        this.userName = userName;
        this.password = password;
        // Action is fixed, so every instance asks for the login action.
        this.action = "login";
    }
}
