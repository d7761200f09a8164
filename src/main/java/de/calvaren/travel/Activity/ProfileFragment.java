/*
 * Shows the signed-in user's profile, read from a JSON user object kept by AppComman, and lets the
 * user log out or open a sliding panel of recent activities. onCreateView binds the views and
 * fills them through setData, which also loads the stored activity list into
 * recentActivityPojoClassArrayList and hides the panel. A tap on the recent-activity control
 * checks that list: when it is empty a snackbar is shown, otherwise the panel opens or closes.
 * callOpenDailog re-reads the stored object when opening, so the adapter gets the latest list.
 * Logout asks for confirmation, clears stored preferences and restarts at the login screen.
 */
package de.calvaren.travel.Activity;

import DaldeLor.AppComman;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.calvaren.travel.Adapter.RecentActivityAdapter;
import de.calvaren.travel.PojoClass.RecentActivityObject;
import de.calvaren.travel.R;
import de.calvaren.travel.ResponseCalssess.UserObjectResponse;

import java.util.ArrayList;

public class ProfileFragment extends Fragment {
    /**
     * Parsed copy of the stored user, read again from storage by setData and by callOpenDailog.
     */
    UserObjectResponse userObjectResponse;
    @BindView(R.id.pageName)
    TextView pageName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.emailId)
    TextView emailId;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.userImage)
    SimpleDraweeView userImage;
    @BindView(R.id.bottomDailogLayout)
    RelativeLayout bottomDailogLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    RecentActivityAdapter recentActivityAdapter;
    /**
     * List shown in the panel; its size decides in setRecentActivityAdapter whether the panel may
     * open at all.
     */
    ArrayList<RecentActivityObject> recentActivityPojoClassArrayList;
    Animation animation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_screen_fragment, container, false);
        // Binding has to happen before setData, which writes into the bound views.
        ButterKnife.bind(this, view);
        pageName.setText(getResources().getString(R.string.profile));
        setData();

        return view;
    }

    private void setData() {
        // Gson yields null when nothing is stored, and then every view keeps its layout default.
        userObjectResponse = new Gson().fromJson(AppComman.getInstance(getContext()).getUserObject(), UserObjectResponse.class);
        if (userObjectResponse != null) {
            userName.setText(userObjectResponse.getUserName());
            emailId.setText(userObjectResponse.getEmailId());
            phoneNumber.setText(userObjectResponse.getPhoneNumber());
            // A missing or empty image string leaves the drawee's default image in place.
            if (userObjectResponse.getImage() != null && !userObjectResponse.getImage().equals("")) {
                userImage.setImageURI(userObjectResponse.getImage());
            }
            // Reset to a new empty list first, so a user saved without activities gives size 0
            // rather than null.
            recentActivityPojoClassArrayList = new ArrayList<>();
            if (userObjectResponse.getRecentActivityObjectArrayList() != null) {
                recentActivityPojoClassArrayList = userObjectResponse.getRecentActivityObjectArrayList();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recycleView.setLayoutManager(layoutManager);
            // The panel starts hidden; its visibility is the open/closed state that
            // setRecentActivityAdapter tests.
            bottomDailogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both the power button and its label lead to the same confirmation dialog.
     */
    @OnClick({R.id.offBtn, R.id.offBtnText})
    void setLogot() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        alertdialog.setTitle(getResources().getString(R.string.app_name));
        alertdialog.setIcon(R.mipmap.ic_launcher_round);
        alertdialog.setMessage("Are you sure you want to Logout?");
        alertdialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(final DialogInterface dialog, final int id) {
                logout();
            }
        });
        alertdialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertdialog.show();
    }

    private void logout() {
        AppComman.getInstance(getContext()).clearPreference();
        Intent intent = new Intent(getContext(), LoginScreen.class);
        // With CLEAR_TOP and finishAffinity below, the back button cannot return to screens whose
        // stored user was just cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finishAffinity();
    }

    private void callOpenDailog() {
        // Reading storage again picks up activities the scanner saved after setData ran.
        userObjectResponse = new Gson().fromJson(AppComman.getInstance(getContext()).getUserObject(), UserObjectResponse.class);
        if (userObjectResponse.getRecentActivityObjectArrayList() != null) {
            recentActivityPojoClassArrayList = userObjectResponse.getRecentActivityObjectArrayList();
        }
        // Each opening builds a new adapter over the current list.
        recentActivityAdapter = new RecentActivityAdapter(recentActivityPojoClassArrayList, getActivity());
        recycleView.setAdapter(recentActivityAdapter);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        // The slide-up animation starts before the panel is made visible.
        bottomDailogLayout.startAnimation(animation);
        bottomDailogLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.recentActivity)
    void setRecentActivityAdapter() {
        // An empty list never opens the panel; otherwise each tap flips between hidden and shown.
        if (recentActivityPojoClassArrayList.size() != 0) {
            if (bottomDailogLayout.getVisibility() == View.VISIBLE) {
                hideDailog();
            } else {
                callOpenDailog();
            }
        } else {
            callSnakBar("You have'n any recent activities!");
        }
    }

    @OnClick(R.id.topDownBtn)
    void hideDailog() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        bottomDailogLayout.startAnimation(animation);
        bottomDailogLayout.setVisibility(View.GONE);
    }

    private void callSnakBar(String message) {
        // Anchored to mainLayout with a long duration.
        Snackbar.make(mainLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
