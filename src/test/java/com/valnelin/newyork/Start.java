package com.valnelin.newyork;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.newyork.framework.BaseWallpaperService.BaseGLEngine;
import com.valnelin.newyork.model.AppsDTO;
import com.valnelin.newyork.model.SettingDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.AppsServer;
import stubs.StubGL10;

/**
 * Runs the app under Robolectric, its host: the stand-in apps server, the launcher screen, the
 * settings, the recommended apps and a few frames of the wallpaper. mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppsServer server = AppsServer.start();

        Robolectric.setupActivity(NewYorkMainActivity.class);
        // The main activity must show an alert dialog at once, whose first child is read as a
        // TextView.
        AlertDialog manual = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("NewYorkMainActivity: " + ((TextView) ((ViewGroup) shadowOf(manual).getView()).getChildAt(0)).getText());

        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        ListAdapter rows = ((ListView) setting.findViewById(R.id.list_setting)).getAdapter();
        System.out.println("SettingActivity:");
        for (int i = 0; i < rows.getCount(); i++) {
            SettingDTO row = (SettingDTO) rows.getItem(i);
            // Only checkbox rows print their checked state.
            System.out.println("  " + row.getListTitle() + " - " + row.getListSummary() + (row.getType() == SettingDTO.CHECKBOX ? " [" + row.isChecked() + "]" : ""));
        }
        // Both banner views are TextViews, so the first child's text names the network shown.
        System.out.println("  banner: " + ((TextView) ((ViewGroup) setting.findViewById(R.id.lay_ad)).getChildAt(0)).getText());

        final ListView apps = (ListView) Robolectric.setupActivity(AppsActivity.class).findViewById(R.id.lst_apps);
        // The adapter appears only once the apps arrive. The loop re-checks it so that a list
        // without one prints no rows.
        Host.idleUntil(() -> apps.getAdapter() != null);
        System.out.println("AppsActivity:");
        for (int i = 0; apps.getAdapter() != null && i < apps.getAdapter().getCount(); i++) {
            AppsDTO app = (AppsDTO) apps.getAdapter().getItem(i);
            System.out.println("  " + app.getTitle() + " - " + app.getContent() + " (icon " + app.getBitIcon().getWidth() + "x" + app.getBitIcon().getHeight() + ", " + app.getStore_link() + ")");
        }
        server.stop();

        NewyorkLiveWall wallpaper = Robolectric.setupService(NewyorkLiveWall.class);
        BaseGLEngine engine = (BaseGLEngine) wallpaper.onCreateEngine();
        StubGL10 gl = new StubGL10();
        // The surface must be created before any frame is drawn; the EGL config is passed as null.
        engine.renderer.onSurfaceCreated(gl.gl, null);
        System.out.println("NewyorkLiveWall:");
        for (int frame = 1; frame <= 3; frame++) {
            gl.drawn.clear();
            Thread.sleep(50);
            engine.renderer.onDrawFrame(gl.gl);
            NewyorkRender render = (NewyorkRender) engine.renderer;
            // Each glDrawElements count is divided by six indices per sprite, so a call of 36
            // indices prints as 6.
            System.out.println("  frame " + frame + ": sprites drawn per batch " + gl.drawn.stream().map(n -> n / 6).toList()
                    + ", front taxi at " + render.world.fTaxi.position.x + "," + render.world.fTaxi.position.y
                    + ", background " + Assets.backgound_index);
        }
        // Destroying the engine ends the wallpaper after the three frames.
        engine.onDestroy();
    }
}
