/*
 * One recent-activity entry read from JSON, holding a code id under the key uniquiID and an
 * integer validity flag.
 */
package de.calvaren.travel.PojoClass;

import com.google.gson.annotations.SerializedName;

public class RecentActivityObject {
    @SerializedName("uniquiID")
    String uniquiId;
    /**
     * The adapter treats 1 as valid and any other number as invalid.
     */
    @SerializedName("isValid")
    int isValid;

    public RecentActivityObject(String uniquiId, int isValid) {
        this.uniquiId = uniquiId;
        this.isValid = isValid;
    }

    public String getUniquiId() {
        return uniquiId;
    }

    public void setUniquiId(String uniquiId) {
        this.uniquiId = uniquiId;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
}
