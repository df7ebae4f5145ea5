/*
 * Starts NewYorkMainActivity under Robolectric. It checks that the activity opens with a manual
 * dialog whose first child view shows the manual text, and that the dialog's negative button
 * finishes the activity.
 */
package com.valnelin.newyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewYorkMainActivityTest {
    @Test
    public void showsTheManualAndCloseFinishes() {
        NewYorkMainActivity activity = Robolectric.setupActivity(NewYorkMainActivity.class);
        AlertDialog manual = ShadowAlertDialog.getLatestAlertDialog();
        TextView text = (TextView) ((ViewGroup) shadowOf(manual).getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.manual_description), text.getText().toString());

        manual.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Work triggered by the click may be posted to the main looper, so idling runs it before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
