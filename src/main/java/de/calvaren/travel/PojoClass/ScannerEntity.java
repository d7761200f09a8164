/*
 * Request body that pairs a scanned code with the id of the user who scanned it, serialized by
 * Gson under the keys scannerCode and userId. The getters and setters only read and replace those
 * two fields.
 */
package de.calvaren.travel.PojoClass;

import com.google.gson.annotations.SerializedName;

public class ScannerEntity {
    @SerializedName("scannerCode")
    String scannerCode;
    @SerializedName("userId")
    String userId;

    public ScannerEntity(String scannerCode, String userId) {
        this.scannerCode = scannerCode;
        this.userId = userId;
    }

    public String getScannerCode() {
        return scannerCode;
    }

    public void setScannerCode(String scannerCode) {
        this.scannerCode = scannerCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
