/*
 * Starts MasterActivity once and checks the first screen. It must show ten tiles and the title,
 * and hold an AdView as the first child of the ad layout. It must store 1 under "first" in
 * preferences "sp" and show the rate dialog with its message and three buttons.
 */
package net.renbevel.grammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.samaysoftware.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTilesAdAndRatePrompt() {
        MasterActivity activity = Robolectric.setupActivity(MasterActivity.class);
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("English Grammar", activity.getActionBar().getTitle().toString());
        LinearLayout ads = activity.findViewById(R.id.lladdmaster);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // getInt returns the default 0 when nothing is stored, so 1 shows that the first start was
        // recorded.
        assertEquals(1, activity.getSharedPreferences("sp", 0).getInt("first", 0));
        // The rate dialog is the latest dialog shown, which means it appears on the very first
        // start.
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Rate us", shadowOf(rate).getTitle().toString());
        assertTrue(shadowOf(rate).getMessage().toString().startsWith("This is a free android app"));
        assertEquals("Rate Now", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Later", rate.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        assertEquals("Never", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }
}
