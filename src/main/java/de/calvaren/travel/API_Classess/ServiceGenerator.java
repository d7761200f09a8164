/*
 * Builds the Retrofit services with the Gson converter. The server's base URL is the system
 * property app.baseUrl, by default the app.php server on this machine's port 8080.
 */
package de.calvaren.travel.API_Classess;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.baseUrl", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
