/*
 * Reads a booking code either from the camera through a CodeScanner or typed into etScanner, sends
 * it to the server with the user id and the "scanbooking" action, and acts on the reply. On
 * success it opens DeatilActivity with the returned object as JSON and stores the server's
 * activity list, reversed, in the saved user object. A failure other than error "500" shows the
 * error and prepends the code with a 0 marker to that list; error "500" forces a logout.
 * onCreateView creates the scanner, onResume requests camera permission or starts the preview,
 * onPause releases the camera and onDestroyView cancels any pending request.
 */
package de.calvaren.travel.Activity;

import DaldeLor.AppComman;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.gson.Gson;
import com.google.zxing.Result;

import de.calvaren.travel.API_Classess.AppService;
import de.calvaren.travel.API_Classess.ServiceGenerator;
import de.calvaren.travel.PojoClass.RecentActivityObject;
import de.calvaren.travel.PojoClass.ScannerObjectClass;
import de.calvaren.travel.R;
import de.calvaren.travel.ResponseCalssess.ScannerResponse;
import de.calvaren.travel.ResponseCalssess.UserObjectResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScannerFragment extends Fragment {
    /**
     * Each onCreateView replaces this instance's scanner.
     */
    public CodeScanner mCodeScanner;
    @BindView(R.id.pageName)
    TextView pageName;
    @BindView(R.id.scanner_view)
    CodeScannerView scannerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.etScanner)
    EditText etScanner;
    @BindView(R.id.progressPar)
    ProgressBar progressPar;
    /**
     * Latest request; each new scan overwrites it, and onDestroyView cancels whatever it holds.
     */
    Call call = null;
    /**
     * Keeps the permission prompt to one per fragment instance, so a denial is not asked again on
     * every resume.
     */
    boolean permissionRequested = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scanner_screen_fragment, container, false);
        ButterKnife.bind(this, view);
        pageName.setText(getResources().getString(R.string.qrCode));

        // Only creates the scanner; the preview starts in onResume or after permission is granted.
        startCameraIntent();

        return view;
    }

    private void requestCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 200);
        }
    }

    private void startCameraIntent() {
        mCodeScanner = new CodeScanner(getActivity(), scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decode callback may arrive off the main thread, so the progress bar and the
                // request are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressPar.setVisibility(View.VISIBLE);
                        callScannerApi(result.getText());
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // 200 is the request code passed in onResume.
            case 200: {
                // Index 0 is the camera permission, the only one requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCodeScanner.startPreview();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void callScannerApi(final String scannerCode) {
        AppComman.getInstance(getActivity()).onHideKeyBoard(getActivity());
        // Touches are blocked while connectivity is checked, and both branches clear the block
        // before any network wait.
        AppComman.getInstance(getActivity()).setNonTouchableFlags(getActivity());
        if (AppComman.getInstance(getActivity()).isConnectingToInternet(getActivity())) {
            AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
            // The call carries the user id, the scanned code and the "scanbooking" action.
            call = ServiceGenerator.createService(AppService.class).scannerResponseCall(AppComman.getInstance(getContext()).getUserId(),
                    scannerCode, "scanbooking");
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressPar.setVisibility(View.GONE);
                    try {
                        // Stopping then starting the preview readies the camera for the next code;
                        // any exception is printed and ignored.
                        mCodeScanner.stopPreview();
                        mCodeScanner.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response != null) {
                        ScannerResponse scannerResponse = (ScannerResponse) response.body();
                        if (scannerResponse != null) {
                            if (scannerResponse.isSuccess()) {
                                ScannerObjectClass scannerObjectClass = scannerResponse.getScannerObjectClass();
                                // The detail screen receives the result as JSON under the "data"
                                // extra.
                                startActivity(new Intent(getContext(), DeatilActivity.class).putExtra("data", new Gson().toJson(scannerObjectClass)));
                                UserObjectResponse userObjectResponse = new Gson().fromJson(AppComman.getInstance(getContext()).
                                        getUserObject(), UserObjectResponse.class);
                                // The server's list replaces the stored one outright.
                                userObjectResponse.setRecentActivityObjectArrayList(scannerObjectClass.getRecentActivityObjectArrayList());

                                // The list is reversed before saving, so a server list [a, b, c]
                                // is stored as [c, b, a]; an empty list is left alone.
                                if (userObjectResponse.getRecentActivityObjectArrayList().size() != 0) {
                                    Collections.reverse(userObjectResponse.getRecentActivityObjectArrayList());
                                }
                                AppComman.getInstance(getContext()).setUserObject(new Gson().toJson(userObjectResponse));
                            } else {
                                // Error "500" is treated as an invalid user and leads to the
                                // logout dialog instead of a snackbar.
                                if (scannerResponse.getError().equals("500")) {
                                    logout();
                                } else {
                                    callSnakBar(scannerResponse.getError());
                                    UserObjectResponse userObjectResponse = new Gson().fromJson(AppComman.getInstance(getContext()).
                                            getUserObject(), UserObjectResponse.class);

                                    // A failed scan is added at the front of the stored list with
                                    // a 0 marker, which keeps newest-first order. A user stored
                                    // without a list gets a new one.
                                    if (userObjectResponse.getRecentActivityObjectArrayList() == null) {
                                        userObjectResponse.setRecentActivityObjectArrayList(new ArrayList<RecentActivityObject>());
                                    }
                                    userObjectResponse.getRecentActivityObjectArrayList().add(0,
                                            new RecentActivityObject(scannerCode, 0));
                                    AppComman.getInstance(getContext()).setUserObject(new Gson().toJson(userObjectResponse));
                                }
                            }
                        } else {
                            // A null body and a null response both end in the same "Server Error"
                            // snackbar.
                            callSnakBar("Server Error");
                        }
                    } else {
                        callSnakBar("Server Error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A call cancelled when the view went away has nothing left to show.
                    if (call.isCanceled()) {
                        return;
                    }
                    try {
                        mCodeScanner.stopPreview();
                        mCodeScanner.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressPar.setVisibility(View.GONE);
                    // Retrofit reports network problems as IOException, which gets the connection
                    // message; other throwables get "Server Error".
                    if (t instanceof IOException) {
                        callSnakBar(getResources().getString(R.string.internetConnectionError));
                    } else {
                        callSnakBar("Server Error");
                    }
                }
            });

        } else {
            // Offline, no request is made; the preview restarts and a connection-error snackbar is
            // shown.
            try {
                mCodeScanner.stopPreview();
                mCodeScanner.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressPar.setVisibility(View.GONE);
            AppComman.getInstance(getActivity()).clearNonTouchableFlags(getActivity());
            callSnakBar(getResources().getString(R.string.internetConnectionError));
        }
    }

    private void updateData(ScannerObjectClass s){

    }

    private void logout() {
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed by back or an outside tap, so OK is the only way out.
        alertdialog.setCancelable(false);
        alertdialog.setTitle(getActivity().getResources().getString(R.string.app_name));
        alertdialog.setMessage("Invalid User!!");
        alertdialog.setCancelable(false);
        alertdialog.setIcon(R.mipmap.ic_launcher_round);
        alertdialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                // Stored preferences are cleared before the login screen opens, and finishAffinity
                // closes this task's activities.
                AppComman.getInstance(getContext()).clearPreference();
                Intent intent = new Intent(getContext(), LoginScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finishAffinity();
            }
        });
        alertdialog.show();
    }


    void callSnakBar(String message) {
        // Messages are anchored to parentLayout with a long duration.
        Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.scanner_view)
    void setmCodeScanner() {
        try {
            mCodeScanner.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked on every resume, because it may have been granted or revoked while
        // the fragment was paused.
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            // ask only once per fragment instance
            if (!permissionRequested) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 200);
            }
            permissionRequested = true;
        } else {
            // The preview starts only once camera permission is held.
            mCodeScanner.startPreview();
        }

    }

    @Override
    public void onPause() {
        // The scanner's resources are released before super.onPause so the camera is freed
        // whenever the fragment leaves the screen; onResume opens it again.
        try {
            mCodeScanner.releaseResources();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // A scan request still pending is cancelled, so its reply reaches no detached fragment.
        if (call != null) {
            call.cancel();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tvSubmitBtn)
    void submitBtn() {
        // Input is trimmed, so whitespace alone counts as empty.
        String value = etScanner.getText().toString().trim();
        if (value.isEmpty()) {
            callSnakBar("please enter the scanner code!");
        } else {
            progressPar.setVisibility(View.VISIBLE);
            callScannerApi(value);
            // The field is cleared right after the request is sent, not when the reply arrives.
            etScanner.setText("");
        }
    }
}
