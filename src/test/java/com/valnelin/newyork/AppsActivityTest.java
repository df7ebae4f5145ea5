/*
 * Runs AppsActivity under Robolectric against a stub apps server. It checks that the list holds
 * the served apps in the expected positions with decoded icons, that the progress frame hides once
 * loading finishes, and that tapping an item starts an ACTION_VIEW intent for its store link. A
 * second test checks that a network error dialog appears when no server answers.
 */
package com.valnelin.newyork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valnelin.newyork.model.AppsDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.AppsServer;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    @Test
    public void listsTheAppsOfItsLanguageInOrderAndATapOpensTheStore() throws Exception {
        AppsServer server = AppsServer.start();
        try {
            AppsActivity activity = Robolectric.setupActivity(AppsActivity.class);
            ListView apps = (ListView) activity.findViewById(R.id.lst_apps);
            // The list loads on another thread, so the main looper is run until the adapter is
            // set, for at most fifteen seconds.
            Host.idleUntil(() -> apps.getAdapter() != null);

            assertEquals(2, apps.getAdapter().getCount());
            AppsDTO first = (AppsDTO) apps.getAdapter().getItem(0);
            assertEquals("Autumn Park", first.getTitle());
            // A width of 48 shows the icon was fetched and decoded into a Bitmap.
            assertEquals(48, first.getBitIcon().getWidth());
            assertEquals("Rainy Street", ((AppsDTO) apps.getAdapter().getItem(1)).getTitle());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.frm_apps).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.frm_prog).getVisibility());

            // Position 1 is the second app, so its store link is the one expected.
            apps.performItemClick(null, 1, 1);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.rainystreet", store.getDataString());
        } finally {
            // Stopping in finally frees the stub server even when an assertion fails, so the other
            // test still finds no server.
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheNetworkErrorShows() throws Exception {
        AppsActivity activity = Robolectric.setupActivity(AppsActivity.class);
        // With no server started the request fails and the activity shows an alert.
        Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.error_network),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
