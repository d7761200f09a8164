/*
 * Retrofit declarations for two form-encoded POSTs to the same relative path app.php. The server
 * tells them apart by the action field, which LoginScreen sets to "login". Each method returns a
 * Call that does nothing until it is executed or enqueued.
 */
package de.calvaren.travel.API_Classess;

import de.calvaren.travel.ResponseCalssess.LoginResponse;
import de.calvaren.travel.ResponseCalssess.ScannerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppService {

    @FormUrlEncoded
    @POST("app.php")
    Call<LoginResponse> userObjectResponseCall(@Field("userName") String username, @Field("password") String password , @Field("action") String action);


    @FormUrlEncoded
    @POST("app.php")
    Call<ScannerResponse> scannerResponseCall(@Field("userId") String userId, @Field("scannerCode") String scannerCode , @Field("action") String action);
}
