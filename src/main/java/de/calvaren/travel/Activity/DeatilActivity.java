/*
 * Details screen for one scanned record, passed in as JSON under the intent extra "data". It shows
 * the record's name, email, unique ID and product, the check-in and check-out times when both
 * exist, and its recent activity list in a RecyclerView. A bottom panel starts hidden and slides
 * up or down through the two click handlers.
 */
package de.calvaren.travel.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.calvaren.travel.Adapter.RecentActivityAdapter;
import de.calvaren.travel.PojoClass.RecentActivityObject;
import de.calvaren.travel.PojoClass.ScannerObjectClass;
import de.calvaren.travel.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DeatilActivity extends Activity {

    RecentActivityAdapter recentActivityAdapter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    ArrayList<RecentActivityObject> recentActivityPojoClassArrayList;
    @BindView(R.id.pageName)
    TextView pageName;

    @BindView(R.id.bottomDailogLayout)
    RelativeLayout bottomDailogLayout;
    Animation animation;

    ScannerObjectClass scannerObjectClass = null;

    @BindView(R.id.uniqueId)
    TextView uniqueId;

    @BindView(R.id.dateText)
    TextView dateText;

    @BindView(R.id.emailId)
    TextView emailId;

    @BindView(R.id.checkIn)
    TextView checkIn;

    @BindView(R.id.checkOut)
    TextView checkOut;

    @BindView(R.id.productName)
    TextView productName;

    @BindView(R.id.userName)
    TextView userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);

        ButterKnife.bind(this);

        pageName.setText("Details Page");

        // The list starts empty so the adapter below gets a list even when no record can be
        // parsed.
        recentActivityPojoClassArrayList = new ArrayList<>();

        if (getIntent() != null) {

            // Gson returns null for a missing extra. That skips the whole block and leaves every
            // label as laid out.
            scannerObjectClass = new Gson().fromJson(getIntent().getStringExtra("data"),
                    ScannerObjectClass.class);


            if (scannerObjectClass != null) {

                // The empty list is replaced with the record's own list, and the adapter is then
                // built on it.
                recentActivityPojoClassArrayList = scannerObjectClass.getRecentActivityObjectArrayList();

                userName.setText(scannerObjectClass.getUserName());
                emailId.setText(scannerObjectClass.getEmail());

                uniqueId.setText("Unique ID : " + scannerObjectClass.getUniquiID());

                // This stamps the current device time, not a value from the record. The format is
                // day-month-year, short weekday and 12-hour clock with AM/PM.
                String formattedDate = new SimpleDateFormat("dd-MM-yyyy, EEE h:mm a").format(Calendar.getInstance().getTime());

                // Both times are shown only when both are non-empty. A record with a check-in but
                // an empty check-out hides both lines.
                if (scannerObjectClass.getCheck_in().equals("") || scannerObjectClass.getCheck_out().equals("")) {
                    checkIn.setVisibility(View.GONE);
                    checkOut.setVisibility(View.GONE);
                } else {
                    checkIn.setVisibility(View.VISIBLE);
                    checkOut.setVisibility(View.VISIBLE);
                    checkIn.setText("CheckIn : " + scannerObjectClass.getCheck_in());
                    checkOut.setText("CheckOut : " + scannerObjectClass.getCheck_out());
                }
                productName.setText(scannerObjectClass.getProductname());
                dateText.setText(formattedDate);
            }
        }


        // The adapter, layout manager and panel setup run whether or not a record was parsed.
        recentActivityAdapter = new RecentActivityAdapter(recentActivityPojoClassArrayList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setAdapter(recentActivityAdapter);

        // The panel starts hidden, and only openDailog shows it.
        bottomDailogLayout.setVisibility(View.GONE);

    }


      /* Set the Animation on the Dailog View*/

    @OnClick(R.id.upLayout)
    void openDailog() {
        callOpenDailog();
    }

    @OnClick(R.id.topDownBtn)
    void hideDailog() {
        // The animation field is reused by both handlers. Here the slide-down is started and the
        // panel is marked GONE in the same step.
        animation = AnimationUtils.loadAnimation(DeatilActivity.this, R.anim.slide_down);
        bottomDailogLayout.startAnimation(animation);
        bottomDailogLayout.setVisibility(View.GONE);
    }

    private void callOpenDailog() {
        // This starts the slide-up animation and makes the panel visible, reversing hideDailog.
        animation = AnimationUtils.loadAnimation(DeatilActivity.this, R.anim.slide_up);
        bottomDailogLayout.startAnimation(animation);
        bottomDailogLayout.setVisibility(View.VISIBLE);
    }

}
