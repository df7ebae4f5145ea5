/*
 * Drives a live-wallpaper scene as a frame loop. init loads textures, preferences, the World, a
 * sprite batcher and a 2D camera. Each frame, update advances the world and swaps the background
 * when the hour of day moves into a new range, then present draws the background opaque and every
 * item sprite blended on top. State is shared through static fields in Settings and Assets, so
 * preference changes made elsewhere only reach the scene when resume calls Settings.load again.
 */
package com.valnelin.newyork;

import android.content.Context;
import android.util.Log;

import com.valnelin.newyork.framework.BaseRenderer;
import com.valnelin.newyork.framework.Live;
import com.valnelin.newyork.framework.gl.LWCamera2D;
import com.valnelin.newyork.framework.gl.LWSpriteBatcher;
import com.valnelin.newyork.object.Snow;
import com.valnelin.newyork.object.World;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

public class NewyorkRender extends BaseRenderer {
    // -1 so the first hour check always picks a background, even at midnight
    public static int current_time=-1;
    World world;
    LWCamera2D guiCam;
    LWSpriteBatcher batcher;
    Context context;

    public NewyorkRender(Live live, Context context) {
        super(live,context);
        this.context = context;
    }

    /**
     * Assets.load reads Settings.background_type before Settings.load runs, so the first texture
     * comes from the static default until the hour check in update corrects it.
     */
    public void init(GL10 gl) {
        Log.e("Render", "init()");
        Assets.load(fileIO,gl,Settings.background_type);
        Settings.load(context);
        world = new World();
        batcher = new LWSpriteBatcher(graphics, 1000);

        guiCam = new LWCamera2D(graphics, Settings.FRUSTUM_WIDTH, Settings.FRUSTUM_HEIGHT);
    }

    @Override
    public void resume() {
        // Expects init to have run, since it uses world; re-reading preferences lets changes saved
        // on the settings screen take effect, and snowVelocityUpdate applies the newly loaded snow
        // speed.
        Assets.reload();
        Settings.load(context);
        world.snowVelocityUpdate();
    }

    public void update(float deltaTime) {
        live.getInput().getTouchEvents();
        world.update(deltaTime);
        // Order matters: the hour check may change Settings.background_type, and setBackground
        // then compares it against the texture that is actually loaded.
        getBackgroundTime();
        setBackground();
    }

    private void setBackground() {
        // The texture is reloaded only on a mismatch, so most frames cost just one comparison.
        if(Assets.backgound_index != Settings.background_type) {
            GL10 gl = graphics.getGL();
            Assets.setBackground(fileIO, gl, Settings.background_type);
        }
    }

    /**
     * Hours 8 to 15 pick BACKGROUND1, 16 to 19 pick BACKGROUND2, and all others (20 to 7) pick the
     * night BACKGROUND3; for example 17 gives BACKGROUND2 and 7 gives BACKGROUND3, and the work
     * runs once per hour change.
     */
    private void getBackgroundTime() {
        int time=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(current_time!=time) {
            current_time=time;
            Log.e("time",""+current_time);
            if(8<=time && 16>time)
                Settings.background_type=Settings.BACKGROUND1;
            else if(16<=time && 20>time)
                Settings.background_type=Settings.BACKGROUND2;
            else
                Settings.background_type=Settings.BACKGROUND3;
        }
    }

    public void present(float deltaTime) {
        GL10 gl = graphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        // Pans the camera across the 1000-wide world: with a 480 frustum, offset 0 gives x=240
        // (left edge), 0.5 gives 260+240=500 (centre), 1 gives 760 (right edge).
        guiCam.position.x = ((Settings.WORLD_WIDTH-Settings.FRUSTUM_WIDTH)*Settings.offset) + Settings.FRUSTUM_WIDTH/2;
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        batcher.beginBatch(Assets.background);
        // (500, 400) is the world centre, so this sprite covers the whole world; it is drawn
        // before blending is enabled, so it stays opaque.
        batcher.drawSprite(500, 400, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT, Assets.rg_background);
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Every item shares one batch on the item texture and is drawn in order taxi, snow, light,
        // so later sprites paint over earlier ones.
        batcher.beginBatch(Assets.item);

        if(Settings.taxi_enabled) {
            // BACKGROUND3 is the night range, so night-variant sprites are used then.
            if (Settings.BACKGROUND3 == Settings.background_type) {
                batcher.drawSprite(world.fTaxi.position.x, world.fTaxi.position.y, world.fTaxi.width, world.fTaxi.height, Assets.taxi_front_night);
                batcher.drawSprite(world.bTaxi.position.x, world.bTaxi.position.y, world.bTaxi.width, world.bTaxi.height, Assets.taxi_back_night);
            } else {
                batcher.drawSprite(world.fTaxi.position.x, world.fTaxi.position.y, world.fTaxi.width, world.fTaxi.height, Assets.taxi_front);
                batcher.drawSprite(world.bTaxi.position.x, world.bTaxi.position.y, world.bTaxi.width, world.bTaxi.height, Assets.taxi_back);
            }
        }

        if(Settings.snow_enabled) {
            for (int i = 0; i < world.snow_list.size(); i++) {
                Snow snow = world.snow_list.get(i);
                batcher.drawSprite(snow.position.x, snow.position.y, snow.WIDTH, snow.HEIGHT, Assets.snow);
            }
        }

        if(Settings.BACKGROUND3==Settings.background_type)
            batcher.drawSprite(350, 170, World.LIGHT_WIDHT, World.LIGHT_HEIGHT, Assets.light_night);
        else
            batcher.drawSprite(350, 170, World.LIGHT_WIDHT, World.LIGHT_HEIGHT, Assets.light_after);

        batcher.endBatch();

        // Blending is switched off so the next frame's background draws opaque again.
        gl.glDisable(GL10.GL_BLEND);
    }

    public void pause() {

    }

    public void release() {

    }
}
