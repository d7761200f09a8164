/*
 * Gson fills these fields from the JSON keys named in the annotations, and the getters only read
 * them. Only the recent-activity list can be replaced, which lets a caller change the list before
 * the object is written back as JSON.
 */
package de.calvaren.travel.ResponseCalssess;

import com.google.gson.annotations.SerializedName;

import de.calvaren.travel.PojoClass.RecentActivityObject;

import java.util.ArrayList;

/**
 * The signed-in user as the server sends it, and as it is stored as JSON after login.
 */
public class UserObjectResponse {
    @SerializedName("userId")
    String userId;
    @SerializedName("userName")
    String userName;
    @SerializedName("emailId")
    String emailId;
    @SerializedName("phoneNumber")
    String phoneNumber;
    @SerializedName("image")
    String image;
    /**
     * Stays null when the JSON has no recentActivity key, because Gson leaves unmatched fields at
     * their default.
     */
    @SerializedName("recentActivity")
    ArrayList<RecentActivityObject> recentActivityObjectArrayList;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<RecentActivityObject> getRecentActivityObjectArrayList() {
        return recentActivityObjectArrayList;
    }

    public void setRecentActivityObjectArrayList(ArrayList<RecentActivityObject> recentActivityObjectArrayList) {
        this.recentActivityObjectArrayList = recentActivityObjectArrayList;
    }
}
