/*
 * Drives SettingActivity under Robolectric. Each test clicks rows of its settings list and checks
 * three things: what each row stores in the static Settings.mPreferences, what dialog or activity
 * it opens, and which ad view fills the banner. tapRow and pressOk both idle the main looper after
 * clicking, so work the click posted has run before anything is read. Several tests set up a
 * second activity to prove a stored value is read back on creation. As the tests use them, row 0
 * is snow speed, 1 snow on/off, 2 taxi on/off, 3 apps and 4 KakaoTalk.
 */
package com.valnelin.newyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daum.adam.AdamView;
import com.skp.tad.TadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.AppsServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Each test reassigns this, and tapRow always looks up the list in the current one.
     */
    private SettingActivity activity;

    /**
     * Clicks the row with position and id both set to row and idles the looper. It then returns
     * Robolectric's latest alert dialog, which is an older dialog, or null, if this row opens
     * none.
     */
    private AlertDialog tapRow(int row) {
        ((ListView) activity.findViewById(R.id.list_setting)).performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling after the click lets posted work run before the caller reads results, such as a
     * follow-up dialog or a startActivity.
     */
    private void pressOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSnowSpeedIsStoredAndPreselectedNextTime() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        AlertDialog speeds = tapRow(0);
        assertEquals(1, speeds.getListView().getCheckedItemPosition()); // "-14", the default
        // Choosing item 3 must store its label string, "-40", not the index.
        shadowOf(speeds).clickOnItem(3);
        assertEquals("-40", Settings.mPreferences.getString(Settings.SNOW_SPEED, null));

        // A fresh activity must read SNOW_SPEED back, so its dialog now preselects item 3.
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(3, tapRow(0).getListView().getCheckedItemPosition());
    }

    @Test
    public void theSnowAndTaxiRowsFlipAndStore() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        // Each tap flips SNOW_ENABLED, so the first tap must give false and the second true. The
        // getBoolean defaults are the opposite of the expected value, so a missing key fails the
        // check.
        tapRow(1);
        assertFalse(Settings.mPreferences.getBoolean(Settings.SNOW_ENABLED, true));
        tapRow(1);
        assertTrue(Settings.mPreferences.getBoolean(Settings.SNOW_ENABLED, false));
        // Row 2 flips TAXI_ENABLED the same way.
        tapRow(2);
        assertFalse(Settings.mPreferences.getBoolean(Settings.TAXI_ENABLED, true));
    }

    @Test
    public void theAppsRowStartsAppsActivity() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        // getNextStartedActivity pops the intent the activity recorded when row 3 was tapped.
        tapRow(3);
        assertEquals(AppsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The ko qualifier runs the activity with the Korean resources.
     */
    @Test
    @Config(qualifiers = "ko")
    public void theKakaoTalkRowSendsWhereKakaoTalkAnswers() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        // in Korean, T ad's full-screen ad shows first
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof TadView);
        // No installed app answers kakaolink yet, so OK on row 4's dialog must show the
        // not-installed error instead of sending.
        pressOk(tapRow(4));
        assertEquals(activity.getString(R.string.error_not_installed_kakaotalk),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Registers a KakaoTalk activity with a VIEW filter for the kakaolink scheme.
        // CATEGORY_DEFAULT is needed because the availability query matches default activities
        // only.
        ComponentName talk = new ComponentName("com.kakao.talk", "com.kakao.talk.Link");
        IntentFilter kakaolink = new IntentFilter(Intent.ACTION_VIEW);
        kakaolink.addCategory(Intent.CATEGORY_DEFAULT);
        kakaolink.addDataScheme("kakaolink");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(talk);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(talk, kakaolink);
        pressOk(tapRow(4));
        // The link carries msg and appid as query parameters, and getQueryParameter decodes them
        // for the comparisons.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("kakaolink", sent.getData().getScheme());
        assertEquals(activity.getString(R.string.kakao_massage), sent.getData().getQueryParameter("msg"));
        assertEquals(KakaoTalkActivity.APP_PACKAGE_ID, sent.getData().getQueryParameter("appid"));
    }

    @Test
    public void theBannerFollowsTheAdTypeThatTheServerGives() throws Exception {
        activity = Robolectric.setupActivity(SettingActivity.class);
        // Stores the T ad type by hand. Only an activity created afterwards builds its banner from
        // it.
        Settings.setSharedPreferences(activity.spf, activity.AD_TYPE, activity.AD_TYPE_TAD);
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(((ViewGroup) activity.findViewById(R.id.lay_ad)).getChildAt(0) instanceof TadView);

        // With the server up, a fresh activity must fetch the ad type; the wait ends once
        // AD_TYPE_ADAM is stored.
        AppsServer server = AppsServer.start();
        try {
            activity = Robolectric.setupActivity(SettingActivity.class);
            Host.idleUntil(() -> activity.spf.getInt(activity.AD_TYPE, 0) == activity.AD_TYPE_ADAM);
        } finally {
            server.stop();
        }
        // Only an activity created after the stored type changed shows the Adam banner.
        activity = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(((ViewGroup) activity.findViewById(R.id.lay_ad)).getChildAt(0) instanceof AdamView);
    }
}
