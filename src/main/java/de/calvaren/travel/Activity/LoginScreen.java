/*
 * Sign-in screen. The button handler trims and checks both fields, then callApi posts them with
 * action "login" and waits for the reply asynchronously. While a request is pending, the progress
 * bar is shown and the non-touchable flags are set through AppComman. Every outcome (offline,
 * failure or reply) hides the bar and clears the flags, and all except a successful login show a
 * Snackbar message. On success the user object is stored as JSON, the user ID is recorded as
 * logged in, and the home screen replaces this one.
 */
package de.calvaren.travel.Activity;

import DaldeLor.AppComman;
import DaldeLor.EditTextProximanovaBold;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.calvaren.travel.API_Classess.AppService;
import de.calvaren.travel.API_Classess.ServiceGenerator;
import de.calvaren.travel.R;
import de.calvaren.travel.ResponseCalssess.LoginResponse;
import de.calvaren.travel.ResponseCalssess.UserObjectResponse;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginScreen extends AppCompatActivity {

    @BindView(R.id.userName)
    EditTextProximanovaBold userName;
    @BindView(R.id.password)
    EditTextProximanovaBold password;
    /**
     * Holds the most recent login request.
     */
    Call call;

    @BindView(R.id.coordinatorLayout)
    RelativeLayout coordinatorLayout;
    @BindView(R.id.progressPar)
    ProgressBar progressPar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.signIn)
    void loginButton(){

        String mUserName = userName.getText().toString().trim();
        String mPassword = password.getText().toString().trim();

        // The username is checked first. A name of only spaces trims to empty and reports
        // userNameError, even if the password is also blank.
        if(mUserName.isEmpty()){
            callSnakBar(getResources().getString(R.string.userNameError));

        }else if(mPassword.isEmpty()){
            callSnakBar(getResources().getString(R.string.passwordError));

        }else {
            // The bar is shown here, and every branch of callApi hides it again.
            progressPar.setVisibility(View.VISIBLE);
            callApi(mUserName,mPassword);
        }
    }

    private void callApi(String name, String pass) {

        // The keyboard is hidden and touches are blocked before the connectivity check, so the
        // offline branch must also clear the flags.
        AppComman.getInstance(LoginScreen.this).onHideKeyBoard(LoginScreen.this);

        AppComman.getInstance(this).setNonTouchableFlags(this);

        if (AppComman.getInstance(this).isConnectingToInternet(this)) {



            call = ServiceGenerator.createService(AppService.class).userObjectResponseCall(name,pass, "login");

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    progressPar.setVisibility(View.GONE);

                    AppComman.getInstance(LoginScreen.this).clearNonTouchableFlags(LoginScreen.this);



                    if (response != null) {

                        // Retrofit gives a null body for non-2xx replies, which falls through to
                        // the "Server Error" branch.
                        LoginResponse loginResponse = (LoginResponse) response.body();

                        if (loginResponse != null) {

                            if (loginResponse.isSuccess()) {

                                UserObjectResponse userObjectResponse=loginResponse.getUserObjectResponse();

                                // The list is reversed in place before storage, so a server list
                                // [a, b, c] is saved as [c, b, a]. A user without a list is stored
                                // without one.
                                if(userObjectResponse.getRecentActivityObjectArrayList()!=null && userObjectResponse.getRecentActivityObjectArrayList().size()!=0){
                                    Collections.reverse(userObjectResponse.getRecentActivityObjectArrayList());
                                }

                                AppComman.getInstance(LoginScreen.this).setUserObject(new Gson().toJson(userObjectResponse));

                                AppComman.getInstance(LoginScreen.this).setUserLogin(userObjectResponse.getUserId());

                                startActivity(new Intent(LoginScreen.this, HomeScreenActivity.class));

                                // Finishing removes the login screen from the back stack, so
                                // pressing back from home does not return here.
                                LoginScreen.this.finish();

                            } else {
                                // A reply with success false shows the server's own error text.
                                callSnakBar(loginResponse.getError());
                            }
                        } else {
                            callSnakBar("Server Error");
                        }
                    } else {
                        callSnakBar("Server Error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressPar.setVisibility(View.GONE);
                    AppComman.getInstance(LoginScreen.this).clearNonTouchableFlags(LoginScreen.this);
                    callSnakBar("Server Error");

                }
            });
        } else {
            // The offline branch undoes what loginButton and the start of callApi did, then shows
            // the connection error.
            progressPar.setVisibility(View.GONE);
            AppComman.getInstance(LoginScreen.this).clearNonTouchableFlags(LoginScreen.this);
            callSnakBar(getResources().getString(R.string.internetConnectionError));
        }
    }

    private void callSnakBar(String message) {

        // The message is anchored from coordinatorLayout and stays for Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();

    }
}
