package de.calvaren.travel.PojoClass;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A scanned booking as the server sends it: the guest, the product, the check-in and check-out
 * times ("" until set) and the scanning user's recent activities.
 */
public class ScannerObjectClass {
    @SerializedName("userName")
    String userName;
    @SerializedName("email")
    String email;
    @SerializedName("uniquiID")
    String uniquiID;
    @SerializedName("check_in")
    String check_in;
    @SerializedName("check_out")
    String check_out;
    @SerializedName("productname")
    String productname;
    @SerializedName("recentActivity")
    ArrayList<RecentActivityObject> recentActivityObjectArrayList;

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getUniquiID() {
        return uniquiID;
    }

    public String getCheck_in() {
        return check_in;
    }

    public String getCheck_out() {
        return check_out;
    }

    public String getProductname() {
        return productname;
    }

    public ArrayList<RecentActivityObject> getRecentActivityObjectArrayList() {
        return recentActivityObjectArrayList;
    }
}
