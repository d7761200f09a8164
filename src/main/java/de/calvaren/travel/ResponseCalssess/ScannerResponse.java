/*
 * Scan reply parsed by Gson with the same success, result and error layout as the login reply, but
 * with result mapped to a ScannerObjectClass. Keys absent from the JSON leave success false and
 * the other fields null.
 */
package de.calvaren.travel.ResponseCalssess;

import com.google.gson.annotations.SerializedName;

import de.calvaren.travel.PojoClass.ScannerObjectClass;

public class ScannerResponse {
    @SerializedName("success")
    boolean success;
    /**
     * It is read from the JSON key result, so renaming the field does not change the mapping.
     */
    @SerializedName("result")
    ScannerObjectClass scannerObjectClass;
    @SerializedName("error")
    String error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ScannerObjectClass getScannerObjectClass() {
        return scannerObjectClass;
    }

    public void setScannerObjectClass(ScannerObjectClass scannerObjectClass) {
        this.scannerObjectClass = scannerObjectClass;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
