/*
 * Launch screen that fades in the logo and waits three seconds on a background thread. It then
 * opens the home screen if AppComman reports a logged-in user, and the login screen otherwise. The
 * splash finishes itself in every case, including errors, because finish sits in a finally block.
 */
package de.calvaren.travel;

import DaldeLor.AppComman;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.calvaren.travel.Activity.HomeScreenActivity;
import de.calvaren.travel.Activity.LoginScreen;

public class SplashActivity extends AppCompatActivity {


    Handler handler;
    Animation animation;
    Thread timerThread;
    @BindView(R.id.logo)
    ImageView logo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView, which the window requires. Together with the
        // fullscreen flag, it lets the logo cover the whole screen without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        //Make image invisible initially
        logo.setVisibility(View.GONE);
        // Set Animation to add
        animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.fade_in);
        // Set Animation to image
        logo.startAnimation(animation);
        // Make image visible
        logo.setVisibility(View.VISIBLE);

        // Time to allow animation to play
        timerThread = new Thread() {
            public void run() {
                try {
                    // Sleeping here keeps the main thread free, so the fade-in can play during the
                    // 3000 ms wait.
                    sleep(3000);
                    if(AppComman.getInstance(SplashActivity.this).isUserLogIn()){
                        Intent intent = new Intent(SplashActivity.this, HomeScreenActivity.class);
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(SplashActivity.this, LoginScreen.class);
                        startActivity(intent);
                    }


                } catch (InterruptedException e) {
                    // If the thread is interrupted, neither screen is started, but finish still
                    // runs below.
                    e.printStackTrace();
                } finally {
                    finish();
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash during the wait interrupts the thread, so no screen is started.
        timerThread.interrupt();
        super.onDestroy();
    }
}
