/*
 * Holds the wallpaper's textures and the regions cut from them as static fields shared by the
 * whole process. load must run before any region is read: it picks the background for the
 * time-of-day index and slices item.png into sprite regions. setBackground can later swap only the
 * background, and reload re-creates the textures that already exist.
 */
package com.valnelin.newyork;

import com.valnelin.newyork.framework.FileIO;
import com.valnelin.newyork.framework.gl.LWTexture;
import com.valnelin.newyork.framework.gl.LWTextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class Assets {

    public static LWTexture item;
    public static LWTexture background;

    public static int backgound_index;

    public static LWTextureRegion rg_background;
    public static LWTextureRegion snow;
    public static LWTextureRegion taxi_front;
    public static LWTextureRegion taxi_back;
    public static LWTextureRegion taxi_front_night;
    public static LWTextureRegion taxi_back_night;
    public static LWTextureRegion light_night;
    public static LWTextureRegion light_after;

    public static void load(FileIO fileIO, GL10 gl, int background_index) {
        setBackground(fileIO, gl, background_index);

        item = new LWTexture(fileIO, gl, "item.png");
        // Each region is cut from the shared item texture; the top row sits side by side, e.g.
        // taxi_back starts at 0 and is 231 wide, and taxi_back_night starts at 235.
        snow = new LWTextureRegion(item, 942, 0, 36, 33);
        taxi_front = new LWTextureRegion(item, 707, 0, 233, 182);
        taxi_back = new LWTextureRegion(item, 0, 0, 231, 202);
        taxi_front_night = new LWTextureRegion(item, 470, 0, 233, 182);
        taxi_back_night = new LWTextureRegion(item, 235, 0, 231, 202);
        light_night = new LWTextureRegion(item, 0, 206, 195, 235);
        light_after = new LWTextureRegion(item, 199, 206, 195, 235);
    }

    public static void setBackground(FileIO fileIO, GL10 gl, int background_index) {
        // The old background is disposed before it is replaced, so repeated calls don't leave
        // earlier textures behind.
        if (background != null) {
            background.dispose();
        }
        backgound_index = background_index;

        String file_name;

        // 0 selects morning and 1 afternoon; any other value, such as 2 or -1, falls through to
        // night.
        switch (backgound_index) {
            case 0: // morning
                file_name = "ny_morning.jpg";
                break;
            case 1: // afternoon
                file_name = "ny_after.jpg";
                break;
            default: // night
                file_name = "ny_night.jpg";
                break;
        }

        background = new LWTexture(fileIO, gl, file_name);
        // Always the 1000 by 800 area from the top-left corner of whichever background file was
        // chosen.
        rg_background = new LWTextureRegion(background, 0, 0, 1000, 800);
    }

    public static void reload() {
        // Null checks let this run safely before load; a texture that was never created is just
        // skipped.
        if (item != null)
            item.reload();
        if (background != null)
            background.reload();
    }

}
