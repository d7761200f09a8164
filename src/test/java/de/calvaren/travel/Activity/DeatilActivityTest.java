/*
 * Robolectric tests of the booking detail screen. Each test starts the screen from an intent whose
 * "data" extra holds a booking as JSON. The helper lets a test choose the check-in and check-out
 * values and always adds two recent activities, one valid and one not. The tests check the
 * check-in lines and the sliding activity panel.
 */
package de.calvaren.travel.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import de.calvaren.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeatilActivityTest {

    /**
     * The JSON uses ScannerObjectClass's serialized names. setup takes the activity through
     * create, start and resume before it is returned.
     */
    private static DeatilActivity open(String checkIn, String checkOut) {
        String data = "{\"userName\":\"Marie Keller\",\"email\":\"m@k.example\",\"uniquiID\":\"CT-1001\","
                + "\"productname\":\"Cruise\",\"check_in\":\"" + checkIn + "\",\"check_out\":\"" + checkOut + "\","
                + "\"recentActivity\":[{\"uniquiID\":\"CT-1001\",\"isValid\":1},{\"uniquiID\":\"XX-1\",\"isValid\":0}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeatilActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(DeatilActivity.class, intent).setup().get();
    }

    @Test
    public void checkInAndOutShowOnlyWhenBothAreSet() {
        DeatilActivity detail = open("18-12-2026 09:00", "18-12-2026 17:30");
        assertEquals(View.VISIBLE, detail.checkIn.getVisibility());
        assertEquals("CheckIn : 18-12-2026 09:00", detail.checkIn.getText().toString());
        assertEquals("CheckOut : 18-12-2026 17:30", detail.checkOut.getText().toString());

        // With only check-out empty, both lines are hidden, not just the check-out line.
        detail = open("18-12-2026 09:00", "");
        assertEquals(View.GONE, detail.checkIn.getVisibility());
        assertEquals(View.GONE, detail.checkOut.getVisibility());
    }

    @Test
    public void panelListsValidAndInvalidActivities() {
        DeatilActivity detail = open("", "");
        assertEquals(View.GONE, detail.bottomDailogLayout.getVisibility());

        // Clicking upLayout opens the panel. Idling the main looper lets posted main-thread work
        // finish before visibility is read.
        detail.findViewById(R.id.upLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.bottomDailogLayout.getVisibility());
        // Adapter position 0 is the first activity in the JSON, with isValid 1, so it must read
        // Valid in green. Position 1 has isValid 0 and must read In-Valid in red.
        View valid = detail.recycleView.findViewHolderForAdapterPosition(0).itemView;
        TextView validStatus = valid.findViewById(R.id.status);
        TextView invalidStatus = detail.recycleView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status);
        assertEquals("Code ID : #CT-1001", ((TextView) valid.findViewById(R.id.activityId)).getText().toString());
        assertEquals("Valid", validStatus.getText().toString());
        assertEquals(detail.getColor(R.color.green), validStatus.getCurrentTextColor());
        assertEquals("In-Valid", invalidStatus.getText().toString());
        assertEquals(detail.getColor(R.color.red), invalidStatus.getCurrentTextColor());

        // topDownBtn closes the panel that upLayout opened.
        detail.findViewById(R.id.topDownBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.bottomDailogLayout.getVisibility());
    }
}
