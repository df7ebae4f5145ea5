/*
 * Builds the wallpaper engine as the host would, through onCreateEngine under Robolectric, and
 * drives its NewyorkRender directly on a StubGL10 whose drawn list records each draw's index
 * count. The tests cover motion per frame, the choice of background by hour, re-reading
 * preferences on onSurfaceCreated, camera panning by wallpaper offset, and touch events reaching
 * the input and being drained by a frame.
 */
package com.valnelin.newyork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.valnelin.newyork.framework.BaseWallpaperService.BaseGLEngine;
import com.valnelin.newyork.framework.LWInput;
import com.valnelin.newyork.object.Snow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubs.StubGL10;

@RunWith(RobolectricTestRunner.class)
public class NewyorkLiveWallTest {
    private final TimeZone zone = TimeZone.getDefault();
    private BaseGLEngine engine;
    private NewyorkRender render;
    private final StubGL10 gl = new StubGL10();

    @Before
    public void createTheEngineAsTheWallpaperHostDoes() {
        // These static fields outlive each test, so every test starts from the same values.
        NewyorkRender.current_time = -1;
        Settings.offset = .5f;
        engine = (BaseGLEngine) Robolectric.setupService(NewyorkLiveWall.class).onCreateEngine();
        render = (NewyorkRender) engine.renderer;
        // The renderer is set up by hand on the stub GL rather than through EGL.
        render.onSurfaceCreated(gl.gl, null);
    }

    @After
    public void destroyTheEngine() {
        engine.onDestroy();
        // Restores the default time zone that theHourPicksTheBackground changes.
        TimeZone.setDefault(zone);
    }

    /** Draws a frame and gives the sprites drawn in each batch. */
    private List<Integer> frame() {
        gl.drawn.clear();
        render.onDrawFrame(gl.gl);
        // Each sprite uses six indices, so a draw's index count divided by six is its sprite
        // count; 978 indices give 163 sprites.
        return gl.drawn.stream().map(indices -> indices / 6).toList();
    }

    @Test
    public void framesMoveTheTaxisAndTheSnowAndDrawTheirSprites() throws Exception {
        float frontY = render.world.fTaxi.position.y, backY = render.world.bTaxi.position.y;
        Snow flake = render.world.snow_list.get(0);
        float flakeY = flake.position.y;
        Thread.sleep(20);

        // the background, then two taxis, 160 flakes and the light
        assertEquals(Arrays.asList(1, 163), frame());
        assertTrue(render.world.fTaxi.position.y < frontY);
        assertTrue(render.world.bTaxi.position.y > backY);
        assertTrue(flake.position.y < flakeY);
    }

    @Test
    public void theHourPicksTheBackground() {
        // Pairs of local hour and expected background: hours 8 and 15 give 0, 16 and 19 give 1, 20
        // and 7 give 2.
        int[][] bands = { { 8, 0 }, { 15, 0 }, { 16, 1 }, { 19, 1 }, { 20, 2 }, { 7, 2 } };
        for (int[] band : bands) {
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // A fixed-offset default zone makes the local hour equal band[0]; with a UTC hour of 3
            // and band 8, the offset is five hours.
            TimeZone.setDefault(new SimpleTimeZone((band[0] - utcHour) * 3600000, "test"));
            frame();
            assertEquals("hour " + band[0], band[1], Settings.background_type);
            assertEquals("hour " + band[0], band[1], Assets.backgound_index);
        }
    }

    @Test
    public void preferencesAreReadAgainOnResume() {
        Settings.setSharedPreferences(Settings.mPreferences, Settings.TAXI_ENABLED, false);
        Settings.setSharedPreferences(Settings.mPreferences, Settings.SNOW_SPEED, "-40");
        // New preferences take effect only at the next onSurfaceCreated, so this frame still draws
        // 163 sprites.
        assertEquals(Arrays.asList(1, 163), frame());

        render.onSurfaceCreated(gl.gl, null);
        // With taxis off, the two taxi sprites are gone, leaving 161.
        assertEquals(Arrays.asList(1, 161), frame());
        for (Snow snow : render.world.snow_list)
            assertEquals(snow.snowType == 1 ? -40 : snow.snowType == 2 ? -37 : -35, snow.velocity, 0);

        Settings.setSharedPreferences(Settings.mPreferences, Settings.SNOW_ENABLED, false);
        render.onSurfaceCreated(gl.gl, null);
        // With snow off as well, only the background and the light remain, one sprite in each
        // batch.
        assertEquals(Arrays.asList(1, 1), frame());
    }

    @Test
    public void offsetsPanTheCamera() {
        // xOffset 0 and 1 put the camera at 240 and 760, the two ends of its pan.
        engine.onOffsetsChanged(0f, 0f, .25f, 0f, 0, 0);
        frame();
        assertEquals(240, render.guiCam.position.x, 0);

        engine.onOffsetsChanged(1f, 0f, .25f, 0f, 0, 0);
        frame();
        assertEquals(760, render.guiCam.position.x, 0);
    }

    @Test
    public void touchesReachTheInputAndTheRendererDrainsThem() {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        List<LWInput.TouchEvent> events = engine.getInput().getTouchEvents();
        assertEquals(1, events.size());
        assertEquals(LWInput.TouchEvent.TOUCH_DOWN, events.get(0).type);
        // The raw y of 20 comes through unchanged, so the input's y scale is 1 here.
        assertEquals(20, events.get(0).y);

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
        frame();
        // The frame drained the up event, so nothing is left for this call.
        assertTrue(engine.getInput().getTouchEvents().isEmpty());
    }
}
